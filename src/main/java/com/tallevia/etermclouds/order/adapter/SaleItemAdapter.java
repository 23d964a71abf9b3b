/*
 * Binds SaleItemVO orders into admin rows showing order number, state text, segments and
 * passengers, with no action buttons or read tracking. Rows with segments get a nested
 * OrderRemindAdapter with reminder icons hidden. Both a row click and a segment click open the
 * order's detail through OrderAdminFragment.openOrderDetail. The listener must be an AdminCallback
 * whose target is an OrderAdminFragment, since both handlers cast it that way.
 */
package com.tallevia.etermclouds.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AndroidUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.adapter.AdapterClickListener;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import com.tallevia.etermclouds.order.AdminCallback;
import com.tallevia.etermclouds.order.AutoGridLinearLayoutManager;
import com.tallevia.etermclouds.order.OrderAdminFragment;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import androidx.core.content.ContextCompat;
import order.OrderHelper;

import java.util.List;

public class SaleItemAdapter extends BaseAdapter {
    private transient Context context;
    private transient List<SaleItemVO> saleItems;
    private transient OnSaleItemClickListener listener;

    public SaleItemAdapter(List<SaleItemVO> items, Context context) {
        super(context);
        this.saleItems = items;
        this.context = context;
    }

    public void setListener(OnSaleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list reference and rebinds every row.
     */
    public void setSaleItems(List<SaleItemVO> saleItems) {
        this.saleItems = saleItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return saleItems == null ? 0 : saleItems.size();
    }

    /**
     * Ignores the passed list and refreshes all rows from saleItems.
     */
    @Override
    public void notifyDataSetChanged(List items) {
        super.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_admin_list_item, parent, false);
        return new SaleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SaleItemViewHolder holderItem = (SaleItemViewHolder) holder;
        SaleItemVO item = saleItems.get(position);
        holderItem.nameText.setText(item.getOrderNo());
        // The title color is fixed here, unlike OrderListAdapter, where it follows the read flags.
        holderItem.nameText.setTextColor(ContextCompat.getColor(context, R.color.order_title_color));
        holderItem.statusText.setText(OrderHelper.getInstance().getOrderStateText(item.getOrdState()));
        holderItem.segmentText.setText(item.getSegments());
        holderItem.passengerText.setText(item.getPassengers());

        // Both branches set visibility, adapter and touch listener, so a recycled row never keeps
        // the previous order's remind list.
        if (!AndroidUtils.isNullOrEmpty(item.getSegmentVOList())) {
            holderItem.segmentText.setVisibility(View.GONE);
            holderItem.remindList.setLayoutManager(new AutoGridLinearLayoutManager(context, 2));
            OrderRemindAdapter adapter = new OrderRemindAdapter(context);
            adapter.setItemActionListener((pos, item1) -> onRemindItemClick(this, position, pos, item1));
            holderItem.remindList.setAdapter(adapter);
            // false hides every segment's status icon in admin rows.
            adapter.setSegments(item.getSegmentVOList(), false);
            // A touch released over the segment list clicks the row's layout, so touching the
            // segments behaves like tapping the row.
            holderItem.remindList.setOnTouchListener(new RemindTouchListener(holderItem));
        } else {
            holderItem.segmentText.setVisibility(View.VISIBLE);
            holderItem.remindList.setAdapter(null);
            holderItem.remindList.setOnTouchListener(null);
        }
        holderItem.orderLayout.requestFocus();
        holderItem.orderLayout.setOnClickListener(new AdapterClickListener(this, position));
    }

    /**
     * Opens the detail for the order at pos; nothing happens without a listener.
     */
    public static void onItemClick(SaleItemAdapter adapter, int pos, View view) {
        if (adapter.listener != null) {
            OrderAdminFragment.openOrderDetail((OrderAdminFragment) ((AdminCallback) adapter.listener).target, pos);
        }
    }

    /**
     * segmentPos and item are not read, so a segment click opens the same detail as its row.
     */
    public static void onRemindItemClick(SaleItemAdapter adapter, int orderPos, int segmentPos, Object item) {
        if (adapter.listener != null) {
            OrderAdminFragment.openOrderDetail((OrderAdminFragment) ((AdminCallback) adapter.listener).target, orderPos);
        }
    }

    public interface OnSaleItemClickListener {
    }

    /**
     * orderLayout is read by RemindTouchListener in the same package, which relies on its
     * package-level access.
     */
    public static class SaleItemViewHolder extends RecyclerView.ViewHolder {
        transient TextView nameText;
        transient TextView statusText;
        transient TextView segmentText;
        transient TextView passengerText;
        transient LinearLayout orderLayout;
        transient RecyclerView remindList;

        public SaleItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.order_item_name);
            statusText = itemView.findViewById(R.id.order_item_status);
            segmentText = itemView.findViewById(R.id.order_item_or);
            passengerText = itemView.findViewById(R.id.order_item_passenger);
            orderLayout = itemView.findViewById(R.id.order_layout);
            remindList = itemView.findViewById(R.id.remind_layout);
        }
    }
}
