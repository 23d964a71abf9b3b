/*
 * Dismisses the owner's popup when the dimmed background inside the popup content is clicked.
 */
package com.tallevia.mrt.vrc.popup;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener{

    private final VRCDropPopView owner;

    BackgroundClickListener(VRCDropPopView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
    }
}
