/*
 * Backs a RecyclerView with a list of items shown through a single data-binding layout. Each view
 * holder inflates getLayoutRes and keeps its binding. onBindViewHolder hands that binding,
 * together with the item at the position, to bindItem. The list starts null and counts as empty
 * until setItems or addItems supplies one.
 */
package com.tallevia.etermclouds.common.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingListAdapter<BINDING extends ViewDataBinding, T> extends RecyclerView.Adapter {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }

    /**
     * Null or empty input returns early without a refresh. Otherwise the list is created on first
     * use, the items are appended, and the whole data set is redrawn.
     */
    public void addItems(List<T> items) {
        if (AndroidUtils.isNullOrEmpty(items)) {
            return;
        }
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // The caller's list is stored as it is, so a later addItems appends into that same list
        // object.
        this.items = items;
        notifyDataSetChanged();
    }

    public BindingViewHolder<BINDING> createBindingViewHolder(ViewGroup parent, int viewType) {
        BINDING binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutRes(), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BINDING binding = (BINDING) ((BindingViewHolder) holder).binding;
        // A position past the end of the list, or a null list, gives bindItem a null item.
        T item = null == items || items.size() <= position ? null : items.get(position);
        bindItem(binding, item);
    }

    @Override
    public BindingViewHolder<BINDING> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    public static class BindingViewHolder<BINDING extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public BINDING binding;

        public BindingViewHolder(BINDING binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract int getLayoutRes();

    public abstract void bindItem(BINDING binding, T obj);
}
