/*
 * Connects a row holder of ATSQueueAdapter to the views of one inflated row and releases them
 * again. The constructor looks up four views by id. Only the layout and the name text are stored
 * into the holder. unbind clears the stored fields and the target, so each binding can be unbound
 * only once.
 */
package com.tallevia.etermclouds.ats.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

/**
 * Unbinder
 */
public class ATSQueueAdapter$ViewHolder_ViewBinding<T extends ATSQueueAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holds the bound holder until unbind; null means the bindings were cleared.
     */
    protected T target;

    /**
     * 预先绑定
     *
     * @param target 目标
     * @param source 根视图
     */
    public ATSQueueAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ats_order_layout, "field 'mLayout'", LinearLayout.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.ats_order_name, "field 'mNameTV'", TextView.class);
        // 仅校验视图存在，结果不保存
        Utils.findRequiredViewAsType(source, R.id.ats_order_num, "field 'mNumTV'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.ats_order_unread, "field 'mUnreadIV'", ImageView.class);
    }

    /**
     * unbind
     */
    @Override
    public void unbind() {
        // The target is copied to a local and checked first, so a second unbind throws instead of
        // silently clearing nothing.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Only these two fields were assigned by the constructor, so they are the only ones to
        // reset.
        target.mLayout = null;
        target.mNameTV = null;

        this.target = null;
    }
}
