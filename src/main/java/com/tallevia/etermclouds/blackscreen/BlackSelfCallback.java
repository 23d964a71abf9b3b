/*
 * Forwards item clicks from an adapter, and commands saved in BlackSelfDialog, to the same
 * BlackSelfFragment through its static handlers, so one object can be registered for both
 * callbacks.
 */
package com.tallevia.etermclouds.blackscreen;

import com.tallevia.etermclouds.blackscreen.widget.BlackSelfDialog;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;

public final class BlackSelfCallback implements BaseAdapter.OnItemClickListener,
        BlackSelfDialog.ICmdSaveInterface {

    public final BlackSelfFragment fragment;

    public BlackSelfCallback(BlackSelfFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        BlackSelfFragment.onSelfItemClick(this.fragment, position);
    }

    @Override
    public void saveCmd(String cmd) {
        BlackSelfFragment.onSaveCmd(this.fragment, cmd);
    }
}
