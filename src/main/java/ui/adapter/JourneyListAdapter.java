/*
 * Binds a list of trip report models to RecyclerView rows, filling four text fields and two status
 * badges per row. setJourneys replaces the list and redraws every row, and a null list shows no
 * rows.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.main.model.TYTripListReprotModel;

import java.util.List;

/**
 * 行程列表的适配器
 */
public class JourneyListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null: getItemCount then reports 0, so no bind is requested.
     */
    private transient List<TYTripListReprotModel> journeys;

    public JourneyListAdapter(List<TYTripListReprotModel> journeys, Context context) {
        this.context = context;
        this.journeys = journeys;
    }

    public void setJourneys (List<TYTripListReprotModel> journeys) {
        this.journeys = journeys;
        // notifyDataSetChanged rebinds every visible row because no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return journeys == null ? 0 : journeys.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JourneyViewHolder viewHolder = (JourneyViewHolder)holder;
        TYTripListReprotModel journey = journeys.get(position);

        //设置内容
        viewHolder.title.setText(journey.getDescrpt());
        // Every text field is set on each bind because a recycled holder keeps the previous row's
        // values.
        viewHolder.personName.setText(journey.getPassengerName());
        viewHolder.createTime.setText(context.getString(R.string.order_create_time) + journey.getCreateTime());
        viewHolder.pnr.setText(WFXApplication.getInstance().getString(R.string.order_detail_pnr) + journey.getPnr());

        //设置标签状态
        boolean isShared = "1".equals(journey.getIsShareQrcode()) || "1".equals(journey.getIsSendMail());
        // Flags count as set only when equal to "1", and any other value, including null, counts
        // as not set. For isShareQrcode "0" and isSendMail "1", isShared is true and the green
        // badge is hidden. Both badge visibilities are set on each bind so a recycled row keeps no
        // stale badge.
        viewHolder.greenBadge.setVisibility(isShared ? View.GONE : View.VISIBLE);
        boolean isOverDue = "1".equals(journey.getIsOverdue());
        viewHolder.redBadge.setVisibility(isOverDue ? View.VISIBLE : View.GONE);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.journey_list_item, parent, false);
        return new JourneyViewHolder(itemView);
    }

    /**
     * Looks up the row's views once at creation so binding does not repeat findViewById.
     */
    public static class JourneyViewHolder extends RecyclerView.ViewHolder {
        private transient TextView title;     // 标题（行程描述）
        private transient TextView personName; // 出行人
        private transient TextView createTime; // 创建时间
        private transient TextView pnr;        // PNR
        private transient TextView redBadge;   // 已过期标记
        private transient TextView greenBadge; // 未分享且未发送邮件时显示的标记

        public JourneyViewHolder(@NonNull View itemView) {
            super(itemView);
            // 绑定 UI 组件
            title = itemView.findViewById(R.id.journey_title);
            personName = itemView.findViewById(R.id.journey_person_name);
            createTime = itemView.findViewById(R.id.journey_create_time);
            pnr = itemView.findViewById(R.id.journey_pnr);
            redBadge = itemView.findViewById(R.id.red_oval_ic);
            greenBadge = itemView.findViewById(R.id.green_oval_ic);
        }
    }

}
