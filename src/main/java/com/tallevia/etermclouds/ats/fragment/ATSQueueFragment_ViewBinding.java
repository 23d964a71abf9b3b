/*
 * Binding for the queue fragment: after the base binding runs it requires the recycler view by id,
 * failing with a message when that view is absent, then checks the target for null and throws, so
 * construction never completes normally. unbind always throws IllegalStateException.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

import java.util.Objects;

public class ATSQueueFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
    public ATSQueueFragment_ViewBinding(ATSQueueFragment target, View source) {
        super(target, source);

        RecyclerView recyclerView = Utils.findRequiredViewAsType(source,
                R.id.ats_queue_recycler, "field 'mCyclerView'", RecyclerView.class);
        // 目标类中没有该字段，直接抛出异常
        Objects.requireNonNull(target);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
