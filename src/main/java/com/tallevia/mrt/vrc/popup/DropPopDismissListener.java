/*
 * Restores the owner's anchor TextView when the popup closes: it resets the text colour, puts back
 * the down arrow unless arrowStyle is 1, and clears the anchor.
 */
package com.tallevia.mrt.vrc.popup;

import android.widget.PopupWindow;

class DropPopDismissListener implements PopupWindow.OnDismissListener{

    private final VRCDropPopView owner;

    DropPopDismissListener(VRCDropPopView owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (owner.anchorText == null){
            return ;
        }
        owner.anchorText.setTextColor(owner.textColor);
        if (owner.arrowStyle!=1){
            owner.anchorText.setCompoundDrawablesWithIntrinsicBounds(0,0,owner.arrowDownRes,0);
        }
        // Clearing the anchor makes a later dismissal with no new anchor return early.
        owner.anchorText = null;
    }
}
