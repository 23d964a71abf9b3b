/*
 * Binds a list of permission items to rows that each show a name and a check icon. A tap on either
 * view of a row sets that item's `isChecked` flag and applies the dependency rules in
 * `updateLinkedPermissions`, then refreshes the list. The items list is shared with the caller and
 * changed in place. `getCheckedPermissionIds` reads the result back as a joined id string.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.flow.model.AccountDetailPermisListVO;

import java.util.List;

public class PermissionAdapter extends BaseAdapter {
	/**
	 * Cached row views, stored in the row's tag so that recycled rows skip the `findViewById`
	 * lookups.
	 */
	public static class ViewHolder {
		// 功能名称
		TextView nameView;
		// 权限
		ImageView checkView;
	}

	private List<AccountDetailPermisListVO> items;
	private LayoutInflater inflater;
	// 是否可以编辑
	private boolean editable = false;


	public PermissionAdapter(List<AccountDetailPermisListVO> items,
			LayoutInflater inflater) {
		super();
		this.items = items;
		this.inflater = inflater;
	}
	/**
	 * Flips the item's flag from its current value, treating null the same as 0. The linked items
	 * are updated first, using the `state` captured when the row was bound.
	 */
	public static void toggleChecked(PermissionAdapter adapter, int state, int poi, ViewHolder holder, View view){
		adapter.updateLinkedPermissions(state,adapter.items.get(poi).getPermissionid());
		// Null or 0 becomes 1, and any other value becomes 0.
		adapter.items.get(poi).setIsChecked(adapter.items.get(poi).getIsChecked() == null || adapter.items.get(poi).getIsChecked() == 0 ? 1 : 0);
		holder.checkView
				.setImageResource(state == 0 ? R.mipmap.flow_uncheck : R.mipmap.flow_check);
	}


	/**
	 * Sets the item to the inverse of the bound `state`, so a stale `state` can set a different
	 * value than `toggleChecked` would.
	 */
	public static void setChecked(PermissionAdapter adapter, int state, int poi, ViewHolder holder, View view){
		adapter.updateLinkedPermissions(state,adapter.items.get(poi).getPermissionid());
		adapter.items.get(poi).setIsChecked(state
				== 0 ? 1 : 0);
		holder.checkView
				.setImageResource(state == 0 ? R.mipmap.flow_uncheck : R.mipmap.flow_check);
	}
	/**
	 * Keeps the ids in a chain where 1003 needs 1002 and 1002 needs 1001. Unchecking an id
	 * (`state` 1) clears the ids below it, and checking one (`state` 0) sets the ids above it. For
	 * example, checking 1003 also sets 1001 and 1002. Any other id changes nothing here, but still
	 * triggers a refresh.
	 */
	private void updateLinkedPermissions(Integer state,String poi){
		if (items == null) return;
		switch (poi){
			// Unchecking 1001 clears both 1002 and 1003.
			case "1001":
				for (int i = 0; i < items.size(); i++) {
					if ( "1002".equals(items.get(i).getPermissionid())||"1003".equals(items.get(i).getPermissionid())) {
						if(state==1)
							items.get(i).setIsChecked(0);
						}
					}
				break;
			// 1002 sits in the middle, so unchecking it clears 1003 and checking it sets 1001.
			case "1002":
				for (int i = 0; i < items.size(); i++) {
					if ("1003".equals(items.get(i).getPermissionid()) ) {
						if(state==1)
							items.get(i).setIsChecked(0);
					}
					if ( "1001".equals(items.get(i).getPermissionid())) {
						if(state==0)
							items.get(i).setIsChecked(1);
						}
					}
				break;
			// Checking 1003 sets 1001 and 1002; unchecking it touches neither.
			case "1003":
				for (int i=0;i < items.size(); i++) {
					if (("1001".equals(items.get(i).getPermissionid()))|| "1002".equals(items.get(i).getPermissionid()) ) {
						if(state==0)
							items.get(i).setIsChecked(1);}
					}
				break;
			default:
				break;
		}
		// Redraws every row, so the linked rows and the tapped row pick up their new flags.
		notifyDataSetChanged();
	}
	// 获取权限列表
	public String getCheckedPermissionIds() {
		// Joins the ids whose flag is exactly 1 with ";", for example "1001;1002". A null or empty
		// list gives "".
		StringBuilder ids = new StringBuilder();
		if (items != null) {
			int index = 0;
			for (int i = 0; i < items.size(); i++) {
				if (Integer.valueOf(1).equals(items.get(i).getIsChecked())) {
					// `index` counts the ids appended so far, so no separator is written before
					// the first one.
					if (index++ != 0) {
						ids.append(";");
					}
					ids.append(items.get(i).getPermissionid());
				}
			}
		}
		return ids.toString();
	}
	// 设置是否可以编辑
	public void setEditable(boolean editable) {
		this.editable = editable;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int poi) {
		return null;
	}

	@Override
	public long getItemId(int poi) {
		return 0;
	}

	@Override
	public View getView(final int poi, View view,
			 ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.user_detail_permit_sub_item, null);
			holder.nameView = view.findViewById(R.id.funtion_sub_item_tv);
			holder.checkView = view.findViewById(R.id.funtion_sub_item_cs);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		if (items != null) {
			holder.nameView.setText(items.get(poi).getName());
			// A null flag is shown as unchecked.
			int state = 0;
			if (items.get(poi).getIsChecked() != null) {
				state = items.get(poi).getIsChecked();
			}
			holder.checkView
					.setImageResource(state == 0 ? R.mipmap.flow_uncheck : R.mipmap.flow_check);
			// `state` is fixed at bind time; the next refresh rebinds it with fresh listeners.
			holder.checkView.setOnClickListener(new PermissionClickListener(this,state,poi,holder, 0));
			holder.nameView.setOnClickListener(new PermissionClickListener(this, state, poi, holder, 1));
			// `setOnClickListener` makes a view clickable, so clickability must be reset from
			// `editable` after the listeners are attached.
			holder.nameView.setClickable(editable);
			holder.checkView.setClickable(editable);
		}
		return view;
	}

}
