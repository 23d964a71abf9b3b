/*
 * Dialog button listener that starts the fragment's SaveImageTask on the bitmap captured at
 * construction, whichever button index was pressed.
 */
package com.tallevia.etermclouds.main;

import android.content.DialogInterface;
import android.graphics.Bitmap;

public final class SaveBitmapClickListener implements DialogInterface.OnClickListener {

    public final JourneyDetailFragment fragment;
    public final Bitmap bitmap;

    public SaveBitmapClickListener(JourneyDetailFragment journeyDetailFragment, Bitmap bitmap) {
        this.fragment = journeyDetailFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // SaveImageTask is an inner class of the fragment, hence the fragment-qualified new.
        this.fragment.new SaveImageTask().execute(new Bitmap[]{this.bitmap});
    }
}
