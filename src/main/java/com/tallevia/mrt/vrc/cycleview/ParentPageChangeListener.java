/*
 * Keeps ParentADView.currentView in step with paging: each onPageScrolled call takes the entry at
 * index position of viewsByPosition, by entry order rather than by key, so keys must run 0, 1, 2
 * without gaps to match pages.
 */
package com.tallevia.mrt.vrc.cycleview;

import androidx.viewpager.widget.ViewPager;

class ParentPageChangeListener implements ViewPager.OnPageChangeListener {

    final ParentADView parent;

    ParentPageChangeListener(ParentADView view) {
        this.parent = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        parent.currentView = parent.viewsByPosition.valueAt(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

}
