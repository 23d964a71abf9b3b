/*
 * Handles a tap on one list row: with the Done button enabled it flips the row's check and redraws
 * the list; otherwise it passes the row to the listener.
 */
package com.tallevia.mrt.vrc.dialog;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final SimpleListAdapter adapter;
    final VRCDropListView.ListItem item;

    ItemClickListener(SimpleListAdapter adapter, VRCDropListView.ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.params.showDone) {
            item.setChecked(!item.isChecked());
            adapter.notifyDataSetChanged();
        } else {
            // With no listener set, the tap does nothing.
            if (adapter.params.listener != null) {
                adapter.params.listener.onItemSelected(item);
            }
        }
    }
}
