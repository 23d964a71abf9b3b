/*
 * RecyclerView adapter that lists the passengers of an order detail. notifyData stores the list
 * and triggers a full refresh, and getItemCount reads the list's size, treating null as zero. Each
 * bound row shows name and contact number after their labels, and a certificate number masked by
 * maskCertNo. It also shows a certificate type with its codes replaced by localized words, and a
 * marker when the refund flag is "1".
 */
package com.tallevia.etermclouds.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import com.tallevia.etermclouds.order.model.PassengerVO;

import app.di.StringUtils;

import java.util.List;

/**
 * 订单详情乘机人列表适配器
 */
public class OrderDetailPassengersAdapter extends BaseAdapter {
    /**
     * Used only to look up string resources while binding.
     */
    private transient Context context;
    /**
     * Held by reference and replaced whole by notifyData; null until the first call, so the list
     * starts with zero rows.
     */
    private transient List<PassengerVO> passengers;

    public OrderDetailPassengersAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return passengers == null ? 0 : passengers.size();
    }

    public void notifyData(List<PassengerVO> passengers) {
        this.passengers = passengers;
        // Calls RecyclerView's no-argument refresh, not the List overload declared further down.
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolderPassengers itemHolder = (ViewHolderPassengers) holder;
        // RecyclerView binds only positions below getItemCount, so position is always within the
        // list here.
        PassengerVO passenger = passengers.get(position);
        setTextWithPrefix(itemHolder.orderPassengersNameTv, R.string.order_detail_name, passenger.getPsgName());
        setTextWithPrefix(itemHolder.orderPassengersPhoneTv, R.string.order_detail_contacttel, passenger.getContacttel());
        // A null or empty certificate number leaves just the label. Otherwise the number is masked
        // first, for example "E12345678" shows as "E12***678".
        itemHolder.certificateNumberTv.setText(context.getString(R.string.order_detail_cert_no) + (StringUtils.isEmpty(passenger.getCertNo()) ? "" : maskCertNo(passenger.getCertNo())));
        //退票状态为 "1" 时显示
        itemHolder.ticketState.setVisibility("1".equals(passenger.getRefund()) ? View.VISIBLE : View.GONE);
        String certType = passenger.getCertType();
        // With no type, only the plain label is shown; a set type gets a different hint label as
        // its prefix.
        if(TextUtils.isEmpty(certType)) {
            itemHolder.certificateTypeTv.setText(context.getString(R.string.order_detail_certtype));
        } else {
            StringBuilder buffer = new StringBuilder();
            buffer.append(context.getString(R.string.order_detail_certtype_hint));
            // Each code is a regex replaced wherever it appears in the value, so "ID,PP" becomes
            // both localized names with the comma kept.
            certType = certType.replaceAll("ID", context.getString(R.string.order_detail_certtype_id))
                    .replaceAll("PP", context.getString(R.string.order_detail_certtype_ppp))
                    .replaceAll("UU", context.getString(R.string.order_detail_certtype_unrecognized))
                    .replaceAll("NI", context.getString(R.string.order_detail_certtype_nii));
            buffer.append(certType);
            itemHolder.certificateTypeTv.setText(buffer.toString());
        }
    }

    /**
     * 隐藏证件号：多个证件号以逗号分隔，长度超过6位的保留前3位和后3位，中间字符以*代替
     * @param certNo 以逗号分隔的证件号
     * @return 隐藏后的证件号
     */
    private String maskCertNo(String certNo) {
        // split drops trailing empty pieces, so "A," yields one piece, while a leading or middle
        // empty piece is kept.
        String[] splitedCertNo = certNo.split(",");
        StringBuilder buffer = new StringBuilder();
        for(int i = 0; i < splitedCertNo.length; i ++) {
            String certNoTemp = splitedCertNo[i];
            // An empty piece stays empty so its commas stay in place: "A,,B" comes back as "A,,B".
            if(StringUtils.isEmpty(certNoTemp)) {
                certNoTemp = "";
            } else if(certNoTemp.length() > 6) {
                // The first and last three characters stay. \w replaces only letters, digits and
                // underscore, so "AB-12345-XY" becomes "AB-*****-XY", with the dashes kept.
                certNoTemp = certNoTemp.substring(0, 3) +
                        certNoTemp.substring(3, certNoTemp.length() - 3).replaceAll("\\w", "*") +
                        certNoTemp.substring(certNoTemp.length() - 3);
            }
            buffer.append(certNoTemp);
            // A comma goes between pieces only, never after the last one.
            if(i != splitedCertNo.length - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * 将 resPre 对应的文字加上 conStr 设置到 tv 上
     * @param tv 要设置文字的控件
     * @param resPre 前缀的resId
     * @param conStr 后缀，为空时不追加
     */
    private void setTextWithPrefix(TextView tv, int resPre, String conStr) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(context.getString(resPre));
        // A null or empty suffix leaves just the label text on the view.
        if(TextUtils.isEmpty(conStr)) {
            buffer.append("");
        } else {
            buffer.append(conStr);
        }
        tv.setText(buffer.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = getInflater().inflate(R.layout.item_order_detail_passengers, parent, false);
        ViewHolderPassengers itemHolder = new ViewHolderPassengers(view);
        return itemHolder;
    }

    @Override
    public void notifyDataSetChanged(List data) {
    }

    public class ViewHolderPassengers extends RecyclerView.ViewHolder {

        @BindView(R.id.order_passengers_name_tv)
        transient TextView orderPassengersNameTv;
        @BindView(R.id.order_passengers_phone_tv)
        transient TextView orderPassengersPhoneTv;
        @BindView(R.id.order_passengers_certificate_type_tv)
        transient TextView certificateTypeTv;
        @BindView(R.id.order_passengers_certificate_number_tv)
        transient TextView certificateNumberTv;
        @BindView(R.id.price_info)
        transient TextView ticketState;

        public ViewHolderPassengers(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
