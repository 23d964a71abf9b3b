/*
 * Records the item picked in a single-choice dialog in the first slot of a shared array, which the
 * creator reads afterwards.
 */
package com.tallevia.etermclouds.login;

import android.content.DialogInterface;

public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public SingleChoiceListener(int[] selection) {
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        int[] selection = this.selection;
        // A negative index leaves the previous selection in place.
        if (index > -1) {
            selection[0] = index;
        }
    }
}
