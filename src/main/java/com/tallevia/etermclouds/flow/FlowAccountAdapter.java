/*
 * Binds each AccountVO to a row of the flow account list. A row gets the combo name, a status text
 * and colour taken from the show state, and the phone number or a fallback text. It also gets the
 * user-label badge, the real name, and the remaining packets, which turn red at zero or below. Two
 * click listeners share this adapter: the badge opens the auth screen, and the whole row opens
 * details. The list fragment supplies the strings, resources, activity and presenter.
 */
package com.tallevia.etermclouds.flow;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.flow.model.AccountVO;
import com.tallevia.etermclouds.main.model.UserVO;

import app.di.StringUtils;
import app.prefs.AppPrefs;
import app.util.ValidatorUtils;
import recycler.BaseRecyclerAdapter;

import java.util.List;

class FlowAccountAdapter extends BaseRecyclerAdapter {
    /**
     * The click listeners created here reach the activity and presenter through this field.
     */
    final FlowAccountListFragment listFragment;

    FlowAccountAdapter(FlowAccountListFragment flowAccountListFragment, Context context, int n, List list) {
        super(context, n, list);
        this.listFragment = flowAccountListFragment;
    }

    @Override
    protected void convert(ViewHolder itemViewHolder, Object object, int n) {
        AccountVO accountVO = (AccountVO) object;
        itemViewHolder.setText(R.id.emp_item_combo_tv, accountVO.getConfName());
        // Show states "1".."4" map to 0..3, anything else to -1
        int statusIndex;
        // A switch on a String throws NullPointerException if getShowState returns null, so every
        // bound account needs a show state.
        switch (accountVO.getShowState()) {
            case "1":
                statusIndex = 0;
                break;
            case "2":
                statusIndex = 1;
                break;
            case "3":
                statusIndex = 2;
                break;
            case "4":
                statusIndex = 3;
                break;
            default:
                statusIndex = -1;
                break;
        }
        // Index 0 shows flow_account_status_unaudit, 1 shows flow_account_status_zero, 2 shows
        // flow_user_open, 3 shows flow_account_status_stop, and -1 falls to order_empty. For
        // example, state "3" gives index 2 and the flow_user_open text.
        itemViewHolder.setText(R.id.emp_item_status_tv,
                this.listFragment.getString(statusIndex != 0
                ? statusIndex != 1
                ? statusIndex != 2 ? statusIndex != 3 ? R.string.order_empty : R.string.flow_account_status_stop : R.string.flow_user_open
                : R.string.flow_account_status_zero : R.string.flow_account_status_unaudit));
        Resources resources = this.listFragment.getResources();
        int colorIndex = -1;
        switch (accountVO.getShowState()) {
            case "1":
                colorIndex = 0;
                break;
            case "2":
                colorIndex = 1;
                break;
            case "3":
                colorIndex = 2;
                break;
            case "4":
                colorIndex = 3;
                break;
            default:
                break;
        }
        // State "1" (index 0) uses flow_sub_font_color and state "2" (index 1) uses font_FF3F3F.
        // Every other state, including unknown ones, uses flow_font_color.
        itemViewHolder.setTextColor(R.id.emp_item_status_tv,
                resources.getColor(colorIndex != 0 ? colorIndex != 1 ? R.color.flow_font_color : R.color.font_FF3F3F
                : R.color.flow_sub_font_color));
        Context context = this.listFragment.activity;
        String phoneNum = accountVO.getPhoneNum();
        // An empty value and the literal strings "null" and "NULL" all show the flow_wx_accounts
        // text instead of a number.
        itemViewHolder.setText(R.id.emp_item_phone_tv,
                TextUtils.isEmpty(phoneNum) || "null".equals(phoneNum) || "NULL".equals(phoneNum)
                ? context.getString(R.string.flow_wx_accounts) : phoneNum);
        // An empty label hides the badge. A non-empty label shows it with text from the
        // presenter's getOrderTypeLabel. Label "03" alone gets the orange background instead of
        // common_btn_bg.
        if (StringUtils.isEmpty(accountVO.getUserLabel())) {
            itemViewHolder.setVisible(R.id.emp_item_auth_tv, false);
        } else {
            if ("03".equals(accountVO.getUserLabel())) {
                itemViewHolder.setVisible(R.id.emp_item_auth_tv, true);
                int labelRes = this.listFragment.presenter.getOrderTypeLabel(accountVO.getUserLabel());
                itemViewHolder.setText(R.id.emp_item_auth_tv, this.listFragment.getString(labelRes));
                itemViewHolder.getView(R.id.emp_item_auth_tv).setBackgroundResource(R.drawable.orage_solid_redius_5);
            } else {
                itemViewHolder.setVisible(R.id.emp_item_auth_tv, true);
                int labelRes = this.listFragment.presenter.getOrderTypeLabel(accountVO.getUserLabel());
                itemViewHolder.setText(R.id.emp_item_auth_tv, this.listFragment.getString(labelRes));
                itemViewHolder.getView(R.id.emp_item_auth_tv).setBackgroundResource(R.drawable.common_btn_bg);
            }
        }
        // The auth listener is attached even when the badge is hidden. A new listener on each bind
        // keeps a recycled row pointing at its current account.
        AccountAuthClickListener authClickListener = new AccountAuthClickListener(this, accountVO);
        itemViewHolder.getView(R.id.emp_item_auth_tv).setOnClickListener(authClickListener);
        itemViewHolder.setText(R.id.emp_item_desc_tv, accountVO.getRealName());
        itemViewHolder.setText(R.id.emp_item_flow_tv, accountVO.getRemainPackets());
        // Long.valueOf runs only when isValidLength with 16 passes, because && short-circuits. A
        // value that fails the check keeps the normal colour. Once parsed, 0 or below turns red,
        // while 120 stays flow_font_color.
        if (ValidatorUtils.isValidLength(accountVO.getRemainPackets(), 16) && Long.valueOf(accountVO.getRemainPackets()) <= 0L) {
            itemViewHolder.setTextColor(R.id.emp_item_flow_tv, this.listFragment.getResources().getColor(R.color.font_FF3F3F));
        } else {
            itemViewHolder.setTextColor(R.id.emp_item_flow_tv, this.listFragment.getResources().getColor(R.color.flow_font_color));
        }
        // The logged-in user is read from AppPrefs on every bind and captured by the row listener.
        // That listener compares the user's phone number with the account's.
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        itemViewHolder.itemView.setOnClickListener(new AccountDetailClickListener(this, userVO, accountVO));
        // The parameter n is reused as a visibility value: 0 is View.VISIBLE and 4 is
        // View.INVISIBLE. The right arrow therefore shows only for special user types, which
        // matches the row listener's direct-detail branch.
        n = this.listFragment.presenter.isSpecialUserType(accountVO) ? 0 : 4;
        itemViewHolder.getView(R.id.account_list_right).setVisibility(n);
    }
}
