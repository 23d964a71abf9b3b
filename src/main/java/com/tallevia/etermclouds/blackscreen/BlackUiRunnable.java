package com.tallevia.etermclouds.blackscreen;

import com.tallevia.etermclouds.main.MainActivity;

/**
 * Sends SOE and then a pushed command to the black screen.
 */
public final class BlackUiRunnable implements Runnable {

    private final MainActivity activity;
    private final String command;

    public BlackUiRunnable(MainActivity activity, String command) {
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        MainActivity.sendSeoAndCommand(activity, command);
    }
}
