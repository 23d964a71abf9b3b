/*
 * Binds the drawer fragment's mShadowRightView after the base fragment's views, and clears it on
 * unbind. The required lookup throws if the layout lacks base_drawer_content_frame_layout. A
 * second unbind call throws, because the first one sets target to null.
 */
package com.tallevia.etermclouds.common.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class BaseDrawerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseDrawerFragment target;

    public BaseDrawerFragment_ViewBinding(BaseDrawerFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mShadowRightView = Utils.findRequiredViewAsType(source, R.id.base_drawer_content_frame_layout, "field 'mShadowRightView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseDrawerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.mShadowRightView = null;

        super.unbind();
    }
}
