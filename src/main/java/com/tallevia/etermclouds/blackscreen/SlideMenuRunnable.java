/*
 * Wraps a deferred selection by position as a Runnable. The target and position are fixed at
 * construction, and run() later calls BlackSlideMenuFragment.selectMenu for kind 0 or
 * MainActivity.selectTabAt otherwise.
 */
package com.tallevia.etermclouds.blackscreen;

import com.tallevia.etermclouds.main.MainActivity;

public final class SlideMenuRunnable implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * Captured when the runnable is created, so run() selects this index even if the selection
     * changed before it runs.
     */
    public final int position;

    public SlideMenuRunnable(BlackSlideMenuFragment target, int position) {
        kind = 0;
        this.target = target;
        this.position = position;
    }

    public SlideMenuRunnable(MainActivity target, int position) {
        kind = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BlackSlideMenuFragment.selectMenu((BlackSlideMenuFragment) target, position);
                return;
            default:
                MainActivity.selectTabAt((MainActivity) target, position);
                return;
        }
    }
}
