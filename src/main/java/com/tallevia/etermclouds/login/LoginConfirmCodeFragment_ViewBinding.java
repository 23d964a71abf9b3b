/*
 * Binds LoginConfirmCodeFragment's four views and its submit button on top of the base fragment
 * binding. The constructor first lets the base class bind its views, then fills the fragment's
 * fields. It also routes submit clicks through SubmitClickListener. unbind reverses this: the base
 * class unbinds first, then the fields and the button listener are cleared.
 */
package com.tallevia.etermclouds.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;

/**
 * Unbinder
 */
public class LoginConfirmCodeFragment_ViewBinding<T extends LoginConfirmCodeFragment>
        extends BaseFragment_ViewBinding<T> {
    /**
     * 提交
     */
    private View submitButton;

    /**
     * 预先绑定
     *
     * @param target 目标
     * @param source 根视图
     */
    public LoginConfirmCodeFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mNotifyTv = Utils.findRequiredViewAsType(source,
                R.id.login_input_code_tv, "field 'mNotifyTv'", TextView.class);
        target.mPhoneCodeTv = Utils.findRequiredViewAsType(source,
                R.id.login_input_phone_tv, "field 'mPhoneCodeTv'", TextView.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.login_input_code_et,
                "field 'mCodeEt'", EditText.class);
        target.mLoginRegetCode = Utils.findRequiredViewAsType(source,
                R.id.login_input_reget_tb, "field 'mLoginRegetCode'", TimerButton.class);
        // The "method 'login'" text names what needed the view in the error raised if it is
        // missing.
        submitButton = Utils.findRequiredView(source, R.id.login_submit_code_btn, "method 'login'");
        submitButton.setOnClickListener(new SubmitClickListener(this, target));
    }

    /**
     * unbind
     */
    @Override
    public void unbind() {
        // Read before super.unbind(), so the fields below can still be cleared afterwards.
        LoginConfirmCodeFragment target = (LoginConfirmCodeFragment) this.target;
        super.unbind();

        target.mNotifyTv = null;
        target.mPhoneCodeTv = null;
        target.mCodeEt = null;
        target.mLoginRegetCode = null;

        // The listener is detached before the reference is dropped, so later clicks no longer
        // reach the fragment.
        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
