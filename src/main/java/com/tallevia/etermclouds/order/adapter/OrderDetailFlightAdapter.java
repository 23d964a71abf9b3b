/*
 * Adapter on BaseAdapter for the flight rows of an order detail. onCreateViewHolder inflates
 * item_order_detail_flight and wraps it in a ViewHolderFlight. That holder's constructor has
 * ButterKnife fill its six TextView fields for airline, flight number, cities and times.
 */
package com.tallevia.etermclouds.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;

import java.util.List;

public class OrderDetailFlightAdapter extends BaseAdapter {

    private transient Context context;

    public OrderDetailFlightAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(List data) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderFlight itemHolder = (ViewHolderFlight) holder;
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row layout's own layout parameters apply.
        View view = getInflater().inflate(R.layout.item_order_detail_flight, parent, false);
        ViewHolderFlight itemHolder = new ViewHolderFlight(view);
        return itemHolder;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. ButterKnife finds
     * its binder under the binary name OrderDetailFlightAdapter$ViewHolderFlight_ViewBinding.
     */
    public class ViewHolderFlight extends RecyclerView.ViewHolder {

        //航空公司
        @BindView(R.id.order_flight_avigation_tv)
        transient TextView orderFlightAvigationTv;
        //航班号
        @BindView(R.id.order_flight_no_tv)
        transient TextView orderFlightNoTv;
        //起飞城市
        @BindView(R.id.order_flight_origin_tv)
        transient TextView orderFlightOriginTv;
        //到达城市
        @BindView(R.id.order_flight_destination_tv)
        transient TextView orderFlightDestinationTv;
        //起飞时间
        @BindView(R.id.order_flight_time_of_take_tv)
        transient TextView orderFlightTimeOfTakeTv;
        //到达时间
        @BindView(R.id.order_flight_time_of_arrival_tv)
        transient TextView orderFlightTimeOfArrivalTv;


        public ViewHolderFlight(View itemView) {
            super(itemView);
            // Must run in the constructor so the annotated fields are set before any bind call
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
