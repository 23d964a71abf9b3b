/*
 * Switches MainActivity's visible fragment when a tab is selected. The tab's Integer tag, a string
 * resource id, picks both the fragment field and an event code to post. The activity then detaches
 * all fragments and either routes the black fragment through checkBindingAndOpen, or hides that
 * fragment's menu, turns off orientation following, hides the keyboard and shows the chosen
 * fragment.
 */
package com.tallevia.etermclouds.main;

import com.google.android.material.tabs.TabLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;

import app.di.AndroidUtils;
import app.util.KeyboardUtils;

/**
 * Tab选择监听器
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final MainActivity activity;

    TabSelectedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // 读取Tab的标签
        final Integer tag = (Integer) tab.getTag();
        // A tab without a tag is ignored, leaving the current fragment in place.
        if (tag == null)
            return;

        BaseFragment fragment;
        // 选择Fragment
        switch (tag) {
            case R.string.flow_account_supplier:
                fragment = activity.supplyFragment;
                AndroidUtils.postEvent(53);
                break;

            case R.string.flow_menu_list_tag:
                fragment = activity.orderAdminFragment;
                AndroidUtils.postEvent(24);
                break;

            case R.string.menu_title_black:
                fragment = activity.blackFragment;
                AndroidUtils.postEvent(52);
                break;

            case R.string.menu_title_home:
                fragment = activity.homeFragment;
                AndroidUtils.postEvent(18);
                break;

            case R.string.menu_title_home_tag:
                fragment = activity.flowHomeFragment;
                AndroidUtils.postEvent(39);
                break;

            // The mine tab posts no event.
            case R.string.menu_title_mine:
                fragment = activity.mineFragment;
                break;

            // An unknown tag falls back to the home fragment without posting an event.
            default:
                fragment = activity.homeFragment;
                break;
        }

        MainActivity.detachAllFragments(activity);

        if (fragment == activity.blackFragment) {
            MainActivity.checkBindingAndOpen(activity, fragment);
        } else {
            if (activity.blackFragment != null)
                activity.blackFragment.hideMenu();

            activity.orientationFollowing = false;
            activity.applyOrientation(false);
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(activity);
            activity.showFragment(fragment);
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so the fragment is not shown again.
     */
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
