/*
 * Settings screen with two entries, gesture lock and push settings, each of which opens its own
 * fragment in main_content. setupView caches the MainActivity host, fills both entry summaries
 * from AppPrefs, hides the push entry for some users and registers for events. An event with code
 * 22 refreshes the summaries, and onDestroy unregisters.
 */
package com.tallevia.etermclouds.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.login.model.MessageConfigVO;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.mrt.vrc.tiptextview.VRCTipTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import app.prefs.AppPrefs;
import app.di.AndroidUtils;

public class SetFragment extends BaseDrawerFragment {
    private transient MainActivity activity;

    // 手指密码
    @BindView(R.id.home_set_ttv)
    transient VRCTipTextView mVRCTipTextView;
    // 消息推送
    @BindView(R.id.home_set_push)
    transient VRCTipTextView mVRCTipPushTextView;

    /**
     * The empty Bundle is set so that getArguments returns a non-null value.
     */
    public static SetFragment newInstance() {
        Bundle args = new Bundle();
        SetFragment fragment = new SetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_set;
    }

    @OnClick(R.id.home_set_ttv)
    void clickSet() {
        Bundle bundle = new Bundle();
        Fragment fragment = new GestureSetFragment();
        fragment.setArguments(bundle);
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.home_set_push)
    void clickSetPush() {
        Bundle bundle = new Bundle();
        Fragment fragment = new PushSetFragment();
        fragment.setArguments(bundle);
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @Override
    protected void setupView() {
        activity = (MainActivity) getActivity();
        mTitleBar.setTitle(getString(R.string.home_settings));
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        // Runs before registration, so the summaries show the stored prefs as of setup; later
        // changes arrive through event code 22.
        refreshTipTexts();

        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        // The push entry is hidden when user info or its model is missing, or the user type is
        // "05"; its summary is still filled in above.
        if (userVO == null || userVO.getModel() == null || "05".equals(userVO.getModel().getUserType())) {
            mVRCTipPushTextView.setVisibility(View.GONE);
        }

        registerEventBus();
    }

    private void refreshTipTexts() {
        Boolean lockFlag = AppPrefs.getInstance().getGestureLuck();
        mVRCTipTextView.setText(getString(lockFlag ? R.string.home_bitmap_switch_open : R.string.home_bitmap_switch_close));

        List<MessageConfigVO> dataList = (List<MessageConfigVO>) AppPrefs.getInstance().getObject("_push_set");
        // The never-push text is the default and stays when the list is null or empty, or when
        // neither type is enabled.
        mVRCTipPushTextView.setText(getString(R.string.home_set_msg_never));

        if (!AndroidUtils.isNullOrEmpty(dataList)) {
            // The result for type "0" drives the voice text and "1" the shock text; when both are
            // enabled, the combined text wins.
            boolean isVoicePush = isPushEnabledFor(dataList, "0");
            boolean isShockPush = isPushEnabledFor(dataList, "1");
            if (isVoicePush && isShockPush) {
                mVRCTipPushTextView.setText(getString(R.string.home_set_msg_voice_shock));
            } else if (isVoicePush) {
                mVRCTipPushTextView.setText(getString(R.string.home_set_msg_voice));
            } else if (isShockPush) {
                mVRCTipPushTextView.setText(getString(R.string.home_set_msg_shock));
            }
        }
    }

    /**
     * Returns the state of the first entry whose type matches; a type absent from the list counts
     * as disabled.
     */
    private boolean isPushEnabledFor(List<MessageConfigVO> dataList, String type) {
        int number = dataList.size();
        for (int index = 0; index < number; index++) {
            MessageConfigVO infoModel = dataList.get(index);
            if (type.equals(infoModel.getType())) {
                // An entry is enabled when its total switch is "0" and at least one of the success
                // or failure switches is "0". For example, total "0", success "1" and failed "0"
                // gives true.
                return "0".equals(infoModel.getTotleSwitch()) && ("0".equals(infoModel.getIssueSuccessSwitch()) || "0".equals(infoModel.getIssueFailedSwitch()));
            }
        }
        return false;
    }

    /**
     * Delivered on the main thread, so refreshTipTexts may update views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage msg) {
        if (msg != null) {
            int eventCode = msg.getCode();
            if (eventCode == 22) {
                refreshTipTexts();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupView.
        unregisterEventBus();
    }
}
