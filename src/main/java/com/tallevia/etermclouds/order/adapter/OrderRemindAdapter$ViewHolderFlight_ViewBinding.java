/*
 * Wires the three views of an OrderRemindAdapter.ViewHolderFlight by resource id when the holder
 * is bound, and clears them again on unbind. findRequiredViewAsType requires each view to exist
 * with the given type; the quoted field names only label its error.
 */
package com.tallevia.etermclouds.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class OrderRemindAdapter$ViewHolderFlight_ViewBinding implements Unbinder {
    private OrderRemindAdapter.ViewHolderFlight target;

    public OrderRemindAdapter$ViewHolderFlight_ViewBinding(OrderRemindAdapter.ViewHolderFlight target, View source) {
        this.target = target;
        target.oneOrName = Utils.findRequiredViewAsType(source, R.id.one_or_name, "field 'oneOrName'", TextView.class);
        target.oneOrStatus = Utils.findRequiredViewAsType(source, R.id.one_or_status, "field 'oneOrStatus'", ImageView.class);
        target.remindLeft = Utils.findRequiredViewAsType(source, R.id.remind_left, "field 'remindLeft'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderRemindAdapter.ViewHolderFlight target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.oneOrName = null;
        target.oneOrStatus = null;
        target.remindLeft = null;
    }
}
