/*
 * Screen where the user binds a phone number: they enter the phone, request an SMS code, then
 * submit that code. Both requests are built from the fragment arguments DEVICE_NUM and UNIONID
 * plus the phone, converted by AesEcbUtils.objectToMap, and sent through ApiService with
 * RxHttpUtils.handleResult, with results going to RegisterCodeObserver and RegisterLoginObserver.
 * handleBindResult takes a bind response with its request model, saves the login report, and then
 * opens MainActivity or pushes InputUserInfoFragment. validatePhone must run first in each flow
 * because it fills the phone field that both requests read.
 */
package com.tallevia.etermclouds.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.login.model.TYLoginReportModel;
import com.tallevia.etermclouds.login.model.TYLoginRequstModel;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;

import app.manager.AppContextHolder;
import app.idcard.AesEcbUtils;
import app.idcard.CommonUtils;
import app.idcard.RegexUtils;
import app.passenger.FragmentClickListener;
import app.util.KeyboardUtils;
import app.util.Throttle;

/**
 * 用户获取手机号码的Fragment
 *
 */

public class RegisterFragment extends BaseFragment {

    transient LoginActivity activity;
    /**
     * Overwritten on every validatePhone call, even when validation fails; both readers use it
     * only after a passing call.
     */
    private transient String phone;
    @BindView(R.id.register_phone_et)
    transient EditText mRegisterPhone;
    @BindView(R.id.register_reget_code)
    transient TimerButton mRegisterRegetCode;
    @BindView(R.id.register_code_et)
    transient EditText mRegisterCodeEt;

    /**
     * Requests an SMS code for the entered phone. It returns early, after the tip dialog, if the
     * phone is invalid, and sends nothing if the fragment has no arguments.
     */
    public static void sendSmsCode(final RegisterFragment fragment, View view) {
        if (!fragment.validatePhone()) {
            return;
        }
        String phone = fragment.phone;
        Bundle mBundle = fragment.getArguments();
        if (mBundle != null) {
            TYLoginRequstModel model = new TYLoginRequstModel();
            // Missing argument keys fall back to an empty string rather than null.
            model.setDeviceNum(mBundle.getString("DEVICE_NUM", ""));
            model.setUnionid(mBundle.getString("UNIONID", ""));
            model.setPhoneNum(phone);
            // 发送短信验证码
            ApiService.api()
                    .signupGetSMCode(AesEcbUtils.objectToMap(model))
                    .compose(RxHttpUtils.handleResult())
                    .subscribe(new RegisterCodeObserver(fragment));
        }
    }

    /**
     * Acts only when the response has a non-empty code and non-null data; otherwise it does
     * nothing.
     */
    static void handleBindResult(final RegisterFragment fragment, BaseOperationResponse response, final TYLoginRequstModel requstModel) {

        if (!TextUtils.isEmpty(response.getCode()) && response.getData() != null) {
            // 保存登录信息
            TYLoginReportModel reportModel = (TYLoginReportModel) response.getData();
            // The device number comes from the request model, not from the response.
            LoginHelper.saveLoginInfo(reportModel, requstModel.getDeviceNum());
            // If the report is complete, open MainActivity and then have AppContextHolder clear
            // the stack from this activity. If it is incomplete, push InputUserInfoFragment
            // instead.
            if (!LoginHelper.isReportIncomplete(reportModel)) {
                fragment.startActivity(new Intent(fragment.activity, MainActivity.class));
                AppContextHolder.getInstance().clearStack(fragment.activity);
            } else {
                fragment.activity.addFragment(new InputUserInfoFragment());
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_register_phone;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // validatePhone, handleBindResult and getCodeClick use this field. A ClassCastException is
        // thrown here if the fragment is hosted by another activity.
        activity = (LoginActivity) getActivity();
        mTitleBar.setTitle(getString(R.string.bingding_modify));
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        // onFinish restores the button to this idle text.
        mRegisterRegetCode.setIdleText(getString(R.string.register_get_code));
        // 初始化点击事件处理
        mRegisterRegetCode.setOnClickListener(new FragmentClickListener(this));
        mRegisterRegetCode.setListener(new TimerButton.TimerListener() {
            @Override
            public void onStart() {
                mRegisterRegetCode.setBackgroundResource(R.drawable.register_get_sms_btn_bg);
                if (!mRegisterRegetCode.isLocked()) {
                    mRegisterRegetCode.setEnabled(false);
                }
                // Draws the first count straight away instead of waiting for a tick.
                this.onTick(mRegisterRegetCode.getRemainingSeconds());
            }

            @Override
            public void onTick(int seconds) {
                String text;
                try {
                    // If the format call throws, the bare number such as "59" is shown instead.
                    text = String.format(getString(R.string.register_reget_code),
                            seconds);
                } catch (Exception e) {
                    text = String.valueOf(seconds);
                }
                mRegisterRegetCode.setText(text);
            }

            @Override
            public void onFinish() {
                mRegisterRegetCode.setEnabled(true);
                mRegisterRegetCode.setText(mRegisterRegetCode.getIdleText());
                mRegisterRegetCode.setBackgroundResource(R.drawable.register_get_sms_btn_normal_bg);
            }
        });
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * Copies the phone box into phone, then checks it with CommonUtils.isPhoneNumber. On failure
     * it shows the login_phone_notify tip dialog under this fragment's tag and returns false.
     */
    private boolean validatePhone() {
        phone = mRegisterPhone.getText().toString();
        if (!CommonUtils.isPhoneNumber(phone)) {
            CommonUtils.showTipDialog(activity.getSupportFragmentManager(),
                    R.string.login_phone_notify,
                    getTag());
            return false;
        }
        return true;
    }

    @OnClick(R.id.register_get_code_btn)
    void getCodeClick() {
        // Drops a click that comes within 1000 ms of the previous one, as judged by Throttle.
        if (Throttle.isFastClick(1000L)) {
            return;
        }
        if (!validatePhone()) {
            return;
        }
        String code = mRegisterCodeEt.getText().toString();
        // The code must be exactly six digits: "123456" passes, while "12345" or "12345a" shows
        // the register_sms_code_notify tip.
        if (!RegexUtils.matchesRegex(code, "^\\d{6}$")) {
            CommonUtils.showTipDialog(activity.getSupportFragmentManager(), R.string.register_sms_code_notify, getTag());
            return;
        }
        // The keyboard is hidden only after both inputs have passed and before the request goes
        // out.
        KeyboardUtils.hideKeyboardForView(mContentLayout);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            TYLoginRequstModel model = new TYLoginRequstModel();
            model.setPhoneNum(phone);
            model.setDeviceNum(mBundle.getString("DEVICE_NUM", ""));
            model.setSmCode(code);
            model.setUnionid(mBundle.getString("UNIONID", ""));
            model.setPhoneType("1");
            // 发送进行注册的请求
            ApiService.api().bindTelphoneByWeixin(AesEcbUtils.objectToMap(model))
                    .compose(RxHttpUtils.handleResult())
                    .subscribe(new RegisterLoginObserver(this, model));

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running countdown when the view is torn down.
        mRegisterRegetCode.finish();
    }
}
