/*
 * Routes a click on a BlackSelfAdapter row to either its item handler or its delete handler, with
 * the adapter, position and kind fixed when the row is bound.
 */
package com.tallevia.etermclouds.blackscreen.adapter;

import android.view.View;

public final class BlackSelfClickListener implements View.OnClickListener {

    // 0 forwards to the item click, any other value to the delete click.
    public final int kind;
    public final BlackSelfAdapter adapter;
    public final int position;

    public BlackSelfClickListener(BlackSelfAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The default label comes first, but Java still matches case 0 exactly, so kind 1, like
        // any other nonzero value, deletes.
        switch (kind) {
            default:
                BlackSelfAdapter.handleDeleteClick(adapter, position, view);
                break;
            case 0:
                BlackSelfAdapter.handleItemClick(adapter, position, view);
                break;
        }
    }
}
