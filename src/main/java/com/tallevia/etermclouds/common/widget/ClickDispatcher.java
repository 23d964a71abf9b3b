/*
 * Sends AdapterView item clicks to a static dispatchItemClick on CommonListDialog or
 * OrderCabinreminderFragment; the constructor used sets the kind tag, and onItemClick uses that
 * tag to cast the stored target back.
 */
package com.tallevia.etermclouds.common.widget;

import android.view.View;
import android.widget.AdapterView;

import com.tallevia.etermclouds.order.OrderCabinreminderFragment;

// Forwards item clicks to the dialog or the fragment, chosen by kind
public final class ClickDispatcher implements AdapterView.OnItemClickListener{

	public ClickDispatcher(CommonListDialog target){
		this.target = target;
		kind = 0;
	}

	public ClickDispatcher(OrderCabinreminderFragment target){
		this.target = target;
		kind = 1;
	}

	@Override
	public final void onItemClick(android.widget.AdapterView adapterview, View view, int i, long l){
		// Any kind other than 0 takes the fragment branch, and its cast holds only because the
		// fragment constructor is the one that sets kind to 1.
		switch(kind){
			case 0:
				CommonListDialog.dispatchItemClick((CommonListDialog)target, adapterview, view, i, l);
				return;
			default:
				OrderCabinreminderFragment.dispatchItemClick((OrderCabinreminderFragment)target, adapterview, view, i, l);
				return;

		}
	}

	/**
	 * Typed as Object so one field can hold either receiver.
	 */
	public final Object target;
	public final int kind;
}
