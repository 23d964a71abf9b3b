/*
 * Lists reminder history, one row per ReminderVO showing its finish time and a reminder text.
 * Recycled rows are reused through a view holder kept in the row's tag.
 */
package com.tallevia.etermclouds.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.order.model.ReminderVO;

import java.util.List;

import order.DateTimeUtils;

public class ReminderHistoryAdapter extends BaseAdapter {
    private transient Context context;
    private transient List<ReminderVO> reminders;/*提醒历史*/

    /**
     * The list must be non-null, because getCount reads its size directly.
     */
    public ReminderHistoryAdapter( List<ReminderVO> reminders,Context context) {

        this.reminders = reminders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return reminders.size();
    }

    @Override
    public Object getItem(int i) {
        return reminders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        HistoryViewHolder historyViewHolder = null;
        if (view==null){
            historyViewHolder = new HistoryViewHolder();
            // Inflating with a null parent means the layout_ attributes on the row's root element
            // are ignored.
            view= LayoutInflater.from(context).inflate(R.layout.item_history_time,null);
            historyViewHolder.statusView = (TextView) view.findViewById(R.id.history_status);
            historyViewHolder.contentView = (TextView) view.findViewById(R.id.history_content);
            view.setTag(historyViewHolder);
        }else {
            historyViewHolder = (HistoryViewHolder) view.getTag();
        }
        // The finish time is reformatted by DateTimeUtils.formatDateWithPattern using the two
        // patterns. The content text comes from getRemindStringRes for the status and success
        // pair.
        historyViewHolder.statusView.setText(DateTimeUtils.formatDateWithPattern(reminders.get(position).getFinishTime(),"yyyy-MM-dd HH:mm","yyyy-MM-dd"));
        historyViewHolder.contentView.setText(DateTimeUtils.getRemindStringRes(reminders.get(position).getStatus(), reminders.get(position).getSuccess()));
        return view;
    }

    /**
     * Caches the two TextViews so that a recycled row can skip findViewById.
     */
    static class HistoryViewHolder {
        transient TextView statusView;//完成日期
        transient TextView contentView;//提醒内容
    }
}
