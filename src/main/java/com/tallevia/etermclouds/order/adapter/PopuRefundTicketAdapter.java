/*
 * Lists refund lines in a popup, either as refund fees per passenger or as per-passenger refund
 * results. Each setter stores its list together with a mode and refreshes. getItemCount and
 * onBindViewHolder then read whichever list that mode selects, so the most recent setter call
 * decides what is shown.
 */
package com.tallevia.etermclouds.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import com.tallevia.etermclouds.order.model.RetTktFeeInfo;
import com.tallevia.etermclouds.order.model.RetTktStatus;

import java.util.List;

public class PopuRefundTicketAdapter extends BaseAdapter {
    private Context context;
    private List<RetTktFeeInfo> feeInfos;
    private List<RetTktStatus> statusList;
    /**
     * 0表示显示退票费用信息，其他值显示退票结果
     */
    private int mode;

    public PopuRefundTicketAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The mode argument, not which setter is called, picks the list. For example,
     * setFeeInfos(list, 1) makes rows come from statusList, which gives zero rows while statusList
     * is null.
     */
    public void setFeeInfos(List<RetTktFeeInfo> feeInfos, int mode) {
        this.feeInfos = feeInfos;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setStatusList(List<RetTktStatus> statusList, int mode) {
        this.statusList = statusList;
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Ignores its list and refreshes nothing; data changes only through the two setters.
     */
    @Override
    public void notifyDataSetChanged(List items) {

    }

    @Override
    public int getItemCount() {
        if (mode == 0) {
            return feeInfos == null ? 0 : feeInfos.size();
        } else {
            return statusList == null ? 0 : statusList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopuOperatarHolder operatarHolder = (PopuOperatarHolder) holder;
        if (mode == 0) {
            RetTktFeeInfo ticketInfo = feeInfos.get(position);
            // Each line is a localized label with the value appended as text.
            operatarHolder.nameText.setText(context.getString(R.string.ticket_refund_name) + ticketInfo.getPsgName());
            operatarHolder.priceText.setText(context.getString(R.string.ticket_refund_price) + ticketInfo.getRetNetMoney());
        } else {
            RetTktStatus statusInfo = statusList.get(position);
            operatarHolder.nameText.setText(context.getString(R.string.ticket_refund_name) + statusInfo.getName());
            boolean isSuccess = statusInfo.isSuccess();
            // A successful refund shows the fixed success string; otherwise the row shows the
            // reason given for that passenger.
            operatarHolder.priceText.setText(isSuccess ?
                    context.getString(R.string.order_refound_success) :
                    statusInfo.getReason());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopuOperatarHolder(LayoutInflater.from(context).inflate(R.layout.popu_refund_ticket_item, parent, false));
    }

    class PopuOperatarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.popu_name_textview)
        TextView nameText;
        @BindView(R.id.popu_price_textview)
        TextView priceText;
        @BindView(R.id.popu_refund_layout)
        RelativeLayout popuItemLayout;

        public PopuOperatarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
