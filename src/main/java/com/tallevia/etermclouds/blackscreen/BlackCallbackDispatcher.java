package com.tallevia.etermclouds.blackscreen;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ResultCallback;

import com.tallevia.dragonli.hybridapp.common.widget.zxing.activity.CaptureActivity;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.common.widget.DragImageView;
import com.tallevia.etermclouds.flow.FlowHomeFragment;
import com.tallevia.etermclouds.login.CityPicker;
import com.tallevia.etermclouds.login.ImageCodeDialog;
import com.tallevia.etermclouds.login.LoginFragment;
import com.tallevia.etermclouds.main.JourneyDetailFragment;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import com.tallevia.etermclouds.mine.fragment.AccountChangeFragment;
import com.tallevia.pickerview.listener.OnOptionsSelectListener;
import com.tallevia.pickerview.listener.OnTimeSelectListener;

import gesture.GestureHelper;

import java.util.Date;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.passenger.TicketUtil;

import app.prefs.AppPrefs;

import qmsg.ui.QMsgRecordFragment;
import qmsg.ui.QMsgUnreadFragment;

import app.callback.ConfirmCallback;

import ui.adapter.LanguageSwitchAdapter;

/**
 * One object serves many callback interfaces. Each constructor fixes kind and target, and each
 * callback casts target to the one type it serves. Calling a callback on an instance built for
 * another target throws ClassCastException.
 */
public final class BlackCallbackDispatcher implements ResultCallback, BaseAdapter.OnItemClickListener,
        OnTimeSelectListener, ConfirmCallback, CommonNormalDialogFragment.OnDismissListenerDiolag,
        OnOptionsSelectListener, DragImageView.DragListenner, LanguageSwitchAdapter.ItemClickListener,
        SwipeRefreshLayout.g_2, EventListener.Factory {

    // Selects which target type this instance forwards its callbacks to.
    public final int kind;

    /**
     * Only valid on an instance built from an EventListener (kind 12). Any other target fails the
     * cast.
     */
    @Override
    public EventListener create(Call call) {
        return Util.b((EventListener) target, call);
    }

    public final Object target;

    @Override
    public void onConfirm(Object result) {
        FlowHomeFragment fragment = (FlowHomeFragment) target;
        // result must be a Boolean. A null here throws NullPointerException when it is unboxed in
        // the if.
        Boolean granted = (Boolean) result;
        // Fails at once if this instance was built with a null fragment, before any Intent is
        // made.
        Objects.requireNonNull(fragment);
        if (granted) {
            Intent intent = new Intent(fragment.getContext(), CaptureActivity.class);
            intent.putExtra("LOCALE", AppPrefs.getInstance().getLanguageMode());
            // The fragment's onActivityResult must check for request code 161 to receive the scan
            // result.
            fragment.startActivityForResult(intent, 161);
        }
    }

    public BlackCallbackDispatcher(FlowHomeFragment target) {
        kind = 3;
        this.target = target;
    }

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
        // Only kind 4 (boolean[]) is handled here. Every other kind is cast to LoginFragment, so
        // only those two targets may be used as dismiss listeners.
        switch (kind) {
            case 4:
                {
                    // The array is held by reference, so its owner can set element 0 after
                    // construction. An empty array throws ArrayIndexOutOfBoundsException.
                    boolean[] confirmed = (boolean[]) target;
                    if (confirmed[0]) {
                        GestureHelper.onConfirmed();
                    }
                    return;
                }
            default:
                LoginFragment.handleDialogDismiss((LoginFragment) target, dialog);
                return;
        }
    }

    public BlackCallbackDispatcher(boolean[] target) {
        kind = 4;
        this.target = target;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        CityPicker.onCitySelected((CityPicker) target, options1, options2, options3, view);
    }

    @Override
    public void onDrag(float offset, int state) {
        ImageCodeDialog.onDragEnd((ImageCodeDialog) target, offset, state);
    }

    @Override
    public void onItemClick(int position) {
        // Kinds 1 and 8 are named. Every other kind, including 9, is treated as an
        // AccountChangeFragment.
        switch (kind) {
            case 1:
                BlackHistoryFragment.onHistoryItemClick((BlackHistoryFragment) target, position);
                return;
            case 8:
                JourneyDetailFragment.onJourneyItemClick((JourneyDetailFragment) target, position);
                return;
            default:
                AccountChangeFragment.onAccountItemClick((AccountChangeFragment) target, position);
                return;
        }
    }

    public BlackCallbackDispatcher(BlackHelpFragment target) {
        kind = 0;
        this.target = target;
    }

    @Override
    public void onLongSelected(Object value) {
        // value must be a Long or null. Any other type throws ClassCastException.
        BlackHelpFragment.handleLongSelected((BlackHelpFragment) target, (Long) value);
    }

    public BlackCallbackDispatcher(AccountChangeFragment target) {
        kind = 9;
        this.target = target;
    }

    public BlackCallbackDispatcher(BlackHistoryFragment target) {
        kind = 1;
        this.target = target;
    }

    public BlackCallbackDispatcher(LoginFragment target) {
        kind = 5;
        this.target = target;
    }

    public BlackCallbackDispatcher(CityPicker target) {
        kind = 6;
        this.target = target;
    }

    public BlackCallbackDispatcher(ImageCodeDialog target) {
        kind = 7;
        this.target = target;
    }

    public BlackCallbackDispatcher(JourneyDetailFragment target) {
        kind = 8;
        this.target = target;
    }

    public BlackCallbackDispatcher(QMsgRecordFragment target) {
        kind = 10;
        this.target = target;
    }

    public BlackCallbackDispatcher(QMsgUnreadFragment target) {
        kind = 11;
        this.target = target;
    }

    public BlackCallbackDispatcher(EventListener target) {
        kind = 12;
        this.target = target;
    }
}
