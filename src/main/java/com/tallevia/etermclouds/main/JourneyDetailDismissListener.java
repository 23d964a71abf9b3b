/*
 * Forwards a popup's dismissal to JourneyDetailFragment, using the int given at construction to
 * pick which popup's handler runs.
 */
package com.tallevia.etermclouds.main;

import android.widget.PopupWindow;

public final class JourneyDetailDismissListener implements PopupWindow.OnDismissListener {

    public final int type;
    public final JourneyDetailFragment fragment;

    public JourneyDetailDismissListener(JourneyDetailFragment journeyDetailFragment, int i) {
        this.type = i;
        this.fragment = journeyDetailFragment;
    }

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                JourneyDetailFragment.onShareMenuDismissed(this.fragment);
                return;
            // Type 0 means the share menu; every other value, not just 1, goes to the QR popup
            // handler.
            default:
                JourneyDetailFragment.onQrPopupDismissed(this.fragment);
                return;
        }
    }
}
