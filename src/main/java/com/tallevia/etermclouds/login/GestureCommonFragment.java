/*
 * Fragment for the shared gesture-password screen, hosted in LoginActivity. setupView hides the
 * title-bar images, applies the saved show-trace preference to the GestureLock, and attaches an
 * adapter and an event listener that both receive this fragment. The static handleDialogClick
 * drives a two-button dialog and reaches the activity through this fragment. onKeyDown checks
 * lockNumber: once it is zero or below, Back wipes the stored gesture data and the session instead
 * of running the default handling.
 */
package com.tallevia.etermclouds.login;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureLock;

import app.context.SessionManager;
import app.idcard.CommonUtils;
import app.prefs.AppPrefs;
import app.prefs.SingletonHolder;
import app.util.Logger;

/**
 * 绘制手势密码的Fragment,通用的手势密码
 *
 */

public class GestureCommonFragment extends BaseFragment {
    public static final int NONE = 0;
    transient LoginActivity activity;
    /**
     * Attempt counter that starts at 5; onKeyDown treats 0 or less as exhausted. Nothing in this
     * class changes it.
     */
    int lockNumber = 5;
    @BindView(R.id.main_gesture_lock)
    transient GestureLock mGestureLock;// 手势密码

    /**
     * isShowDialog is a one-element array so this static method can clear the caller's flag. The
     * left button dismisses the dialog and clears the session. The right button clears the flag,
     * dismisses, pops the current screen with onBackPressed, then adds a new LoginFragment.
     * Because it reads fragment.activity, it only works after setupView has run.
     */
    public static void handleDialogClick(final GestureCommonFragment fragment, final CommonNormalDialogFragment dialog, final boolean[] isShowDialog, View view) {
        switch (view.getId()) {
            case R.id.common_normal_dialog_fragment_left_button:
                dialog.dismiss();
                CommonUtils.clearSession();
                break;
            case R.id.common_normal_dialog_fragment_right_button:
                isShowDialog[0] = false;
                dialog.dismiss();
                fragment.activity.onBackPressed();
                fragment.activity.addFragment(LoginFragment.newInstance());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_common_gesture;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Later code uses this field to reach LoginActivity. A ClassCastException is thrown here
        // if the fragment is hosted by another activity.
        activity = (LoginActivity) getActivity();

        // 手势密码
        mTitleBar.setTitle(R.string.set_graph_open);
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        mTitleBar.getTitleBarLeftImageView().setVisibility(View.GONE);
        Boolean isShowLine = AppPrefs.getInstance().getGestureTra();
        mGestureLock.setShowLine(isShowLine);
        GestureLockAdapterImpl adapter = new GestureLockAdapterImpl(this);
        mGestureLock.setAdapter(adapter);
        GestureEventListenerImpl listener = new GestureEventListenerImpl(this);
        mGestureLock.setOnGestureEventListener(listener);

    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    /**
     * 清空手势密码
     */
    final void clearGesture() {
        // Turns off the gesture lock, blanks the stored pattern, drops the saved user info and the
        // trace preference, then clears the SessionManager.
        AppPrefs.getInstance().setGestureLuck(false);
        AppPrefs.getInstance().setGesturePwd("");
        AppPrefs.getInstance().setUserInfo(null);
        AppPrefs.getInstance().setGestureTra(false);
        SingletonHolder.getInstance();
        Logger.debug("b", "clear");
        SessionManager.getInstance().clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.errorWithCaller(lockNumber + "mSetLockNumber");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With attempts exhausted, Back wipes the gesture data and the session and returns
            // true to consume the event, so the default back handling does not run.
            if (lockNumber <= 0) {
                clearGesture();
                CommonUtils.clearSession();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
