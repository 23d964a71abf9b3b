/*
 * Click handler for one permission row. It keeps the adapter, the row index and view holder, and
 * the check state seen at bind time. Mode 0, used for the check icon, calls `toggleChecked`; any
 * other mode, as used for the name, calls `setChecked`.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
	public final int mode;
	public final PermissionAdapter adapter;
	public final int checkState;
	public final int itemIndex;
	public final PermissionAdapter.ViewHolder holder;

	public PermissionClickListener(PermissionAdapter adapter, int checkState, int itemIndex,
			PermissionAdapter.ViewHolder holder, int mode) {
		this.mode = mode;
		this.adapter = adapter; this.checkState = checkState; this.itemIndex = itemIndex; this.holder = holder;
	}

	@Override
	public final void onClick(View paramView) {
		switch (this.mode) {
		default:
			PermissionAdapter.setChecked(this.adapter,this.checkState,this.itemIndex,this.holder,paramView);
			return;
		case 0:
			PermissionAdapter.toggleChecked(this.adapter,
					this.checkState, this.itemIndex, this.holder, paramView);
			return;
		}

	}
}
