/*
 * A LinearLayout that must hold exactly two children once inflated, and that shows the second
 * child only when the expanded attribute is true. The flag is read once at construction and is not
 * changed afterwards.
 */
package com.tallevia.mrt.vrc.etable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tallevia.etermclouds.R;

public class ETableView extends LinearLayout {

	private boolean expanded;

	public ETableView(Context context) {
		super(context);
		readAttributes(null);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.eTableView);
		// Index 0 of the eTableView styleable. When the view is built in code with no attributes,
		// this falls back to false, so the second child starts hidden.
		expanded = a.getBoolean(0, false);
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Any other child count, including zero, throws as soon as inflation finishes.
		if (getChildCount() != 2)
			throw new RuntimeException("ExpandLayout can have only two child");
		View first = getChildAt(0);
		View last = getChildAt(1);
		if (expanded) {

			last.setVisibility(View.VISIBLE);
		} else {
			last.setVisibility(View.GONE);
		}
	}

	public ETableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public ETableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

}
