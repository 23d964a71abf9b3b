/*
 * Shows stored commands as rows, each with a text and a delete icon, and keeps the local database
 * in step when a row is removed. Binding attaches a kind 0 BlackSelfClickListener to the text and
 * a kind 1 listener to the icon. Text clicks come back through handleItemClick to the registered
 * item listener, and icon clicks through handleDeleteClick to onDeleteClick. A deletion first
 * removes the row from the in-memory list, then deletes the matching StoredRecord through an
 * ORMLite DAO, then redraws the whole list.
 */
package com.tallevia.etermclouds.blackscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.dao.Dao;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.db.OrmDatabaseHelper;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;

import model.StoredRecord;

import java.sql.SQLException;
import java.util.List;

import app.util.Logger;

import app.di.AndroidUtils;

public class BlackSelfAdapter extends BaseAdapter<BlackSelfAdapter.BlackSelfViewHolder> {
    private transient List<StoredRecord> mData;

    public BlackSelfAdapter(List<StoredRecord> data, Context context) {
        super(context);
        mData = data;
    }

    /**
     * Finds rows whose cmd column equals the text and deletes only the first, so if two rows store
     * the same command, one stays in the database. An SQLException is only logged, and the
     * in-memory removal already done by the caller stands.
     */
    private void deleteSelfCmd(String cmd) {
        try {
            Dao dao = OrmDatabaseHelper.getInstance(mContext).getDao(StoredRecord.class);
            List matches = dao.queryForEq("cmd", cmd);
            boolean empty = AndroidUtils.isNullOrEmpty(matches);
            if (!empty) {
                Object first = matches.get(0);
                dao.delete(first);
            }
        }
        catch (SQLException e) {
            Logger.errorWithCaller(e.getMessage());
        }
    }

    private void onCmdClick(int position, View view) {
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(position);
    }

    private void onDeleteClick(int position, View view) {
        // Removing shifts every later item down by one; for example, deleting index 1 of 3 moves
        // the old index 2 to index 1.
        String cmd = mData.remove(position).getCmd();
        deleteSelfCmd(cmd);
        // A full refresh rebinds every row, which replaces the listeners whose captured positions
        // went stale after the removal.
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged(List<String> payload) {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    public void notifyData(List<StoredRecord> data) {
        mData = data;
        super.notifyDataSetChanged();
    }

    @Override
    public BlackSelfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.black_self_item, parent, false);
        BlackSelfViewHolder holder = new BlackSelfViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(BlackSelfViewHolder holder, int position) {
        StoredRecord self = mData.get(position);
        holder.cmd.setText(self.getCmd());
        holder.cmd.setOnClickListener(new BlackSelfClickListener(this, position, 0));
        holder.delete.setOnClickListener(new BlackSelfClickListener(this, position, 1));
    }

    public static void handleItemClick(BlackSelfAdapter adapter, int position, View view) {
        adapter.onCmdClick(position, view);
    }

    public static void handleDeleteClick(BlackSelfAdapter adapter, int position, View view) {
        adapter.onDeleteClick(position, view);
    }

    public static class BlackSelfViewHolder extends RecyclerView.ViewHolder {
        transient TextView cmd;
        transient ImageView delete;

        public BlackSelfViewHolder(View itemView) {
            super(itemView);
            cmd = (TextView) itemView.findViewById(R.id.black_self_cmd);
            delete = (ImageView) itemView.findViewById(R.id.black_self_delete);
        }
    }
}
