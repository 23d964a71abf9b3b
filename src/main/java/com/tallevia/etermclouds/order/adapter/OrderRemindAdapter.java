/*
 * Shows an order's flight segments as small items, each with its segment text and a reminder icon
 * whose image follows the segment status. The owner passes in the list and a showRemind switch
 * through setSegments, and receives segment clicks through the OnItemActionListener. Each item's
 * click listener is built from this adapter and the item's position.
 */
package com.tallevia.etermclouds.order.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import com.tallevia.etermclouds.order.model.SegmentVO;

import java.util.List;

public class OrderRemindAdapter extends BaseAdapter {
    private OnItemActionListener itemActionListener;
    private List<SegmentVO> segments;
    /**
     * When false, every status icon is hidden; it is set together with the list so both change in
     * one refresh.
     */
    private boolean showRemind;

    public OrderRemindAdapter(Context context) {
        super(context);
    }

    // 点击航段时把航段交给监听器
    public static void onItemClick(OrderRemindAdapter adapter, int position, View view) {
        OnItemActionListener listener = adapter.itemActionListener;
        if (listener != null) {
            // position must still be valid for the list from the last setSegments call.
            listener.onItemAction(position, adapter.segments.get(position));
        }
    }

    public void setSegments(List<SegmentVO> segments, boolean showRemind) {
        this.segments = segments;
        this.showRemind = showRemind;
        super.notifyDataSetChanged();
    }

    public void setItemActionListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public int getItemCount() {
        return segments == null ? 0 : segments.size();
    }

    /**
     * Ignores the list and refreshes nothing; data changes only through setSegments.
     */
    @Override
    public void notifyDataSetChanged(List items) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_order_remind, parent, false);
        return new ViewHolderFlight(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderFlight holderF = (ViewHolderFlight) holder;
        holderF.oneOrName.setText(segments.get(position).getSegment());
        holderF.oneOrStatus.setVisibility(showRemind ? View.VISIBLE : View.GONE);
        // Status "1" shows the open-remind icon; any other value, null included, shows the closed
        // one, since TextUtils.equals handles null.
        holderF.oneOrStatus.setImageResource(TextUtils.equals("1", segments.get(position).getSegmentStatus()) ? R.mipmap.ic_open_remind : R.mipmap.ic_close_remind);
        holderF.remindLeft.setOnClickListener(new AdapterClickListener(this, position));
    }

    public class ViewHolderFlight extends RecyclerView.ViewHolder {
        @BindView(R.id.one_or_name)
        TextView oneOrName;
        @BindView(R.id.one_or_status)
        ImageView oneOrStatus;
        @BindView(R.id.remind_left)
        LinearLayout remindLeft;

        public ViewHolderFlight(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
