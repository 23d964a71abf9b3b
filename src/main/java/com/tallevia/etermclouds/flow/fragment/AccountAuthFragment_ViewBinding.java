/*
 * Wires AccountAuthFragment to its layout using ButterKnife: the constructor looks up the radio
 * group and custom button into the fragment's fields and attaches debounced click listeners that
 * call back, sure, cmdAuth and funAuth. unbind reverses this, clearing the fields and listeners so
 * the views stop referencing the fragment, and it may run only once.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class AccountAuthFragment_ViewBinding extends BaseDrawerFragment_ViewBinding
{
    /**
     * Set from construction until unbind; null marks the bindings as cleared.
     */
    private AccountAuthFragment target;

    /**
     * Each click view is kept so unbind can remove its listener.
     */
    private View backView;

    private View sureView;

    private View cmdView;

    private View funView;

    public AccountAuthFragment_ViewBinding(final AccountAuthFragment target, final View source)
    {

        // The superclass binds its own views first.
        super(target, source);
        this.target = target;

        // These lookups throw if the id is missing or the view has the wrong type, naming the
        // field in the message.
        target.mAuthGroup = Utils.findRequiredViewAsType(source, R.id.account_auth_rg, "field 'mAuthGroup'", RadioGroup.class);
        target.mAccountAuthCustomRb = Utils.findRequiredViewAsType(source, R.id.account_auth_custom_rb, "field 'mAccountAuthCustomRb'", RadioButton.class);
        this.backView = Utils.findRequiredView(source, R.id.flow_back_iv, "method 'back'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap runs back once.
        this.backView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {

                target.back();
            }
        });
        this.sureView = Utils.findRequiredView(source, R.id.auth_edit_agree_tv, "method 'sure'");
        this.sureView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {

                target.sure();
            }
        });
        this.cmdView = Utils.findRequiredView(source, R.id.account_auth_cmd_tv, "method 'cmdAuth'");
        this.cmdView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {

                target.cmdAuth();
            }
        });
        this.funView = Utils.findRequiredView(source, R.id.account_auth_fun_tv, "method 'funAuth'");
        this.funView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {

                target.funAuth();
            }
        });
    }

    @Override
    public void unbind()
    {

        AccountAuthFragment target = this.target;
        if (target == null)
        {
            // A second unbind fails here instead of clearing views twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // The target is cleared first so any repeated call reaches the exception above.
            this.target = null;

            target.mAuthGroup = null;
            target.mAccountAuthCustomRb = null;

            this.backView.setOnClickListener(null);
            this.backView = null;
            this.sureView.setOnClickListener(null);
            this.sureView = null;
            this.cmdView.setOnClickListener(null);
            this.cmdView = null;
            this.funView.setOnClickListener(null);
            this.funView = null;

            // The superclass unbinds last, after this class's own views.
            super.unbind();
        }
    }
}
