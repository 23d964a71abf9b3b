/*
 * Deferred tab switch on a MainActivity: when run, action 0 calls selectSecondTab, 1 calls
 * selectFirstTab, and any other value calls resetTabSelection.
 */
package com.tallevia.etermclouds.main;

public final class MainActivityRunnable implements Runnable {

    public final int action;
    public final MainActivity activity;

    public MainActivityRunnable(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: MainActivity.selectSecondTab(activity); break;
            case 1: MainActivity.selectFirstTab(activity); break;
            default: MainActivity.resetTabSelection(activity); break;
        }
    }
}
