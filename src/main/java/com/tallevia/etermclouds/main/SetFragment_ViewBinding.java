/*
 * Butter Knife binding for SetFragment. Each of the two tip text views is assigned to the
 * fragment's field and given a debounced click listener: home_set_ttv calls clickSet and
 * home_set_push calls clickSetPush. unbind nulls the fields, detaches the listeners, then lets the
 * base class unbind.
 */
package com.tallevia.etermclouds.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;
import com.tallevia.mrt.vrc.tiptextview.VRCTipTextView;

public class SetFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
    private SetFragment target;
    private View setView;
    private View setPushView;

    public SetFragment_ViewBinding(final SetFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.home_set_ttv, "field 'mVRCTipTextView' and method 'clickSet'");
        // castView throws unless the found view is a VRCTipTextView, so the same view serves as
        // both field and click target.
        target.mVRCTipTextView = Utils.castView(view, R.id.home_set_ttv, "field 'mVRCTipTextView'", VRCTipTextView.class);
        this.setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickSet();
            }
        });

        view = Utils.findRequiredView(source, R.id.home_set_push, "field 'mVRCTipPushTextView' and method 'clickSetPush'");
        target.mVRCTipPushTextView = Utils.castView(view, R.id.home_set_push, "field 'mVRCTipPushTextView'", VRCTipTextView.class);
        this.setPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickSetPush();
            }
        });
    }

    @Override
    public void unbind() {
        SetFragment target = this.target;
        // A null target means unbind already ran; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the fragment keeps no views after unbinding.
        target.mVRCTipTextView = null;
        target.mVRCTipPushTextView = null;

        this.setView.setOnClickListener(null);
        this.setView = null;

        this.setPushView.setOnClickListener(null);
        this.setPushView = null;

        super.unbind();
    }
}
