/*
 * Binding helper for the pop-up row holder: it fills the holder's five view fields from the row
 * view and clears them in unbind. ButterKnife.bind in the holder's constructor finds this class
 * through the holder's binary name, which is why the name contains the $ separator.
 */
package com.tallevia.etermclouds.blackscreen.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class PopuOperatarAdapter$PopuOperatarHolder_ViewBinding implements Unbinder {
    private PopuOperatarAdapter.PopuOperatarHolder target;

    public PopuOperatarAdapter$PopuOperatarHolder_ViewBinding(PopuOperatarAdapter.PopuOperatarHolder target, View source) {
        this.target = target;
        // Each required lookup throws if a view id is missing from the row layout or has another
        // type, naming the field in the message.
        target.popuCheckIconImageview = Utils.findRequiredViewAsType(source, R.id.popu_check_icon_imageview, "field 'popuCheckIconImageview'", ImageView.class);
        target.popuOperatarTextview = Utils.findRequiredViewAsType(source, R.id.popu_operatar_textview, "field 'popuOperatarTextview'", TextView.class);
        target.popuOperatarFlowTextview = Utils.findRequiredViewAsType(source, R.id.popu_operatar_flow_textview, "field 'popuOperatarFlowTextview'", TextView.class);
        target.popuTwtUsedFlowTextview = Utils.findRequiredViewAsType(source, R.id.popu_twt_used_flow_textview, "field 'popuTwtUsedFlowTextview'", TextView.class);
        target.popuOperatarItemLayout = Utils.findRequiredViewAsType(source, R.id.popu_operatar_item_layout, "field 'popuOperatarItemLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PopuOperatarAdapter.PopuOperatarHolder target = this.target;
        // Unbinding twice throws; this binding sets no listeners, so unbind only nulls the fields
        // and the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.popuCheckIconImageview = null;
            target.popuOperatarTextview = null;
            target.popuOperatarFlowTextview = null;
            target.popuTwtUsedFlowTextview = null;
            target.popuOperatarItemLayout = null;
        }
    }
}
