/*
 * Binds the apply fragment: it finds the three text fields and the timer button by id in the
 * source view, stores them in the fragment's fields, and sends debounced clicks on the button to
 * getClick. unbind clears the fragment fields and the click listener before the base binding's
 * unbind, and a second unbind throws because target2 is already null.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;

public class ATSApplyFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {

    /**
     * Bound fragment, set to null by unbind, which is how a repeated unbind is detected.
     */
    private ATSApplyFragment target2;
    private View getButtonView;

    public ATSApplyFragment_ViewBinding(final ATSApplyFragment fragment, View source) {
        super(fragment, source);

        target2 = fragment;

        fragment.mNameET = Utils.findRequiredViewAsType(source, R.id.ats_apply_name, "field 'mNameET'", EditText.class);
        fragment.mEmail1ET = Utils.findRequiredViewAsType(source, R.id.ats_apply_email1, "field 'mEmail1ET'", EditText.class);
        fragment.mEmail2ET = Utils.findRequiredViewAsType(source, R.id.ats_apply_email2, "field 'mEmail2ET'", EditText.class);

        View view;
        // One lookup serves both the field and the click method, so a missing view fails once with
        // a message naming both.
        view = Utils.findRequiredView(source, R.id.ats_apply_get, "field 'mTimerButton' and method 'getClick'");
        fragment.mTimerButton = Utils.castView(view, R.id.ats_apply_get, "field 'mTimerButton'", TimerButton.class);
        // Kept so unbind can remove the click listener from this same view.
        getButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.getClick();
            }
        });

    }

    @Override
    public void unbind() {
        final ATSApplyFragment fragment = this.target2;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target2 = null;

        fragment.mNameET = null;
        fragment.mEmail1ET = null;
        fragment.mEmail2ET = null;
        fragment.mTimerButton = null;

        getButtonView.setOnClickListener(null);
        getButtonView = null;

        super.unbind();
    }
}
