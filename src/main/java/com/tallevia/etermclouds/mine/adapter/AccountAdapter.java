/*
 * Binds each TYBindedTwtReprotModel in the list handed to notifyData into a row that shows a fixed
 * system name, a formatted account label, a user-type label and a marker. Row taps are routed
 * through handleItemClick. The list and the tapped position are the adapter's only state:
 * handleItemClick updates the position, tells the listener registered on BaseAdapter, then hands
 * the same list back to notifyData so every row is rebound. The list-taking notifyDataSetChanged
 * from BaseAdapter is left empty, so notifyData is the one call that puts data in.
 */
package com.tallevia.etermclouds.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.StringUtils;
import account.AccountDisplayFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.adapter.AdapterClickListener;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

import java.util.List;

/**
 * Lists the user's bound accounts and marks the account in use; rows are redrawn from the list
 * passed to notifyData.
 */
public class AccountAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    /**
     * Starts at 0 and is compared with each row position during binding; notifyData does not reset
     * it when a new list arrives.
     */
    private transient int selectedPosition;

    /**
     * Null until notifyData is first called; getItemCount reports 0 while it is null, so no row is
     * bound before then.
     */
    private transient List<TYBindedTwtReprotModel> accounts;

    public AccountAdapter(Context context) {
        super(context);
    }

    /**
     * Records the tap even for an account under audit. It needs a non-null list and a position
     * within it, because get throws otherwise.
     */
    public static void handleItemClick(AccountAdapter adapter, int position, View view) {
        adapter.selectedPosition = position;
        // accounts still under audit are not reported to the listener
        if (adapter.mOnItemClickListener != null && !"0".equals(adapter.accounts.get(position).getStatus())) {
            adapter.mOnItemClickListener.onItemClick(position);
        }
        // Passing the same list back rebinds every visible row, so the tapped row and each row's
        // audit state are redrawn.
        adapter.notifyData(adapter.accounts);
    }

    @Override
    public void notifyDataSetChanged(List type) {
        // data is set through notifyData
    }

    public void notifyData(List<TYBindedTwtReprotModel> types) {
        this.accounts = types;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = getInflater().inflate(R.layout.recycle_item_menu_account, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder h = (AccountViewHolder) holder;
        boolean isSelected = selectedPosition == position;

        h.sysType.setText("TravelWeb");

        h.selectIv.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

        // A new listener carries this row's position, so a holder reused for another row gets the
        // right position on every bind.
        h.mLayout.setOnClickListener(new AdapterClickListener(this, position));

        TYBindedTwtReprotModel currentAccount = accounts.get(position);

        boolean isDisabled = "0".equals(currentAccount.isUsing());
        // An account whose isUsing is "0" has its marker removed from the layout (GONE), not just
        // hidden; the account in use shows it.
        h.selectIv.setVisibility(isDisabled ? View.GONE : View.VISIBLE);
        String strType = AccountDisplayFormatter.getInstance().format(currentAccount);

        h.accountType.setText(strType);
        String customerTypeStr = currentAccount.getUserType();
        // When StringUtils.isEmpty reports the code empty, the switch is skipped and the label
        // keeps whatever text the reused holder last showed.
        if (!StringUtils.isEmpty(customerTypeStr)) {
            switch (customerTypeStr) {
                case "03":
                    h.userType.setText(R.string.flow_account_supplier);
                    break;
                case "05":
                    h.userType.setText(R.string.flow_account_company);
                    break;
                case "15":
                    h.userType.setText(R.string.flow_account_pcc_company);
                    break;
                case "16":
                    h.userType.setText(R.string.flow_account_pcc_opt);
                    break;
                // "01" and any unlisted code both fall through to the operator label; for example,
                // "07" shows flow_account_opt.
                case "01":
                default:
                    h.userType.setText(R.string.flow_account_opt);
                    break;
            }
        }

        // This check runs after the switch so that, for status "0", the auditing label replaces
        // the user-type text just set, and the row gets the unbind background.
        if ("0".equals(currentAccount.getStatus())) {
            h.userType.setText(R.string.apply_auditing);
            h.mLayout.setBackground(mContext.getResources().getDrawable(R.drawable.account_unbind_bg));
        } else {
            h.mLayout.setBackground(mContext.getResources().getDrawable(R.drawable.account_bind_bg));
        }
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_account_sys_tv)
        transient TextView sysType;
        @BindView(R.id.mine_account_count_tv)
        transient TextView accountType;
        @BindView(R.id.mine_account_type_tv)
        transient TextView userType;
        @BindView(R.id.mine_account_use_iv)
        transient ImageView selectIv;
        @BindView(R.id.mine_account_sys_layout)
        transient LinearLayout mLayout;


        public AccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
