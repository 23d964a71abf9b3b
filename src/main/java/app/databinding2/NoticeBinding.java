/*
 * Drives the button visibility of a notice dialog from two nullable Boolean variables,
 * confirmVisible and cancelVisible, held in OkBaseDialogBinding. Each setter stores its value,
 * sets a dirty bit (1 for confirm, 2 for cancel, 4 for a full rebind) and requests a rebind.
 * executeBindings then shows btLeft when confirm is true and btRight when either flag is true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import adapter.AuthItemBindingAdapter;

public class NoticeBinding extends OkBaseDialogBinding {

	/**
	 * Gives tv_title, scroll_content and tv_content slots 3 to 5 of the six-slot view array; slots
	 * 1 and 2 hold the two TextViews passed first to the base constructor.
	 */
	private static final SparseIntArray viewIdMap;

	private long dirtyFlags;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tv_title, 3);
		viewIdMap.put(R.id.scroll_content, 4);
		viewIdMap.put(R.id.tv_content, 5);
	}

	public NoticeBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
	}

	private NoticeBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 0, (TextView) objects[1], (TextView) objects[2], (LinearLayout) objects[4], (TextView) objects[5], (TextView) objects[3]);

		dirtyFlags = -1L;

		this.btLeft.setTag(null);
		this.btRight.setTag(null);
		FrameLayout frameLayout = (FrameLayout) objects[0];
		frameLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object object) {
		boolean ret = true;
		// Variable 18 is confirmVisible and 17 is cancelVisible; a value of another type fails the
		// Boolean cast.
		if (18 == variableId) {
			this.setConfirmVisible((Boolean) object);
		} else if (17 == variableId) {
			this.setCancelVisible((Boolean) object);
		} else {
			ret = false;
		}

		return ret;
	}

	@Override
	public void setCancelVisible(Boolean visible) {
		this.cancelVisible = visible;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		this.notifyPropertyChanged(17);
		this.requestRebind();
	}

	@Override
	public void setConfirmVisible(Boolean visible) {
		this.confirmVisible = visible;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(18);
		this.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlag;
		synchronized (this) {
			dirtyFlag = dirtyFlags;
			dirtyFlags = 0L;
		}
		boolean cancelViewVisible = false;
		Boolean confirmVisible = this.confirmVisible;
		Boolean cancelVisible = this.cancelVisible;
		boolean confirmVisibleDBValue;
		long maskedFlags = 5L & dirtyFlag;
		if (maskedFlags != 0L) {
			// safeUnbox turns null into false, so an unset flag hides the button.
			confirmVisibleDBValue = ViewDataBinding.safeUnbox(confirmVisible);
		} else {
			confirmVisibleDBValue = false;
		}

		maskedFlags = 7L & dirtyFlag;
		boolean cancelVisibleDBValue = false;
		if (maskedFlags != 0L) {
			cancelVisibleDBValue = ViewDataBinding.safeUnbox(cancelVisible);
			if (maskedFlags != 0L) {
				if (cancelVisibleDBValue) {
					dirtyFlag |= 16L;
				} else {
					dirtyFlag |= 8L;
				}
			}
		}

		// When cancel is false, the result depends on confirm, which may not have been read yet.
		// After only setCancelVisible(false), the dirty bits are 2 and mask 5 skipped confirm;
		// this re-read lets btRight take the current confirm value instead of false.
		if ((dirtyFlag & 8L) != 0L) {
			confirmVisibleDBValue = ViewDataBinding.safeUnbox(confirmVisible);
		}

		maskedFlags = 7L & dirtyFlag;
		if (maskedFlags != 0L) {
			// Example: confirm true and cancel false make btLeft and btRight both visible; confirm
			// false and cancel true hide btLeft and show btRight.
			cancelViewVisible = cancelVisibleDBValue ? true : confirmVisibleDBValue;
		}

		if ((dirtyFlag & 5L) != 0L) {
			AuthItemBindingAdapter.setVisible(this.btLeft, confirmVisibleDBValue);
		}

		if (maskedFlags != 0L) {
			AuthItemBindingAdapter.setVisible(this.btRight, cancelViewVisible);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
