/*
 * Binds a search-and-selection layout that has no bound variables. The constructor resolves six
 * views plus the root into an array and hands the six to MultiViewBaseBinding. The rebind cycle
 * only sets and clears a dirty flag, so setVariable, onFieldChange and executeBindings never
 * change a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;

public class AtsSelectionBinding extends MultiViewBaseBinding {

	/**
	 * Maps each layout view id to its slot in the seven-entry array from mapBindings; slot 0 is
	 * the root, so the ids use 1 to 6, and the casts in the private constructor depend on these
	 * numbers.
	 */
	private static final SparseIntArray viewIdMap;

	private long dirtyFlags;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.ats_search, 1);
		viewIdMap.put(R.id.ats_search_cancle, 2);
		viewIdMap.put(R.id.ats_selection_view, 3);
		viewIdMap.put(R.id.ats_selection_rv, 4);
		viewIdMap.put(R.id.ats_rule_clean_all, 5);
		viewIdMap.put(R.id.ats_search_rv, 6);
	}

	public AtsSelectionBinding(DataBindingComponent bindingComponent, View variationView) {
		this(bindingComponent, variationView, ViewDataBinding.mapBindings(bindingComponent, variationView, 7, null, viewIdMap));
	}

	private AtsSelectionBinding(DataBindingComponent bindingComponent, View variationView, Object[] objects) {
		super(bindingComponent, variationView, 0, (TextView) objects[5], (EditText) objects[1], (TextView) objects[2], (RecyclerView) objects[6], (RecyclerView) objects[4], (LinearLayout) objects[3]);

		dirtyFlags = -1L;

		final LinearLayout view2 = (LinearLayout) objects[0];
		view2.setTag((Object) null);
		variationView.setTag(R.id.dataBinding, this);
		this.invalidateAll();

	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;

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
			dirtyFlags = 1L;

		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
