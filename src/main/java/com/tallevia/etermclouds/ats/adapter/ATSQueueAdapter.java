/*
 * Shows a list of strings in a RecyclerView, one row per string. onCreateViewHolder inflates a row
 * layout, and the holder binds its views through ButterKnife. onBindViewHolder puts the string
 * into the name text. A tap on the row layout reports that row's position to the listener passed
 * to the constructor. The list is kept by reference, not copied.
 */
package com.tallevia.etermclouds.ats.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;

import java.util.List;

public class ATSQueueAdapter extends RecyclerView.Adapter<ATSQueueAdapter.ViewHolder> {

    private transient List<String> items;
    private transient OnItemClickListener listener;

    public ATSQueueAdapter(List<String> itemList, OnItemClickListener listener) {
        items = itemList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created and onBindViewHolder never reads it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = items.get(position);
        holder.mNameTV.setText(name);

        // The lambda keeps the position given at this bind, so the row must be rebound before a
        // tap reports a different index.
        holder.mLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ats_order_item, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ats_order_layout)
        transient LinearLayout mLayout;
        @BindView(R.id.ats_order_name)
        transient TextView mNameTV;

        public ViewHolder(View view) {
            super(view);
            // Fills mLayout and mNameTV from the row view through the generated binding.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * The position is an index into the list passed to the constructor.
         */
        void onItemClick(int position);
    }

}
