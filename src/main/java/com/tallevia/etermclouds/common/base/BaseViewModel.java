/*
 * Holds observable UI state that BaseViewModelFragment listens to: a loading flag, one-shot event
 * ids, and hint messages given either as text or as resource ids. Subclasses publish through the
 * protected post methods. LoadingHttpObserver raises and lowers isLoading around an HTTP call's
 * lifetime.
 */
package com.tallevia.etermclouds.common.base;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tallevia.etermclouds.common.http.RxHttpHandle;

import event.EventMessage;
import io.reactivex.disposables.Disposable;

/**
 * Carries one-shot UI signals as observable fields. Every post wraps the value in a new EventMessage, so
 * posting the same value twice still notifies observers.
 */
public class BaseViewModel {
    public ObservableField<EventMessage<String>> hintText = new ObservableField<>();
    public ObservableField<EventMessage<Integer>> hintRes = new ObservableField<>();
    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableField<EventMessage<Integer>> event = new ObservableField<>();

    protected void postEvent(int event) {
        this.event.set(new EventMessage<>(0, null, event));
    }

    /**
     * Returns -1 before any event has been posted, so observers must treat -1 as no event.
     */
    public int getEventId() {
        EventMessage<Integer> eventBundle = this.event.get();
        if (eventBundle == null) {
            return -1;
        }
        return eventBundle.getData();
    }

    protected void postHintText(String hintText) {
        this.hintText.set(new EventMessage<>(0, null, hintText));
    }

    protected void postHintText(int hintTextRes) {
        this.hintRes.set(new EventMessage<>(0, null, hintTextRes));
    }

    /**
     * Returns 0 when no resource hint has been posted, and the fragment shows a toast only for
     * values above 0.
     */
    public int getHintRes() {
        EventMessage<Integer> hintRes = this.hintRes.get();
        return null == hintRes ? 0 : hintRes.getData();
    }

    public String getHintText() {
        EventMessage<String> hintText = this.hintText.get();
        return null == hintText ? null : hintText.getData();
    }

    /**
     * Called from BaseViewModelFragment.onDestroy; releases what the model still runs.
     */
    protected void onCleared() {
    }

    /**
     * This is an inner, non-static class, so each observer updates the isLoading field of the view
     * model that created it.
     */
    public abstract class LoadingHttpObserver<T> extends RxHttpHandle<T> {
        protected LoadingHttpObserver() {

        }

        @Override
        public void onSubscribe(Disposable disposable) {
            super.onSubscribe(disposable);
            isLoading.set(true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Completion and error both clear the flag, so isLoading goes back to false however
            // the request ends.
            isLoading.set(false);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            isLoading.set(false);
        }
    }
}
