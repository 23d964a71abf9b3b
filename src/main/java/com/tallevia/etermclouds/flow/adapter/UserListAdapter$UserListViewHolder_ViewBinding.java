package com.tallevia.etermclouds.flow.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

/**
 * Construction never returns normally, so no usable instance exists and unbind always throws.
 */
public class UserListAdapter$UserListViewHolder_ViewBinding implements Unbinder {

  public UserListAdapter$UserListViewHolder_ViewBinding(UserListAdapter$UserListViewHolder target, View source) {
    TextView combo = Utils.findRequiredViewAsType(source, R.id.emp_item_combo_tv, "field 'combo'", TextView.class);
    // The holder has no field to take the view, so binding always fails here.
    throw null;
  }

  @Override
  public void unbind() {
    // No target is ever stored, so every call reports the bindings as cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
