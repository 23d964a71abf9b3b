/*
 * On a long press, hands the bitmap captured at construction and the pressed view to the
 * save-image menu of JourneyDetailFragment.
 */
package com.tallevia.etermclouds.main;

import android.graphics.Bitmap;
import android.view.View;

public final class JourneyDetailLongClickListener implements View.OnLongClickListener {

    public final JourneyDetailFragment fragment;
    public final Bitmap bitmap;

    public JourneyDetailLongClickListener(JourneyDetailFragment journeyDetailFragment, Bitmap bitmap) {
        this.fragment = journeyDetailFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final boolean onLongClick(View view) {
        JourneyDetailFragment.showSaveImageMenu(this.fragment, this.bitmap, view);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
