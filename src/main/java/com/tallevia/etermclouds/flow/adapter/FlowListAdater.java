/*
 * Binds a list of contract configurations to rows showing a name, amounts and an apply-state
 * label. Data enters only through notifyData, which swaps the list and redraws; the inherited
 * list-taking refresh is overridden to do nothing. Each bind fills the text through CommonUtils
 * helpers and picks the label's colors and text from the apply state.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.flow.model.ContractConfigVO;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import app.di.AndroidUtils;
import app.qr.CommonUtils;

import java.util.List;

public class FlowListAdater extends BaseAdapter {

    private Context context;

    private List<ContractConfigVO> items;

    public FlowListAdater(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void notifyDataSetChanged(List list) {

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return AndroidUtils.isNullOrEmpty(items) ? 0 : items.size();
    }

    public void notifyData(List<ContractConfigVO> items){
        this.items=items;
        this.notifyDataSetChanged();
    }
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlowViewHoder viewHoder = (FlowViewHoder) holder;
        // When the helper yields null, nothing in the row is set.
        ContractConfigVO data = (ContractConfigVO) CommonUtils.getInstance().getItem(items,position);
        if (data!= null){
            viewHoder.setName.setText(CommonUtils.getInstance().nullToEmpty(data.getConfigName()));
            viewHoder.setFlow.setText(CommonUtils.getInstance().formatIfValid(context.getString(R.string.flow_number),data.getPacketsLimitSum()));
            // The batch time is turned into a string by concatenation before formatting.
            viewHoder.setPayNumber.setText(CommonUtils.getInstance().formatIfValid(context.getString(R.string.flow_pay_number),data.getConfigBatchTime()+""));
            viewHoder.setMoney.setText(CommonUtils.getInstance().formatIfValid(context.getString(R.string.flow_pay_money),data.getConfigPrice()));
            viewHoder.setPayMoney.setText(CommonUtils.getInstance().formatIfValid(context.getString(R.string.flow_payable_money),data.getMoneySum()));
            // Both switches below dispatch on this string, so it must not be null.
            String applyState = CommonUtils.getInstance().nullToEmpty(data.getApplyState());
            // Background and text color of the state label follow the apply state
            int stateBackground;
            int stateColor;
            // Example: state 2, 4 or 6 gives the red pair; 5 and any unlisted value fall to the
            // grey pair.
            switch (applyState) {
                case "1":
                case "3":
                    stateBackground = R.drawable.corners_4090fe_11;
                    stateColor = R.color.color_4090FE;
                    break;
                case "2":
                case "4":
                case "6":
                    stateBackground = R.drawable.corners_ff3f3f_11;
                    stateColor = R.color.color_FF3F3F;
                    break;
                default:
                    stateBackground = R.drawable.corners_d0d0d0_11;
                    stateColor = R.color.color_7D7D7D;
                    break;
            }
            // Context.getDrawable(int) needs API 21; the NewApi suppression on this method keeps
            // lint from flagging it.
            viewHoder.setState.setBackground(context.getDrawable(stateBackground));
            viewHoder.setState.setTextColor(ContextCompat.getColor(context, stateColor));
            int stateText;
            // The text mapping differs from the color one: 1 or 3 shows flow_state_1, 5 shows
            // flow_state_3, and 2, 4 and 6 share flow_state_2 with every other value. Example:
            // state 5 is grey with flow_state_3.
            switch (applyState) {
                case "1":
                case "3":
                    stateText = R.string.flow_state_1;
                    break;
                case "5":
                    stateText = R.string.flow_state_3;
                    break;
                default:
                    stateText = R.string.flow_state_2;
                    break;
            }
            viewHoder.setState.setText(context.getString(stateText));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML root's layout parameters are not applied relative to
        // the RecyclerView.
        View view=LayoutInflater.from(context).inflate(R.layout.flow_list_item,null);
        return new FlowViewHoder(view) ;
    }

    class FlowViewHoder extends RecyclerView.ViewHolder {

        public FlowViewHoder(View root) {
            super(root);
            // Hands the holder to the generated binding class, which fills the six fields below.
            ButterKnife.bind(this,root);
        }
        @BindView(R.id.set_name)
        TextView setName;

        @BindView(R.id.set_state)
        TextView setState;

        @BindView(R.id.set_flow)
        TextView setFlow;

        @BindView(R.id.set_pay_number)
        TextView setPayNumber;

        @BindView(R.id.set_money)
        TextView setMoney;

        @BindView(R.id.set_pay_money)
        TextView setPayMoney;

    }
}
