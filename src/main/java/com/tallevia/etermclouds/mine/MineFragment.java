/*
 * Drives the account and settings tab: tip texts show the gesture-lock state, the push alert mode
 * and the current language, and the other entries each swap the main_content container of
 * MainActivity for another screen. Stored state is read from AppPrefs in setupView and refreshed
 * by EventBus messages while the fragment is registered. Choosing a language opens a
 * VRCDropListView whose LocaleSelectListener calls changeLocale, with LocaleChangeObserver taking
 * the reply. Logout goes through the signOut API to LogoutObserver. The activity, dropListView and
 * localeName fields are shared with these helper classes.
 */
package com.tallevia.etermclouds.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.idcard.AesEcbUtils;
import event.EventMessage;
import app.prefs.AppPrefs;
import schedulers.SchedulerProvider;
import app.di.AndroidUtils;
import app.di.CommonUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.login.ResetPwdFragment;
import com.tallevia.etermclouds.login.model.MessageConfigVO;
import com.tallevia.etermclouds.login.model.TYLocaleModel;
import com.tallevia.etermclouds.login.model.TYLoginRequstModel;
import com.tallevia.etermclouds.main.GestureSetFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.PushSetFragment;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.fragment.AbortUsFragment;
import com.tallevia.etermclouds.mine.fragment.AccountChangeFragment;
import com.tallevia.etermclouds.mine.fragment.ExemptionFragment;
import com.tallevia.etermclouds.mine.fragment.UserInfoFragment;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.mrt.vrc.dialog.VRCDropListView;
import com.tallevia.mrt.vrc.tiptextview.VRCTipTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Tab
 */
public class MineFragment extends BaseFragment {

    /**
     * Set in setupView by casting the host activity, so the host must be a MainActivity; used by
     * every navigation handler and by LocaleChangeObserver.
     */
    MainActivity activity;

    /**
     * Dialog returned by selectLocale, kept so LocaleSelectListener can dismiss it; null until the
     * list is first opened.
     */
    VRCDropListView dropListView;

    @BindView(R.id.home_set_ttv)
    VRCTipTextView mVRCTipTextView;

    @BindView(R.id.home_set_push)
    VRCTipTextView mVRCTipPushTextView;

    @BindView(R.id.home_set_locale)
    VRCTipTextView mVRCTipLocaleTextView;

    private ArrayList<VRCDropListView.ListItem> localeItems;
    /**
     * Label of the current language, written by setupView and LocaleSelectListener, and compared
     * with list entries in selectLocale to mark the selected one.
     */
    String localeName = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void setupView() {
        super.setupView();
        activity = (MainActivity) getActivity();

        mTitleBar.setTitle(getString(R.string.menu_title_mine));
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        mTitleBar.getTitleBarLeftImageView().setVisibility(View.GONE);

        updateSettingsTips();
        updatePushTip();

        registerEventBus();

        // Switching on a null String would throw NullPointerException, hence the separate null
        // check; a null mode, "0" and any unrecognised value all end up with the simplified
        // Chinese label.
        if(AppPrefs.getInstance().getLanguageMode() != null) {//更改语言后，更改下方显示语言
            switch (AppPrefs.getInstance().getLanguageMode()) {
                case "1"://中文繁体
                    localeName = getString(R.string.home_set_locale_zh_tw);
                    break;
                case "2"://英文
                    localeName = getString(R.string.home_set_locale_en);
                    break;
                case "0":
                default://中文简体
                    localeName = getString(R.string.home_set_locale_zh);
                    break;
            }
        } else {
            localeName = getString(R.string.home_set_locale_zh);
        }
        mVRCTipLocaleTextView.setText(localeName);

        VRCTipTextView vrcTipTextView = findView(R.id.home_reset_pwd);
        View view = findView(R.id.line_reset_pwd);
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        String phoneNum = userVO == null ? null : userVO.getPhoneNum();//是否绑定手机号
        String email = userVO == null ? null : userVO.getEmail();
        // The reset-password row and its divider appear only when the stored user has a phone
        // number or an email; a missing user counts as having neither.
        if(TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(email)) {
            vrcTipTextView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            vrcTipTextView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.home_set_ttv)
    void clickSet() {
        // Each navigation handler replaces main_content with a new screen, passing an empty
        // argument bundle where one is set.
        Fragment fragment = new GestureSetFragment();
        fragment.setArguments(new Bundle());
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.home_set_push)
    void clickSetPush() {
        Fragment fragment = new PushSetFragment();
        fragment.setArguments(new Bundle());
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.home_set_locale)
    void selectLocale() {
        // The list is rebuilt on every open, and only an entry whose text equals localeName
        // exactly is marked selected.
        localeItems = new ArrayList<>();
        for (String accountName : Arrays.asList(getResources().getStringArray(R.array.locale))) {
            localeItems.add(new VRCDropListView.ListItem(localeName.equals(accountName), accountName));
        }
        VRCDropListView.Builder builder = new VRCDropListView.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.common_select_language));
        builder.setDoneText(getString(R.string.common_finish));
        builder.setDividerRightMargin(10);
        builder.setDividerLeftMargin(10);
        // On a tap the listener writes localeName, dismisses dropListView and updates
        // mVRCTipLocaleTextView on this fragment.
        builder.setListener(new LocaleSelectListener(this));
        builder.setItems(localeItems);
        dropListView = builder.show();
    }

    @OnClick(R.id.home_user_info)
    void clickUserInfo() {
        Fragment fragment = new UserInfoFragment();
        fragment.setArguments(new Bundle());
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.home_reset_pwd)
    void clickRestPwd() {
        activity.replaceFragment(new ResetPwdFragment(), R.id.main_content, false);
    }

    @OnClick(R.id.mine_change_user_ttv)
    void clickChangeUser() {
        Fragment fragment = new AccountChangeFragment();
        fragment.setArguments(new Bundle());
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.mine_abort_us_ttv)
    void clickAbortUs() {
        Fragment fragment = new AbortUsFragment();
        fragment.setArguments(new Bundle());
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.mine_cancellation_ttv)
    void clickCancellation() {
        activity.replaceFragment(new ExemptionFragment(), R.id.main_content, false);
    }

    @OnClick(R.id.mine_logout_btn)
    void clickLogout() {
        // The request is built by CommonUtils.newRequest and flattened with
        // AesEcbUtils.objectToMap. The reply is observed on the main thread, and LogoutObserver
        // clears the logged-in state on both success and error.
        TYLoginRequstModel tyLoginRequstModel = CommonUtils.newRequest(TYLoginRequstModel.class);
        Api api = ApiService.api();
        api.signOut(AesEcbUtils.objectToMap(tyLoginRequstModel))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new LogoutObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in setupView, so event() stops receiving messages once the
        // fragment is destroyed.
        unregisterEventBus();
    }

    private void updateSettingsTips() {
        Boolean isGesture = AppPrefs.getInstance().getGestureLuck();
        mVRCTipTextView.setText(getString(isGesture ? R.string.home_bitmap_switch_open : R.string.home_bitmap_switch_close));

        // Unchecked cast of the config list cached under "_push_set". The tip starts at the
        // "never" text and keeps it when the list is null or empty, or when neither type is
        // enabled.
        List<MessageConfigVO> messageConfigVOList = (List<MessageConfigVO>) AppPrefs.getInstance().getObject("_push_set");
        mVRCTipPushTextView.setText(getString(R.string.home_set_msg_never));
        if (!AndroidUtils.isNullOrEmpty(messageConfigVOList)) {
            // The two types are tested independently; e.g. only type "1" enabled selects
            // home_set_msg_shock, and both enabled select the combined text.
            boolean isVoice = isPushTypeEnabled(messageConfigVOList, "0");
            boolean isShock = isPushTypeEnabled(messageConfigVOList, "1");
            if (isVoice && isShock) {
                mVRCTipPushTextView.setText(getString(R.string.home_set_msg_voice_shock));
            } else if (isVoice) {
                mVRCTipPushTextView.setText(getString(R.string.home_set_msg_voice));
            } else if (isShock) {
                mVRCTipPushTextView.setText(getString(R.string.home_set_msg_shock));
            }
        }
    }

    // Only the first config of the given type is considered.
    private boolean isPushTypeEnabled(List<MessageConfigVO> messageConfigs, String type) {
        // A type counts as enabled when its totleSwitch is "0" and at least one of its
        // issue-success or issue-failed switches is "0". For example, totleSwitch "0", success "1"
        // and failed "0" give true, while a list without the type gives false.
        for (MessageConfigVO config : messageConfigs) {
            if (type.equals(config.getType())) {
                boolean totleSwitch = "0".equals(config.getTotleSwitch());
                boolean issueSwitch = ("0".equals(config.getIssueSuccessSwitch()) || "0".equals(config.getIssueFailedSwitch()));
                return totleSwitch && issueSwitch;
            }
        }
        return false;
    }

    private void updatePushTip() {
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        // The push row is hidden when there is no stored user, no user model, or the user type is
        // "05", and shown otherwise.
        if(userVO == null) {
            mVRCTipPushTextView.setVisibility(View.GONE);
        } else {
            TYBindedTwtReprotModel userInfoVO = userVO.getModel();
            if(userInfoVO == null) {
                mVRCTipPushTextView.setVisibility(View.GONE);
            } else {
                if ("05".equals(userInfoVO.getUserType())) {
                    mVRCTipPushTextView.setVisibility(View.GONE);
                } else {
                    mVRCTipPushTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // The codes are checked separately: code 22 re-reads both tip texts and code 49
        // re-evaluates push row visibility. The MAIN thread mode keeps these view updates on the
        // UI thread.
        if (eventMessage != null && eventMessage.getCode() == 22)
            updateSettingsTips();
        if (eventMessage != null && eventMessage.getCode() == 49)
            updatePushTip();
    }

    /**
     * Called by LocaleSelectListener. It wraps the locale string in a TYLocaleModel and sends it
     * through RxHttpUtils.handleResult; once a result arrives, LocaleChangeObserver passes
     * requestCode on to applyLanguageAndEnter.
     */
    static void changeLocale(MineFragment fragment, final int requestCode, String localeValue) {
        TYLocaleModel tyLocaleModel = CommonUtils.newRequest(TYLocaleModel.class);
        tyLocaleModel.setLocale(localeValue);
        Api api = ApiService.api();
        api.changeLocale(AesEcbUtils.objectToMap(tyLocaleModel))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new LocaleChangeObserver(fragment, requestCode));
    }
}
