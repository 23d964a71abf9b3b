/*
 * Shows a list of CmdHistory entries as rows of command text and reports which row was tapped.
 * Each bind attaches a kind 0 AdapterClickListener to the text. Its click comes back through
 * handleItemClick and onCmdClick to the item listener held by BaseAdapter. notifyData replaces the
 * whole list.
 */
package com.tallevia.etermclouds.blackscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;

import java.util.List;

import model.CmdHistory;

public class BlackHistoryAdapter extends BaseAdapter<BlackHistoryAdapter.BlackHistoryViewHolder> {
    private transient List<CmdHistory> mData;

    public BlackHistoryAdapter(List<CmdHistory> data, Context context) {
        super(context);
        mData = data;
    }

    private void onCmdClick(int position, View view) {
        // Does nothing when no listener is registered, so taps made before setup are dropped.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder from being called while
        // mData is null.
        if (mData == null)
            return 0;
        return mData.size();
    }

    public void notifyData(List<CmdHistory> data) {
        mData = data;
        super.notifyDataSetChanged();
    }

    @Override
    public BlackHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.black_history_item, parent, false);
        BlackHistoryViewHolder holder = new BlackHistoryViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(BlackHistoryViewHolder holder, int position) {
        CmdHistory history = mData.get(position);
        holder.cmd.setText(history.getCmd());
        // A new listener is made on each bind and carries this position, so a recycled row reports
        // its current index.
        holder.cmd.setOnClickListener(new AdapterClickListener(this, position));
    }

    public static void handleItemClick(BlackHistoryAdapter adapter, int position, View view) {
        adapter.onCmdClick(position, view);
    }

    @Override
    public void notifyDataSetChanged(List<String> list) {}

    public static class BlackHistoryViewHolder extends RecyclerView.ViewHolder {
        transient TextView cmd;

        public BlackHistoryViewHolder(View itemView) {
            super(itemView);
            cmd = (TextView) itemView.findViewById(R.id.black_history_cmd);
        }
    }
}
