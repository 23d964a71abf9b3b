/*
 * RecyclerView adapter for the pop-up list of TYBindedTwtReprotModel entries. setDatas stores the
 * list and refreshes every row. onBindViewHolder highlights the in-use entry, shows either an
 * auditing label or the remaining flow styled by BlackUtil.SetFlowColor, and shows used packets
 * only when they are valid. Row clicks reach the base class listener with the row position, except
 * on rows under audit.
 */
package com.tallevia.etermclouds.blackscreen.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

import account.AccountDisplayFormatter;

import java.util.List;

import app.idcard.CommonUtils;

import androidx.core.content.ContextCompat;

public class PopuOperatarAdapter extends BaseAdapter<PopuOperatarAdapter.PopuOperatarHolder> {


    private Context context;
    private List<TYBindedTwtReprotModel> mDatas;
    private BlackUtil mBlackUtil;


    public PopuOperatarAdapter(Context context) {
        super(context);
        this.context = context;
        mBlackUtil = new BlackUtil();
    }

    @Override
    public void notifyDataSetChanged(List<String> list) {
    }

    /**
     * Only the position reaches the listener; nothing happens when no listener is set.
     */
    private void notifyItemClick(final int position, final View view) {
        if (this.mOnItemClickListener != null) {
            this.mOnItemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be attached before setDatas is called.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setDatas(List<TYBindedTwtReprotModel> mModelList) {
        // The list is kept by reference, so changes made to it elsewhere show only after another
        // refresh.
        this.mDatas = mModelList;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PopuOperatarHolder holder, int position) {
        TYBindedTwtReprotModel bean = mDatas.get(position);

        // Each of these views gets both states through a ternary, so a recycled holder never keeps
        // the previous row's highlight.
        boolean isUsing = "1".equals(bean.isUsing());
        // INVISIBLE rather than GONE keeps the icon's space in the row layout.
        holder.popuCheckIconImageview.setVisibility(isUsing ? View.VISIBLE : View.INVISIBLE);
        holder.popuOperatarItemLayout.setBackgroundColor(ContextCompat.getColor(context, isUsing ? R.color.colorPrimary : R.color.common_white));
        holder.popuOperatarTextview.setTextColor(isUsing ? Color.WHITE : ContextCompat.getColor(context, R.color.blackscreen_black));
        holder.popuTwtUsedFlowTextview.setTextColor(isUsing ? Color.WHITE : ContextCompat.getColor(context, R.color.blackscreen_black));
        String office = AccountDisplayFormatter.getInstance().format(bean);
        holder.popuOperatarTextview.setText(office);
        // The integer check guards parseLong inside SetFlowColor; for example, "12.5" or "abc"
        // leaves the flow text blank.
        boolean isFlow = !TextUtils.isEmpty(bean.getSurplusFlow()) && CommonUtils.isIntegerString(bean.getSurplusFlow());
        // Status "0" means under audit: the gray auditing label replaces the flow text, and
        // the click listener is cleared in this bind.
        if ("0".equals(bean.getStatus())) {
            holder.popuOperatarItemLayout.setOnClickListener(null);
            holder.popuOperatarFlowTextview.setText(R.string.apply_auditing);
            holder.popuOperatarFlowTextview.setTextColor(context.getResources().getColor(R.color.common_gray_font_color));
        } else {
            // The lambda captures the position at bind time.
            holder.popuOperatarItemLayout.setOnClickListener(view -> notifyItemClick(position, view));
            if (isFlow) {
                mBlackUtil.SetFlowColor(holder.popuOperatarFlowTextview, bean.getSurplusFlow(), context, isUsing);
            } else {
                // Clears text that a recycled row may still show from an earlier entry.
                holder.popuOperatarFlowTextview.setText("");
            }
        }
        // Used packets show only for a non-negative long: "250" becomes the flow_used text, while
        // "-1", "abc" or null hide the view.
        if (bean.getUsedPackets() != null) {
            try {
                if (Long.parseLong(bean.getUsedPackets()) < 0) {
                    holder.popuTwtUsedFlowTextview.setVisibility(View.GONE);
                } else {
                    holder.popuTwtUsedFlowTextview.setText(context.getString(R.string.flow_used, bean.getUsedPackets()));
                    holder.popuTwtUsedFlowTextview.setVisibility(View.VISIBLE);
                }
            } catch (NumberFormatException e) {
                holder.popuTwtUsedFlowTextview.setVisibility(View.GONE);
            }
        } else {
            holder.popuTwtUsedFlowTextview.setVisibility(View.GONE);
        }

    }

    @Override
    public PopuOperatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // RecyclerView attaches it itself.
        return new PopuOperatarHolder(LayoutInflater.from(context).inflate(R.layout.popu_operatar_item, parent, false));
    }

    class PopuOperatarHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.popu_check_icon_imageview)
        ImageView popuCheckIconImageview;
        @BindView(R.id.popu_operatar_textview)
        TextView popuOperatarTextview;
        @BindView(R.id.popu_operatar_flow_textview)
        TextView popuOperatarFlowTextview;
        @BindView(R.id.popu_twt_used_flow_textview)
        TextView popuTwtUsedFlowTextview;
        @BindView(R.id.popu_operatar_item_layout)
        RelativeLayout popuOperatarItemLayout;

        public PopuOperatarHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields through the generated binding; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
        }
    }

}
