/*
 * Sets up an activity whose content sits inside a SlidingPaneLayout and tells the shared
 * AppContextHolder when the content panel is slid open. onCreate runs BaseActivity.onCreate first,
 * then swaps in the drawer layout and registers itself as the slide listener.
 */
package com.tallevia.etermclouds.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.SlidingPaneLayout;

import app.manager.AppContextHolder;

public abstract class BaseDrawerActivity extends BaseActivity implements SlidingPaneLayout.PanelSlideListener {

    /**
     * Compared by identity in onPanelOpened to pick out the content panel among the opened views.
     */
    protected transient FrameLayout contentFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the base_activity_layout set by super.onCreate, so the drawer views found below
        // come from this layout.
        setContentView(R.layout.base_drawer_fragment);
        SlidingPaneLayout drawerLayout = findViewById(R.id.base_drawer_layout);

        drawerLayout.setPanelSlideListener(this);
        FrameLayout leftFrameLayout = findViewById(R.id.base_drawer_left_frame_layout);
        contentFrameLayout = findViewById(R.id.base_drawer_content_frame_layout);
        FrameLayout contentLayout = findViewById(R.id.base_content_frame_layout);

        RelativeLayout progressBarLayout = findViewById(R.id.base_content_progressbar);
        TextView notifyTextView = findViewById(R.id.base_content_nofity_textview);

    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {

    }

    @Override
    public void onPanelOpened(View view) {
        // Only the content frame opening notifies the holder. Every other panel is ignored.
        if (contentFrameLayout == view) {
            AppContextHolder.getInstance().notifyDrawerOpened();
        }
    }

    @Override
    public void onPanelClosed(View view) {


    }

}
