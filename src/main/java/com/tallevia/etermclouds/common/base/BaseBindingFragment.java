/*
 * Inflates a fragment's layout through data binding and keeps the binding for subclasses, on top
 * of the view-model wiring inherited from BaseViewModelFragment.
 */
package com.tallevia.etermclouds.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment<VM> {
    protected BINDING binding;

    @Override
    public View inflateContent(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The binding is assigned only here, so it stays null until the content view has been
        // inflated.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), parent, attachToRoot);
        return binding.getRoot();
    }
}
