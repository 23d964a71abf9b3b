/*
 * Shows a list of account system names, one row per string, with one row drawn as selected. A row
 * tap goes through handleItemClick, which stores the position, informs the listener set on
 * BaseAdapter, and re-submits the same list through notifyDataSetChanged so every row's icon is
 * redrawn. Data enters only through the List-taking notifyDataSetChanged.
 */
package com.tallevia.etermclouds.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.adapter.AdapterClickListener;

import java.util.List;

/**
 * 绑定账号系统选择类型
 */
public class AccountBindTypeAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    /**
     * Starts at 0, so the first row shows the selected icon before any tap.
     */
    private int selectedPosition;

    private List<String> types;

    public AccountBindTypeAdapter(Context context) {
        super(context);
    }

    public static void handleItemClick(AccountBindTypeAdapter adapter, int position, View view) {
        adapter.selectedPosition = position;
        BaseAdapter.OnItemClickListener listener = adapter.mOnItemClickListener;
        if (listener != null) {
            listener.onItemClick(position);
        }
        // Example: with three types and a tap on row 2, selectedPosition becomes 2, and the rebind
        // gives row 2 the selected icon and rows 0 and 1 the unselected one.
        adapter.notifyDataSetChanged(adapter.types);
    }

    @Override
    public void notifyDataSetChanged(List type) {
        // The raw List is kept as List<String>. onBindViewHolder reads each element as a String,
        // so any other element type fails there with a ClassCastException.
        this.types = type;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.account_bind_adapter, parent, false);
        return new AccountBindTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountBindTypeViewHolder h = (AccountBindTypeViewHolder) holder;
        String currentType = types.get(position);
        boolean isSelected = selectedPosition == position;

        h.accountType.setText(currentType);

        h.selectIv.setImageResource(isSelected ? R.mipmap.icon_system_selected : R.mipmap.icon_system_not_selected);

        h.mLayout.setOnClickListener(new AdapterClickListener(this, position));
    }

    public class AccountBindTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_bind_type_tv)
        TextView accountType;
        @BindView(R.id.mine_bind_type_select_iv)
        ImageView selectIv;
        @BindView(R.id.mine_bind_type_layout)
        LinearLayout mLayout;

        public AccountBindTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
