/*
 * Shows one transfer name in a single TextView and reports a tap to a TransferDialog. setVariable
 * stores the dialog (id 9, bit 1) or the TransferName (id 14, bit 2) in base fields.
 * executeBindings writes the name when bit 2 or the full-rebind bit 4 is set, and the click
 * listener calls back with the current data.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.IndexClickListener;
import app.qmsg.ui.TransferDialog;
import com.tallevia.etermclouds.qmsg.model.TransferName;

public class TransferNameBinding extends JurisdictionBinding implements IndexClickListener.ClickHandler {
	private final TextView nameView;

	/**
	 * Starts at -1, but invalidateAll in the constructor replaces it with 4, so the first rebind
	 * sets both the text and the listener.
	 */
	private long dirtyFlags = -1L;

	private final View.OnClickListener nameClickListener;

	public TransferNameBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
	}

	private TransferNameBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 0, 1);

		this.nameView = (TextView) objects[0];
		this.nameView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.nameClickListener = new IndexClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean ret;
		if (9 == variableId) {
			mBoundCallback = (TransferDialog) variable;
			synchronized (this) {
				dirtyFlags |= 1L;
			}

			this.notifyPropertyChanged(9);
			this.requestRebind();
			ret = true;
		} else if (14 == variableId) {
			mBoundData = (TransferName) variable;
			synchronized (this) {
				dirtyFlags |= 2L;
			}

			this.notifyPropertyChanged(14);
			this.requestRebind();
			ret = true;
		} else {
			ret = false;
		}

		return ret;
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		// selectName receives null data if no TransferName has been bound, and nothing happens if
		// no dialog is set.
		TransferDialog callback = (TransferDialog) mBoundCallback;
		TransferName data = (TransferName) mBoundData;

		if (callback != null) {
			callback.selectName(data);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		String textName = null;
		TransferName data = (TransferName) mBoundData;
		long dataFlag = dirtyFlags & 6L;
		// A missing TransferName leaves textName null, which clears the text.
		if ((dataFlag != 0L) && (data != null)) {
			textName = data.getName();
		}

		// Only a full rebind attaches the listener; changing the callback needs no reattachment
		// because onItemClick reads it at tap time.
		if ((dirtyFlags & 4L) != 0L) {
			nameView.setOnClickListener(this.nameClickListener);
		}

		if (dataFlag != 0L) {
			TextViewBindingAdapter.setText(nameView, textName);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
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
