/*
 * Base for the adapters in this package. It keeps the Context and a LayoutInflater made from it
 * for inflating rows, and holds one item-click listener that subclasses call with the tapped
 * position. Subclasses must supply a List-taking notifyDataSetChanged, which is how callers hand
 * them data.
 */
package com.tallevia.etermclouds.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 基本的适配器
 * 抽离公用的逻辑
 */
public abstract class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected transient OnItemClickListener mOnItemClickListener;

    private transient LayoutInflater mInflater;

    protected Context mContext;

    public BaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public abstract void notifyDataSetChanged(List<String> type);

    /**
     * item点击监听
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
