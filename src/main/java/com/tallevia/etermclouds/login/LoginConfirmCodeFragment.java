/*
 * Login step where the user enters the SMS code sent to a phone number. newInstance stores the
 * phone and device number as arguments, and both requests read them again. On setup the screen
 * shows the masked phone, asks for a code at once, colours part of the hint and starts the resend
 * countdown. login checks that the code has six digits and then sends phone, device number and
 * code for verification. handleLoginResponse turns a successful login response into a saved user
 * and saved push settings.
 */
package com.tallevia.etermclouds.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.general.android.app.common.LogUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.widget.BlackUtil;
import com.tallevia.etermclouds.common.account.AccountManager;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.common.utils.CommonUtils;
import com.tallevia.etermclouds.login.model.TYLoginReportModel;
import com.tallevia.etermclouds.login.model.TYLoginRequstModel;
import com.tallevia.etermclouds.main.model.BaseReq;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;

/** 输入短信验证码 */
public class LoginConfirmCodeFragment extends BaseFragment {

    @BindView(R.id.login_input_code_tv)
    transient TextView mNotifyTv;
    @BindView(R.id.login_input_phone_tv)
    transient TextView mPhoneCodeTv;
    @BindView(R.id.login_input_code_et)
    transient EditText mCodeEt;
    @BindView(R.id.login_input_reget_tb)
    transient TimerButton mLoginRegetCode;

    /**
     * Set in setupView from the host activity and used for the colour lookup and the fragment
     * manager.
     */
    transient LoginActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_login_confirm_code;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoginRegetCode.cancel();
    }

    @Override
    protected void setupView() {
        // The cast throws ClassCastException if the host is not a LoginActivity.
        activity = (LoginActivity) getActivity();
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        mTitleBar.setTitle(R.string.login_login);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing PHONE argument becomes an empty string before masking with the bounds 3
            // and 8.
            String phone = CommonUtils.maskString(bundle.getString("PHONE", ""),
                    3, 8);
            mPhoneCodeTv.setText(String.format(getString(R.string.logint_code_send),
                    phone));
        }
        // The first code is requested as soon as the view is set up, without a tap.
        requestSmsCode();

        // 设置提示文字
        String notifyText = getString(R.string.logint_input_notify);
        SpannableStringBuilder builder = new SpannableStringBuilder(notifyText);
        // Colours the hint from index 8 to its end; a hint shorter than 8 characters makes setSpan
        // throw.
        builder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)),
                8,
                notifyText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNotifyTv.setText(builder);

        activity = (LoginActivity) getActivity();
        // 设置标题栏
        mTitleBar.setTitle(getString(R.string.login_login));
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        // This text replaces the countdown when it runs out.
        mLoginRegetCode.setFinishText(getString(R.string.register_get_code));

        // A tap restarts the countdown and then asks for a new code.
        mLoginRegetCode.setOnClickListener(view -> {
            mLoginRegetCode.start();
            requestSmsCode();
        });
        mLoginRegetCode.setOnTimerListener(new RegetCodeListener(this));
        // Starts the countdown right away to match the request sent above.
        mLoginRegetCode.start();
    }

    /** 登录前获取短信验证 */
    private void requestSmsCode() {
        // Only exceptions thrown while building or subscribing are caught and logged here; request
        // errors go to SendCodeSubscriber.
        try {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return;
            }
            // Only phone and device number are set; no SMS code is sent with this request.
            BaseReq model = new TYLoginRequstModel();
            model.setPhoneNum(bundle.getString("PHONE", ""));
            model.setDeviceNum(bundle.getString("DEVICE_NUM", ""));
            ApiService.api()
                    .loginGetSMCode(CommonUtils.buildRequest(model))
                    .compose(RxHttpUtils::transform)
                    .subscribe(new SendCodeSubscriber(this));
        } catch (Exception exception) {
            LogUtils.error(getTag(), exception.getMessage());
        }
    }

    /** 登录 */
    @OnClick(R.id.login_submit_code_btn)
    void login() {
        // 检查输入的验证码格式
        String code = mCodeEt.getText().toString();
        // The code must be exactly six digits: "123456" passes, "12345" and "12a456" show the
        // format message.
        if (!app.base.format.data.RegexUtils.matches(code, "^\\d{6}$")) {
            // 短信验证码格式错误
            CommonUtils.showMessage(
                    activity.getSupportFragmentManager(),
                    R.string.register_sms_code_notify,
                    getTag());
            return;
        }

        // 验证短信验证码
        try {
            Bundle bundle = getArguments();
            // Without arguments nothing is sent and no message is shown.
            if (bundle == null) {
                return;
            }
            TYLoginRequstModel model = new TYLoginRequstModel();
            model.setPhoneNum(bundle.getString("PHONE", ""));
            model.setDeviceNum(bundle.getString("DEVICE_NUM", ""));
            model.setSmCode(code);
            model.setPhoneType("1");
            ApiService.api()
                    .signupCheckSMCode(CommonUtils.buildRequest(model))
                    .compose(RxHttpUtils::transform)
                    .subscribe(new CheckCodeSubscriber(this, model));
        } catch (Exception exception) {
            LogUtils.error(getTag(), exception.getMessage());
        }
    }

    /**
     * 创建一个实例
     *
     * @param phone 手机号
     * @param deviceNum 设备码
     * @return 实例
     */
    public static LoginConfirmCodeFragment newInstance(String phone, String deviceNum) {
        // These keys must match the ones read in requestSmsCode and login.
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        bundle.putString("DEVICE_NUM", deviceNum);
        LoginConfirmCodeFragment fragment = new LoginConfirmCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 处理登录响应
     *
     * @param response 登录响应
     * @param model 登录请求
     */
    private void handleLoginResponse(
            BaseOperationResponse<TYLoginReportModel> response, TYLoginRequstModel model) {
        // Assumes getData() is not null; null data throws NullPointerException here.
        AccountManager.getInstance()
                .saveConfigList(response.getData().getMessageConfigList(), "_push_set");
        String token = response.getData().getToken();
        String deviceNum = model.getDeviceNum();
        String phoneNum = model.getPhoneNum();
        String loginType = response.getData().getLoginType();
        TYBindedTwtReprotModel usedTwt =
                BlackUtil.getUseTwt(response.getData().getAccountList());
        // The token comes from the response, but phone and device number come from the request
        // model.
        UserVO user = new UserVO(token, deviceNum, phoneNum, usedTwt);
        user.setLoginType(loginType);

        AccountManager.getInstance().saveUser(user);
    }
}
