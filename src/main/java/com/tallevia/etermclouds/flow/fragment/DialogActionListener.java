/*
 * One callback object stands in for dialog, result, drag and confirm listeners across several
 * screens. Each constructor fixes type and stores the screen in target and a helper in extra, and
 * each interface method casts them back and forwards the call. onDialogButtonClick switches on
 * type, onResult splits only on type 2 versus the rest, and onDrag and onConfirm ignore type. An
 * instance must therefore only be registered for the callback matching the constructor that built
 * it, or the casts fail with ClassCastException.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.view.View;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.common.widget.DragImageView;
import com.tallevia.etermclouds.login.LoginFragment;
import com.tallevia.etermclouds.main.GestureFragment;
import com.tallevia.etermclouds.main.HomeFragment;
import com.tallevia.etermclouds.main.JourneyDetailFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.SunlightBindingFragment;
import com.tallevia.etermclouds.mine.fragment.AccountBindChooseTypeFragment;
import app.account.AccountDetailCallback;
import app.account.AccountDetailItemCallback;
import app.callback.ConfirmCallback;
import app.callback.ResultCallback;

public final class DialogActionListener implements ResultCallback, CommonNormalDialogFragment.IOnDialogButtonClickListener, DragImageView.DragListenner, ConfirmCallback {

    /**
     * Set only by the constructors. Types 0, 2 and 4 serve onResult or onDrag, 8 serves onConfirm,
     * and the rest go through onDialogButtonClick.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    @Override
    public void onDialogButtonClick(View v) {
        switch(this.type)
        {
            case 1:
                {
                    AccountDetailFragment fragment = (AccountDetailFragment)this.target;
                    CommonNormalDialogFragment dialog = (CommonNormalDialogFragment)this.extra;
                    // Type 1 closes the dialog first, whatever button was pressed. It uses
                    // dismissAllowingStateLoss so the call also goes through after the host's
                    // state is saved, and only the right button then triggers allotFlow.
                    dialog.dismissAllowingStateLoss();
                    if (v.getId() == R.id.common_normal_dialog_fragment_right_button) {
                        fragment.allotFlow();
                    }
                    break;
                }
            case 3:
                LoginFragment.onExitDialogClick((LoginFragment)this.target,(CommonNormalDialogFragment)this.extra,v);
                break;
            case 5:
                // Type 5 swaps roles: its constructor stores the dialog in target and the fragment
                // in extra, and the handler takes them in that order.
                SunlightBindingFragment.onBindingConfirmed((CommonNormalDialogFragment)this.target,(SunlightBindingFragment)this.extra,v);
                break;
            case 6:
                GestureFragment.onSuccessDialogButtonClick((GestureFragment)this.target,(CommonNormalDialogFragment)this.extra,v);
                break;
            case 7:
                HomeFragment.onBindDialogButtonClick((HomeFragment) this.target, (CommonNormalDialogFragment) this.extra, v);
                break;
            default:
                {
                    // Reached by type 9, whose constructor stores a MainActivity. The right button
                    // swaps the main content for AccountBindChooseTypeFragment, and any other
                    // button just closes the dialog.
                    BaseActivity activity = (MainActivity) this.target;
                    CommonNormalDialogFragment dialog = (CommonNormalDialogFragment) this.extra;
                    dialog.dismiss();
                    if (v.getId() == R.id.common_normal_dialog_fragment_right_button) {
                        activity.replaceFragment(AccountBindChooseTypeFragment.newInstance(true), R.id.main_content, false);
                    }
                    break;
                }
        }
    }

    public DialogActionListener(final CommonNormalDialogFragment target, SunlightBindingFragment extra) {
        this.type=5;
        this.target=target;
        this.extra=extra;
    }

    public DialogActionListener(final AccountDetailFragment target, final CommonNormalDialogFragment extra) {
        this.type=1;
        this.target=target;
        this.extra=extra;

    }

    /**
     * Type 2 is handled by onResult, which passes the result as a String to applyDayLimit.
     */
    public DialogActionListener(final AccountDetailFragment target, final AccountDetailCallback extra) {
        this.type=2;
        this.target=target;
        this.extra=extra;
    }

    /**
     * Type 0 falls to the non-2 branch of onResult, which expects an Integer result for
     * applyAllotFlow.
     */
    public DialogActionListener(final AccountDetailFragment target, final AccountDetailItemCallback extra) {
        this.type=0;
        this.target=target;
        this.extra=extra;
    }

    public DialogActionListener(final LoginFragment target, final CommonNormalDialogFragment extra) {
        this.type=3;
        this.target=target;
        this.extra=extra;
    }

    /**
     * Type 4 is used by onDrag to forward slider movement with the stored DragImageView.
     */
    public DialogActionListener(final LoginFragment target, final DragImageView extra) {
        this.type=4;
        this.target=target;
        this.extra=extra;
    }

    public DialogActionListener(final GestureFragment target, CommonNormalDialogFragment extra) {
        this.type=6;
        this.target=target;
        this.extra=extra;
    }

    @Override
    public void onResult(Object data) {
        if (type == 2) {
            AccountDetailFragment.applyDayLimit((AccountDetailFragment) target, (AccountDetailCallback) extra, (String) data);
        } else {
            AccountDetailFragment.applyAllotFlow((AccountDetailFragment) target, (AccountDetailItemCallback) extra, (Integer) data);
        }
    }

    @Override
    public void onDrag(float dy, int upDirection) {
        LoginFragment.onSliderVerified((LoginFragment)this.target, (DragImageView)this.extra, dy, upDirection);
    }

    @Override
    public void onConfirm(final Object isChina) {
        JourneyDetailFragment.showQrCodePopup((JourneyDetailFragment)this.target,(String)this.extra,(Boolean)isChina);
    }

    public DialogActionListener(final HomeFragment target, CommonNormalDialogFragment extra) {
        this.type=7;
        this.target=target;
        this.extra=extra;
    }

    /**
     * Type 8 is used by onConfirm, and the stored string is handed on to showQrCodePopup.
     */
    public DialogActionListener(final JourneyDetailFragment target, String customAppurl)
    {
        this.type = 8;
        this.target = target;
        this.extra = customAppurl;
    }

    public DialogActionListener(final MainActivity mainActivity, CommonNormalDialogFragment mConfirmDialog) {
        this.type = 9;
        this.target = mainActivity;
         this.extra = mConfirmDialog;
    }
}
