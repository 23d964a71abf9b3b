/*
 * One listener class serves three click targets in JourneyDetailFragment, chosen by the int passed
 * at construction, and forwards the clicked view to the matching static method of the fragment.
 */
package com.tallevia.etermclouds.main;

import android.view.View;

public final class JourneyDetailClickListener implements View.OnClickListener {

    public final int type;
    public final JourneyDetailFragment fragment;

    public JourneyDetailClickListener(JourneyDetailFragment journeyDetailFragment, int i) {
        this.type = i;
        this.fragment = journeyDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JourneyDetailFragment.selectWechatShare(this.fragment, view);
                return;
            case 1:
                JourneyDetailFragment.showMailDialog(this.fragment, view);
                return;
            // Any type other than 0 or 1 falls through to saving the picture.
            default:
                JourneyDetailFragment.selectSavePicture(this.fragment, view);
                return;
        }
    }
}
