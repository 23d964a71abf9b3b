/*
 * Click listener whose mode, fixed at construction, picks the action on the owning
 * CityPickerFragment: mode 0 calls clearSelection with the clicked view, and every other mode
 * calls goBack2.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;

public final class SwitchingClickListener implements android.view.View.OnClickListener
{
    public final int mode;
    public final CityPickerFragment owner;
    
    public SwitchingClickListener(CityPickerFragment owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                CityPickerFragment.goBack2(owner, view);
                break;
            case 0:
                CityPickerFragment.clearSelection(owner, view);
                break;
        }
    }
}
