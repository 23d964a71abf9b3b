/*
 * Binds a BaseViewModel to the fragment's lifecycle. onCreate obtains the model and registers four
 * property callbacks, and onDestroy removes them and then calls onCleared. Model events reach
 * onEvent, non-empty hint text and positive hint resource ids become short toasts, and the loading
 * flag drives showProgressBar.
 */
package com.tallevia.etermclouds.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.Observable;

public abstract class BaseViewModelFragment<VM extends BaseViewModel> extends BaseDrawerFragment {
    protected VM viewModel;

    /**
     * Every change to the event field is forwarded to onEvent, including -1 when the field holds
     * null.
     */
    private Observable.OnPropertyChangedCallback eventObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            onEvent(viewModel.getEventId());
        }
    };
    private Observable.OnPropertyChangedCallback hintTextObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            String hintText = viewModel.getHintText();
            // Null or empty text shows nothing, so clearing the hint never produces a blank toast.
            if (!TextUtils.isEmpty(hintText)) {
                Toast.makeText(getContext(), hintText, Toast.LENGTH_SHORT).show();
            }
        }
    };
    private Observable.OnPropertyChangedCallback hintResObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            int hintRes = viewModel.getHintRes();
            // A value of 0, which is returned when no hint was posted, is skipped.
            if (hintRes > 0) {
                Toast.makeText(getContext(), hintRes, Toast.LENGTH_SHORT).show();
            }
        }
    };
    private Observable.OnPropertyChangedCallback loadingObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showProgressBar(viewModel.isLoading.get());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A model that is already assigned, for instance by a subclass before it calls
        // super.onCreate, is reused instead of replaced.
        if (null == viewModel) {
            viewModel = createViewModel();
        }
        viewModel.event.addOnPropertyChangedCallback(eventObserver);
        viewModel.hintText.addOnPropertyChangedCallback(hintTextObserver);
        viewModel.hintRes.addOnPropertyChangedCallback(hintResObserver);
        viewModel.isLoading.addOnPropertyChangedCallback(loadingObserver);
    }

    @Override
    public void onDestroy() {
        // The callbacks are removed before onCleared, so state changes made while the model is
        // cleared no longer reach this fragment.
        viewModel.event.removeOnPropertyChangedCallback(eventObserver);
        viewModel.hintText.removeOnPropertyChangedCallback(hintTextObserver);
        viewModel.hintRes.removeOnPropertyChangedCallback(hintResObserver);
        viewModel.isLoading.removeOnPropertyChangedCallback(loadingObserver);
        viewModel.onCleared();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract VM createViewModel();

    /**
     * Does nothing by default; subclasses override it to react to ids posted with postEvent.
     */
    public void onEvent(int eventId) {

    }
}
