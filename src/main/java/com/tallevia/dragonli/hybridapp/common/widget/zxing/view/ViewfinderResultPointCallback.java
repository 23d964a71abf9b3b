/*
 * Relays each possible result point that the ZXing decoder reports during decoding to the
 * ViewfinderView supplied at construction; the callback holds no state beyond that view.
 */
package com.tallevia.dragonli.hybridapp.common.widget.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 用于设置可能点
 * 
 *
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {
	
	private final ViewfinderView viewfinderView;
	
	public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}
	
	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinderView.addPossibleResultPoint(point);
	}
	
}
