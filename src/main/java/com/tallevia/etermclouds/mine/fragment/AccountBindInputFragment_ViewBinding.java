/*
 * Binds AccountBindInputFragment's views by id into its fields and routes the captcha image and
 * the submit button to checkImgageCode and nextClick through debouncing click listeners. unbind
 * undoes all of this in reverse. The parent binding is set up first and torn down last.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class AccountBindInputFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
    /**
     * Set to null by unbind, which then uses it to detect a second unbind.
     */
    private AccountBindInputFragment target;

    /**
     * Both click-target views are kept only so unbind can detach their listeners.
     */
    private View codeImageView;
    private View addButton;

    public AccountBindInputFragment_ViewBinding(final AccountBindInputFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mNotifyTv = Utils.findRequiredViewAsType(source, R.id.mine_bind_account_iput_tv, "field 'mNotifyTv'", TextView.class);
        target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.mine_account_account_et, "field 'mAccountEt'", EditText.class);
        target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.mine_account_pwd_et, "field 'mPwdEt'", EditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.mine_account_code_et, "field 'mCodeEt'", EditText.class);
        // One lookup serves both the field and the click handler. The description string appears
        // in the error ButterKnife raises if the id is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.mine_account_code_iv, "field 'mAccountCodeIv' and method 'checkImgageCode'");
        target.mAccountCodeIv = Utils.castView(view, R.id.mine_account_code_iv, "field 'mAccountCodeIv'", ImageView.class);
        this.codeImageView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps loads
        // one captcha.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkImgageCode();
            }
        });
        // The submit button has no field, so it is looked up for its click method alone.
        view = Utils.findRequiredView(source, R.id.mine_add_account_input_btn, "method 'nextClick'");
        this.addButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextClick();
            }
        });
    }

    @Override
    public void unbind() {
        AccountBindInputFragment target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of clearing fields that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mNotifyTv = null;
        target.mAccountEt = null;
        target.mPwdEt = null;
        target.mCodeEt = null;
        target.mAccountCodeIv = null;

        this.codeImageView.setOnClickListener(null);
        this.codeImageView = null;
        this.addButton.setOnClickListener(null);
        this.addButton = null;

        // The parent's bindings are released only after this class's own fields and listeners.
        super.unbind();
    }
}
