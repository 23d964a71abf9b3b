/*
 * Forwards each change of the switch, with the switch itself and its new state, to the static
 * GestureSetFragment.onGraphSwitchChanged for the fragment it was built with.
 */
package com.tallevia.etermclouds.blackscreen;

import android.widget.CompoundButton;

import com.tallevia.etermclouds.main.GestureSetFragment;

/**
 * The gesture-lock switch of GestureSetFragment.
 */
public final class BlackCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final GestureSetFragment fragment;

    public BlackCheckedListener(GestureSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GestureSetFragment.onGraphSwitchChanged(fragment, buttonView, isChecked);
    }
}
