/*
 * Finds the history list's RecyclerView in the inflated layout, stores it in the fragment's
 * mRecyclerView and clears it on unbind; unlike the help page binding there is no base binding to
 * call.
 */
package com.tallevia.etermclouds.blackscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class BlackHistoryFragment_ViewBinding implements Unbinder {
    private BlackHistoryFragment target;

    public BlackHistoryFragment_ViewBinding(BlackHistoryFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.black_menu_list_recycle, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BlackHistoryFragment target = this.target;
        // Reached by a second unbind(), since the first sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
    }
}
