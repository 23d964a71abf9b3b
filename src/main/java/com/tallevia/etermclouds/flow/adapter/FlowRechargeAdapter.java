/*
 * Lists recharge configurations with a count per row and minus and plus icons. The list arrives
 * through notifyDataSetChanged(List). Each bind attaches FlowRechargeClickListener instances that
 * call back into the static click handlers, which forward the row position to the listener cast to
 * FlowAdministrationFragment.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.flow.FlowAdministrationFragment;
import com.tallevia.etermclouds.flow.model.ConfigVO;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import app.di.AndroidUtils;
import app.qr.CommonUtils;

import java.util.List;

public class FlowRechargeAdapter extends BaseAdapter {

    private Context context;

    private List<ConfigVO> items;

    private OnRechargeActionListener listener;

    public FlowRechargeAdapter(Context context,OnRechargeActionListener listener) {
        super(context);
        this.listener = listener;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return AndroidUtils.isNullOrEmpty(items) ? 0 : items.size();
    }

    @Override
    public void notifyDataSetChanged(List list) {
        // Replaces the list outright and redraws all rows.
        this.items=list;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHoder viewHoder = (ViewHoder) holder;
        ConfigVO data = (ConfigVO) CommonUtils.getInstance().getItem(items,position);
        if (data != null){
            viewHoder.mFlowNumber.setText(CommonUtils.getInstance().nullToEmpty(data.getPacketsLimit()));
            viewHoder.mFlowPrice.setText(CommonUtils.getInstance().nullToEmpty(data.getSellPrice()));
            // The count is shown as the string form of getNumber.
            viewHoder.mFlowCheckNunber.setText(data.getNumber()+"");
            // Position is captured at bind time, so the listener reports the row as of its last
            // bind; action 0 is reduce and 1 is push.
            viewHoder.mReduce.setOnClickListener(new FlowRechargeClickListener(this,position,0));
            viewHoder.mPush.setOnClickListener(new FlowRechargeClickListener(this,position,1));

        }

    }

    public static void  onReduceClick(final FlowRechargeAdapter adapter,final int position,final View target){
        // The listener must be a FlowAdministrationFragment, because the interface declares no
        // methods and the call goes through a cast; a null listener makes the click do nothing.
        if (adapter.listener != null){
            ((FlowAdministrationFragment) adapter.listener).decreaseNumber(position);
        }
    }
    public static void  onPushClick(final FlowRechargeAdapter adapter,final int position,final View target){
        if (adapter.listener != null){
            ((FlowAdministrationFragment) adapter.listener).increaseNumber(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's XML layout parameters are not resolved against
        // the list.
        View view =LayoutInflater.from(context).inflate(R.layout.item_flow_recharge,null);
        return new ViewHoder(view);
    }

    class ViewHoder extends RecyclerView.ViewHolder {

        public ViewHoder(View root) {
            super(root);
            ButterKnife.bind(this,root);
        }
        @BindView(R.id.reduce)
        ImageView mReduce;

        @BindView(R.id.flow_number)
        TextView mFlowNumber;

        @BindView(R.id.flow_price)
        TextView mFlowPrice;

        @BindView(R.id.flow_check_number)
        TextView mFlowCheckNunber;

        @BindView(R.id.push)
        ImageView mPush;

    }

    /**
     * Marker type with no methods; the click handlers need its implementation to be
     * FlowAdministrationFragment.
     */
    public interface OnRechargeActionListener{
    }
}
