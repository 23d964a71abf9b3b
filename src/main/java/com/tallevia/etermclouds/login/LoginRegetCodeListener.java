/*
 * Countdown callbacks for LoginFragment's SMS-code TimerButton. onStart switches to the counting
 * background, disables the button unless it is locked, and draws the first label. onTick rewrites
 * the label on each tick, and onFinish re-enables the button with its idle text and normal
 * background.
 */
package com.tallevia.etermclouds.login;

import com.tallevia.etermclouds.R;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;

class LoginRegetCodeListener implements TimerButton.TimerListener {

    final LoginFragment fragment;

    LoginRegetCodeListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.mRegisterRegetCode.setBackgroundResource(R.drawable.login_get_sms_btn_bg);
        if (!fragment.mRegisterRegetCode.isLocked()) {
            fragment.mRegisterRegetCode.setEnabled(false);
        }
        // Draws the current remaining count straight away instead of waiting for the first tick.
        this.onTick(fragment.mRegisterRegetCode.getRemainingSeconds());
    }

    @Override
    public void onTick(int seconds) {
        String text;
        try {
            // Puts the seconds into the register_reget_code string, for example 60 appears inside
            // that text. If formatting throws, the bare number such as "60" is shown instead.
            text = String.format(fragment.getString(R.string.register_reget_code),
                    seconds);
        } catch (Exception e) {
            text = String.valueOf(seconds);
        }
        fragment.mRegisterRegetCode.setText(text);
    }

    @Override
    public void onFinish() {
        fragment.mRegisterRegetCode.setEnabled(true);
        fragment.mRegisterRegetCode.setText(fragment.mRegisterRegetCode.getIdleText());
        fragment.mRegisterRegetCode.setBackgroundResource(
                R.drawable.register_get_sms_white_normal_bg);
    }
}
