/*
 * Shows the sound and vibration notification switches and restores them from the list cached
 * locally under "_push_set". On the back key or the left title button it rebuilds that list from
 * the switches, one entry of type "0" for sound and one of type "1" for vibration, and sends it to
 * the server. PushSaveObserver then closes the screen through MainActivity and, on success, caches
 * the same list in messageConfigs. In every config "0" means on and "1" means off.
 */
package com.tallevia.etermclouds.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.login.model.MessageConfigVO;
import com.tallevia.etermclouds.main.model.PushRequestModel;
import com.tallevia.mrt.vrc.colorswitch.VRCColorSwitch;

import app.idcard.AesEcbUtils;
import app.codec.FlightRequestCloner;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import app.prefs.AppPrefs;
import schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The PushSetFragment.
 */
public class PushSetFragment extends BaseFragment {

    /**
     * The MessageConfigVO.
     */
    List<MessageConfigVO> messageConfigs;
    /**
     * Sound master switch; its two child switches below sit inside push_voice_layout.
     */
    @BindView(R.id.set_push_switch_all_voice)
    VRCColorSwitch mPushSwitchAllVoice;
    @BindView(R.id.set_push_switch_voice_success)
    VRCColorSwitch mPushSwitchVoiceSuccess;
    @BindView(R.id.set_push_switch_voice_error)
    VRCColorSwitch mPushSwitchVoiceError;
    @BindView(R.id.push_voice_layout)
    LinearLayout mPushVoiceLayout;
    /**
     * Vibration master switch; its two child switches below sit inside push_shock_layout.
     */
    @BindView(R.id.set_push_switch_all_shock)
    VRCColorSwitch mPushSwitchAllShock;
    @BindView(R.id.set_push_switch_shock_success)
    VRCColorSwitch mPushSwitchShockSuccess;
    @BindView(R.id.set_push_switch_shock_error)
    VRCColorSwitch mPushSwitchShockError;
    @BindView(R.id.push_shock_layout)
    LinearLayout mPushShockLayout;

    /**
     * The Main activity.
     */
    MainActivity mainActivity;

/**
 * The title bar must be shown because setupView uses mTitleBar.
 */
@Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is MainActivity; PushSaveObserver uses this reference to go back and to
        // show toasts.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_set_push;
    }

    /**
     * 获取指定type的MessageConfigVO
     */
    private MessageConfigVO findConfigByType(String type) {
        // Linear scan returning the first entry with the given type, or null if none matches;
        // messageConfigs must be non-null, which setupView ensures before calling.
        int size = messageConfigs.size();
        for (int i = 0; i < size; i++) {
            MessageConfigVO messageConfig = messageConfigs.get(i);
            if (type.equals(messageConfig.getType())) {
                return messageConfig;
            }
        }

        return null;
    }

    /**
     * Only the two master switches are wired: turning a master off hides its child layout and
     * unchecks both children, and turning it on shows the layout and checks both.
     */
    @OnClick({ R.id.set_push_switch_all_voice, R.id.set_push_switch_all_shock })
    public void onViewClicked(View view) {
        boolean isPushOpen;
        switch (view.getId()) {
        case R.id.set_push_switch_all_voice:// 是否打开声音的开关
            isPushOpen = mPushSwitchAllVoice.isChecked();
            mPushVoiceLayout.setVisibility(!isPushOpen ? View.GONE : View.VISIBLE);
            mPushSwitchVoiceSuccess.setChecked(isPushOpen);
            mPushSwitchVoiceError.setChecked(isPushOpen);
            break;

        case R.id.set_push_switch_all_shock:// 是否打开震动的开关
            isPushOpen = mPushSwitchAllShock.isChecked();
            mPushShockLayout.setVisibility(!isPushOpen ? View.GONE : View.VISIBLE);
            mPushSwitchShockSuccess.setChecked(isPushOpen);
            mPushSwitchShockError.setChecked(isPushOpen);
            break;
        default:
            break;
        }
    }

    /**
     * 保存到服务器
     */
    private void saveConfigs() {

        // 配置声音设置

        final List<MessageConfigVO> configs = new ArrayList<>();
        // The field is replaced before the request is made, so save sends this list and
        // PushSaveObserver caches exactly this list on success.
        messageConfigs = configs;

        MessageConfigVO messageConfig = new MessageConfigVO();
        messageConfig.setType("0");
        // A checked switch is written as "0" and an unchecked one as "1", the same encoding
        // setupView reads back.
        messageConfig.setTotleSwitch(mPushSwitchAllVoice.isChecked() ? "0" : "1");
        messageConfig.setIssueFailedSwitch(mPushSwitchVoiceError.isChecked() ? "0" : "1");
        messageConfig.setIssueSuccessSwitch(mPushSwitchVoiceSuccess.isChecked() ? "0" : "1");
        configs.add(messageConfig);
        // 配置震动

        configs.add(getMessageConfigVO());

        // 保存至服务端
        save();
    }

    /**
     * Builds the vibration entry (type "1") from the vibration switches, encoded like the sound
     * entry.
     */
    private MessageConfigVO getMessageConfigVO() {
        MessageConfigVO messageConfig;
        messageConfig = new MessageConfigVO();
        messageConfig.setType("1");
        messageConfig.setTotleSwitch(mPushSwitchAllShock.isChecked() ? "0" : "1");
        messageConfig.setIssueFailedSwitch(mPushSwitchShockError.isChecked() ? "0" : "1");
        messageConfig.setIssueSuccessSwitch(mPushSwitchShockSuccess.isChecked() ? "0" : "1");
        return messageConfig;
    }

    private void save() {

        // The list is serialized into the request's message config field; the result is handled on
        // the main thread so PushSaveObserver can touch the UI.
        FlightRequestCloner flightRequestCloner = new FlightRequestCloner();
        PushRequestModel pushRequest = CommonUtils.newRequest(PushRequestModel.class);
        pushRequest.setMessageConfigList(flightRequestCloner.serialize(this.messageConfigs));
        ApiService.api().updateMessageConfig(AesEcbUtils.objectToMap(pushRequest))
                .compose(RxHttpUtils.handleResult()).observeOn(SchedulerProvider.mainThread())
                .subscribe(new PushSaveObserver(this));
    }

    @Override
    protected void setupView() {
        mTitleBar.setTitle(getString(R.string.home_set_push));
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);

        // With no cached list, or an empty one, the switches keep their layout defaults.
        this.messageConfigs = (List<MessageConfigVO>) AppPrefs.getInstance().getObject("_push_set");
        if (AndroidUtils.isNullOrEmpty(this.messageConfigs)) {
            return;
        }

        // 声音
        MessageConfigVO messageConfigVO = findConfigByType("0");
        // A type missing from the cache leaves that group's switches untouched.
        if (messageConfigVO != null) {
            boolean voiceSwitch = "0".equals(messageConfigVO.getTotleSwitch());
            mPushVoiceLayout.setVisibility(voiceSwitch ? View.VISIBLE : View.GONE);
            mPushSwitchAllVoice.setChecked(voiceSwitch);
            mPushSwitchVoiceSuccess.setChecked("0".equals(messageConfigVO.getIssueSuccessSwitch()));
            mPushSwitchVoiceError.setChecked("0".equals(messageConfigVO.getIssueFailedSwitch()));
        }

        // 震动
        messageConfigVO = findConfigByType("1");
        if (messageConfigVO != null) {
            boolean shockSwitch = "0".equals(messageConfigVO.getTotleSwitch());
            mPushShockLayout.setVisibility(shockSwitch ? View.VISIBLE : View.GONE);
            mPushSwitchAllShock.setChecked(shockSwitch);
            mPushSwitchShockSuccess.setChecked("0".equals(messageConfigVO.getIssueSuccessSwitch()));
            mPushSwitchShockError.setChecked("0".equals(messageConfigVO.getIssueFailedSwitch()));
        }
    }

    /**
     * The left title button saves instead of just leaving; the screen closes only from
     * PushSaveObserver.
     */
    @Override
    protected void onLeftButtonClick() {
        saveConfigs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Event 22 is posted each time this fragment is destroyed.
        AndroidUtils.postEvent(22);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and a save starts; PushSaveObserver closes the screen on
        // success or on any error other than an RxHttpException with message "1036", and in that
        // case the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveConfigs();
            // 等成功操作 再 关闭界面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
