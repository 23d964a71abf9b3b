/*
 * Routes a click on one of JourneyListFragment's filter controls to the matching toggle. It passes
 * along an ImageView fixed at construction together with the clicked view.
 */
package com.tallevia.etermclouds.main;

import android.view.View;
import android.widget.ImageView;

public final class JourneyListClickListener implements View.OnClickListener {

    public final int type;
    public final JourneyListFragment fragment;
    public final ImageView imageView;

    public JourneyListClickListener(JourneyListFragment journeyListFragment, ImageView imageView, int i) {
        this.type = i;
        this.fragment = journeyListFragment;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JourneyListFragment.toggleShareFilter(this.fragment, this.imageView, view);
                return;
            // Type 0 toggles the share filter; every other value toggles the out-of-date filter.
            default:
                JourneyListFragment.toggleOutDateFilter(this.fragment, this.imageView, view);
                return;
        }
    }
}
