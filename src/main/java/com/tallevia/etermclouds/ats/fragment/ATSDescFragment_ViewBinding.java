/*
 * Binds the description fragment: the error text view becomes mError and its debounced clicks call
 * networkError, while a debounced click on the open button runs openClick and then questionClick.
 * unbind clears mError and both click listeners, then calls the base unbind; a second call throws
 * because target3 is null after the first.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class ATSDescFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {

    private ATSDescFragment target3;
    private View errorView;
    private View openButtonView;

    public ATSDescFragment_ViewBinding(final ATSDescFragment fragment, View source) {
        super(fragment, source);

        target3 = fragment;

        View view;
        view = Utils.findRequiredView(source, R.id.ats_desc_error, "field 'mError' and method 'networkError'");
        fragment.mError = Utils.castView(view, R.id.ats_desc_error, "field 'mError'", TextView.class);
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.networkError();
            }
        });

        // No field is bound to this view; it only carries the click listener, kept in
        // openButtonView so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.ats_desc_open, "method 'openClick' and method 'questionClick'");
        openButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both methods bound to this id run on every click, openClick first.
                fragment.openClick();
                fragment.questionClick();
            }
        });

    }

    @Override
    public void unbind() {
        final ATSDescFragment fragment = this.target3;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target3 = null;

        fragment.mError = null;

        errorView.setOnClickListener(null);
        errorView = null;

        openButtonView.setOnClickListener(null);
        openButtonView = null;

        super.unbind();
    }
}
