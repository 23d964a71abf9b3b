/*
 * Adapts several UI callback interfaces onto one object that forwards each event to a single
 * target chosen at construction. Each constructor stores the target with a kind code, and each
 * callback method casts the target back to the type it expects. Only dismissDiolag and onItemClick
 * read the kind, to choose between two possible targets. A callback reached on an instance built
 * for another target type fails with a ClassCastException at the cast, so each instance must be
 * registered only where its own target's events arrive.
 */
package com.tallevia.etermclouds.blackscreen;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.tallevia.dragonli.hybridapp.common.widget.zxing.activity.CaptureActivity;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.common.widget.DragImageView;
import com.tallevia.etermclouds.flow.FlowHomeFragment;
import com.tallevia.etermclouds.login.ImageCodeDialog;
import com.tallevia.etermclouds.login.LoginFragment;
import com.tallevia.etermclouds.main.JourneyDetailFragment;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import com.tallevia.etermclouds.mine.fragment.AccountChangeFragment;
import com.tallevia.pickerview.listener.OnTimeSelectListener;

import app.idcard.CommonUtils;

import java.util.Date;
import java.util.Objects;

import app.passenger.TicketUtil;

import app.prefs.AppPrefs;

import app.callback.ConfirmCallback;

import ui.adapter.LanguageSwitchAdapter;

public final class BlackCallbackDispatcher implements BaseAdapter.OnItemClickListener,
        OnTimeSelectListener, ConfirmCallback, CommonNormalDialogFragment.OnDismissListenerDiolag,
        DragImageView.DragListenner, LanguageSwitchAdapter.ItemClickListener {

    // Selects which target type this instance forwards its callbacks to.
    public final int kind;

    /**
     * Receiver of every forwarded callback, typed as Object because the constructors accept
     * unrelated types.
     */
    public final Object target;

    /**
     * Expects a Boolean result: null throws NullPointerException on unboxing, and false does
     * nothing. When true, it opens CaptureActivity with the current language mode under the
     * "LOCALE" extra.
     */
    @Override
    public void onConfirm(Object result) {
        FlowHomeFragment fragment = (FlowHomeFragment) target;
        Boolean granted = (Boolean) result;
        // Fails with a NullPointerException when no target is held, before the result is even
        // unboxed.
        Objects.requireNonNull(fragment);
        if (granted) {
            Intent intent = new Intent(fragment.getContext(), CaptureActivity.class);
            intent.putExtra("LOCALE", AppPrefs.getInstance().getLanguageMode());
            // Started from the fragment rather than its activity, so the result is delivered to
            // the fragment's onActivityResult under request code 161.
            fragment.startActivityForResult(intent, 161);
        }
    }

    /**
     * No switch here reads kind 3; only onConfirm uses this target.
     */
    public BlackCallbackDispatcher(FlowHomeFragment target) {
        kind = 3;
        this.target = target;
    }

    /**
     * A kind 2 target receives each date from onTimeSelect unchanged.
     */
    public BlackCallbackDispatcher(TicketUtil.OnDateSelectListener target) {
        kind = 2;
        this.target = target;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        TicketUtil.OnDateSelectListener listener = (TicketUtil.OnDateSelectListener) target;
        listener.onDateSelected(date);
    }

    @Override
    public void dismissDiolag(DialogInterface dialog) {
        switch (kind) {
            case 4:
                {
                    // Element 0 is read when the dialog closes, not at construction, so the caller
                    // can set the flag through its own reference at any time before dismissal. An
                    // empty array throws ArrayIndexOutOfBoundsException.
                    boolean[] confirmed = (boolean[]) target;
                    if (confirmed[0]) {
                        CommonUtils.clearSession();
                    }
                    return;
                }
            default:
                LoginFragment.onPrivacyDismiss((LoginFragment) target, dialog);
                return;
        }
    }

    /**
     * The array reference is stored, not copied, which is what lets a later write by the caller
     * reach dismissDiolag.
     */
    public BlackCallbackDispatcher(boolean[] target) {
        kind = 4;
        this.target = target;
    }

    @Override
    public void onDrag(float offset, int state) {
        // Passes the drag offset and state straight to the dialog's companion handler, whatever
        // the kind.
        ImageCodeDialog.Companion.onDragEnd((ImageCodeDialog) target, offset, state);
    }

    @Override
    public void onItemClick(int position) {
        // Kind 8 is named. Every other kind, including 9, is treated as an AccountChangeFragment.
        switch (kind) {
            case 8:
                JourneyDetailFragment.selectLanguage((JourneyDetailFragment) target, position);
                return;
            default:
                AccountChangeFragment.updateAccount((AccountChangeFragment) target, position);
                return;
        }
    }

    public BlackCallbackDispatcher(AccountChangeFragment target) {
        kind = 9;
        this.target = target;
    }

    /**
     * Kind 5 reaches LoginFragment.onPrivacyDismiss through the default branch of dismissDiolag.
     */
    public BlackCallbackDispatcher(LoginFragment target) {
        kind = 5;
        this.target = target;
    }

    /**
     * Kind 7 is never checked; onDrag casts the target directly.
     */
    public BlackCallbackDispatcher(ImageCodeDialog target) {
        kind = 7;
        this.target = target;
    }

    public BlackCallbackDispatcher(JourneyDetailFragment target) {
        kind = 8;
        this.target = target;
    }
}
