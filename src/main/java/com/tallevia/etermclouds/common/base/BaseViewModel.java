package com.tallevia.etermclouds.common.base;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tallevia.etermclouds.common.http.RxHttpHandle;

import event.Event;
import k6.b_2;

/**
 * Carries one-shot UI signals as observable fields. Every post wraps the value in a new Event, so
 * posting the same value twice still notifies observers.
 */
public class BaseViewModel {
    public ObservableField<Event<String>> hintText = new ObservableField<>();
    public ObservableField<Event<Integer>> hintRes = new ObservableField<>();
    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableField<Event<Integer>> event = new ObservableField<>();

    protected void postEvent(int event) {
        this.event.set(new Event<>(event));
    }

    /**
     * Returns -1 while no event has been posted.
     */
    public int getEventId() {
        Event<Integer> eventBundle = this.event.get();
        if (eventBundle == null) {
            return -1;
        }
        return eventBundle.getContent();
    }

    protected void postHintText(String hintText) {
        this.hintText.set(new Event<>(hintText));
    }

    protected void postHintText(int hintTextRes) {
        this.hintRes.set(new Event<>(hintTextRes));
    }

    /**
     * 0 means no resource. BaseViewModelFragment only shows values above 0.
     */
    public int getHintRes() {
        Event<Integer> hintRes = this.hintRes.get();
        return null == hintRes ? 0 : hintRes.getContent();
    }

    public String getHintText() {
        Event<String> hintText = this.hintText.get();
        return null == hintText ? null : hintText.getContent();
    }

    /**
     * Inner class so it can set the owning model's isLoading: true on subscribe, false on
     * completion or error.
     */
    public abstract class LoadingHttpObserver<T> extends RxHttpHandle<T> {
        protected LoadingHttpObserver() {

        }

        @Override
        public void onSubscribe(b_2 disposable) {
            super.onSubscribe(disposable);
            isLoading.set(true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            isLoading.set(false);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            isLoading.set(false);
        }
    }
}
