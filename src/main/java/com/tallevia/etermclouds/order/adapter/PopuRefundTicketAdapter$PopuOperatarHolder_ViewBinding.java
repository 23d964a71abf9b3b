/*
 * Wires the name, price and layout views of a PopuRefundTicketAdapter.PopuOperatarHolder by
 * resource id and clears them on unbind. findRequiredViewAsType requires each view to exist with
 * the given type; the quoted field names only label its error.
 */
package com.tallevia.etermclouds.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class PopuRefundTicketAdapter$PopuOperatarHolder_ViewBinding implements Unbinder {
    private PopuRefundTicketAdapter.PopuOperatarHolder target;

    public PopuRefundTicketAdapter$PopuOperatarHolder_ViewBinding(PopuRefundTicketAdapter.PopuOperatarHolder target, View source) {
        this.target = target;
        target.nameText = Utils.findRequiredViewAsType(source, R.id.popu_name_textview, "field 'nameText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.popu_price_textview, "field 'priceText'", TextView.class);
        target.popuItemLayout = Utils.findRequiredViewAsType(source, R.id.popu_refund_layout, "field 'popuItemLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PopuRefundTicketAdapter.PopuOperatarHolder target = this.target;
        // A second unbind throws, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nameText = null;
        target.priceText = null;
        target.popuItemLayout = null;
    }
}
