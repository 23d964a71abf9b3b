/*
 * Declares a RecyclerView view holder with no fields and a protected no-argument constructor.
 */
package com.tallevia.etermclouds.flow.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class UserListAdapter$UserListViewHolder extends RecyclerView.ViewHolder {

  protected UserListAdapter$UserListViewHolder() {
    super(null);
  }
}
