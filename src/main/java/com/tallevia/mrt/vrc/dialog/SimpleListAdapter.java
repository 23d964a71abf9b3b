/*
 * Binds the shared params.items list to rows that show each item's text and a check icon that is
 * visible only for checked items. Each bind attaches a new ItemClickListener, which either toggles
 * checks or reports the tapped item. The Done button reads the result back through
 * getSelectedItems. The adapter reads params on every call, so changes to the shared list show up
 * after notifyDataSetChanged.
 */
package com.tallevia.mrt.vrc.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter extends RecyclerView.Adapter {

    /**
     * This is the same SingleParams object the dialog holds, so both share the items, the listener
     * and the colors.
     */
    VRCDropListView.SingleParams params;

    public SimpleListAdapter(VRCDropListView.SingleParams params) {
        this.params = params;
    }

    /**
     * 获取已经选中的数据项
     */
    public List<VRCDropListView.ListItem> getSelectedItems() {
        // Returns a new list in item order; empty, never null, when nothing is checked or no items
        // are set.
        List<VRCDropListView.ListItem> selected = new ArrayList<>();
        List<VRCDropListView.ListItem> items = params.items;
        for (int i = 0; items != null && i < items.size(); i++) {
            VRCDropListView.ListItem listItem = items.get(i);
            if (listItem.isChecked()) {
                selected.add(listItem);
            }
        }
        return selected;
    }


    @Override
    public int getItemCount() {
        // A null items list shows as an empty list instead of failing.
        return params.items == null ? 0 : params.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        VRCDropListView.ListItem item = params.items.get(position);
        if (params != null) {
            viewHolder.label.setTextColor(ContextCompat.getColor(params.context, params.itemTextColor));
            viewHolder.checkIcon.setImageResource(params.checkIcon);
        }
        viewHolder.label.setText(item.getText());
        viewHolder.checkIcon.setImageResource(params.checkIcon);
        // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned whether or
        // not a row is checked.
        viewHolder.checkIcon.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
        // Rows are recycled, so the click listener is replaced on each bind to point at the item
        // now at this position.
        viewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // it itself.
        View view = LayoutInflater.from(params.context).inflate(R.layout.dialog_simple_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView checkIcon;
        LinearLayout itemLayout;


        public ItemViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.simple_list_dialog_item_textview);
            checkIcon = (ImageView) itemView.findViewById(R.id.simple_list_dialog_item_imageview);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.simple_list_dialog_item_layout);
        }
    }

}
