/*
 * Settings screen for the unlock pattern: a master switch, a show-trail switch and a modify entry
 * that is visible only while the master switch is on. The state lives in AppPrefs as a gesture
 * lock flag and a trail flag, and refreshSwitchStates copies them into the switches. Turning the
 * master switch on, or tapping modify, replaces this screen with GestureFragment. setupView
 * registers on the event bus so that code 22 re-reads the flags, and onDestroy unregisters.
 */
package com.tallevia.etermclouds.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.BlackCheckedListener;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.mrt.vrc.colorswitch.VRCColorSwitch;
import com.tallevia.mrt.vrc.tiptextview.VRCTipTextView;

import app.di.AndroidUtils;
import app.idcard.CommonUtils;
import app.prefs.AppPrefs;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public class GestureSetFragment extends BaseDrawerFragment {
  private transient MainActivity mainActivity;
  @BindView(R.id.set_graph_switch_cs)
  transient VRCColorSwitch mVRCColorSwitch;
  @BindView(R.id.set_graph_show_cs)
  transient VRCColorSwitch mVRCShow;
  @BindView(R.id.set_graph_modity_ttv)
  transient VRCTipTextView mChangeTtv;

  /**
   * Forces the trail flag off whenever the lock flag is off, so the trail switch shows checked
   * only when both flags are true. Visibility 0 and 8 are View.VISIBLE and View.GONE.
   */
  private void refreshSwitchStates() {
    Boolean isNeedHandImage = AppPrefs.getInstance().getGestureLuck();
    if (!isNeedHandImage.booleanValue()) {
      AppPrefs.getInstance().setGestureTra(false);
    }
    Boolean isNeedShowLine = AppPrefs.getInstance().getGestureTra();
    this.mVRCShow.setChecked(isNeedShowLine.booleanValue() && isNeedHandImage.booleanValue());
    this.mVRCColorSwitch.setChecked(isNeedHandImage.booleanValue());
    this.mChangeTtv.setVisibility(isNeedHandImage.booleanValue() ? 0 : 8);
  }

  /**
   * Changes only the modify entry's visibility; no preference is written here.
   */
  public static void onGraphSwitchChanged(
      GestureSetFragment gestureSetFragment, CompoundButton compoundButton, boolean isChecked) {
    gestureSetFragment.mChangeTtv.setVisibility(isChecked ? 0 : 8);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterEventBus();
    AndroidUtils.postEvent(22);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_set_graph;
  }

  @Override
  protected boolean isShowTitleBar() {
    return true;
  }

  @Override
  protected void setupView() {
    this.mainActivity = (MainActivity) getActivity();
    this.mTitleBar.setTitle(getString(R.string.home_graph_settings));
    this.mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
    refreshSwitchStates();
    this.mVRCColorSwitch.setOnCheckedChangeListener(new BlackCheckedListener(this));
    registerEventBus();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void event(EventMessage eventMessage) {
    // Ignores null messages and any code other than 22.
    if (eventMessage != null && eventMessage.getCode() == 22) {
      refreshSwitchStates();
    }
  }

  @OnClick({2131297228})
  void clickGraphSwitch() {
    // Switching on does not set the lock flag here, since saveGesture in GestureFragment stores it
    // after a confirmed pattern. Switching off clears the flag at once. In both cases the trail
    // flag and the trail switch follow the master switch.
    if (this.mVRCColorSwitch.isChecked()) {
      BaseActivity mainActivity = this.mainActivity;
      Bundle bundle2 = new Bundle();
      Fragment fragment = new GestureFragment();
      fragment.setArguments(bundle2);
      mainActivity.replaceFragment(fragment, R.id.main_content, false);
    } else {
      AppPrefs.getInstance().setGestureLuck(Boolean.valueOf(false));
    }
    AppPrefs.getInstance().setGestureTra(this.mVRCColorSwitch.isChecked());
    this.mVRCShow.setChecked(this.mVRCColorSwitch.isChecked());
  }

  @OnClick({2131297227})
  void clickShowGraph() {
    AppPrefs.getInstance().setGestureTra(this.mVRCShow.isChecked());
  }

  @OnClick({2131297226})
  void clickModifyGraph() {
    // Opens the pattern editor only while the master switch is checked; otherwise a tip dialog is
    // shown and the screen stays.
    if (this.mVRCColorSwitch.isChecked()) {
      BaseActivity mainActivity = this.mainActivity;
      Bundle bundle2 = new Bundle();
      Fragment fragment = new GestureFragment();
      fragment.setArguments(bundle2);
      mainActivity.replaceFragment(fragment, R.id.main_content, false);
      return;
    }
    CommonUtils.showTipDialog(
        this.mainActivity.getSupportFragmentManager(), R.string.set_graph_open_first, getTag());
  }
}
