/*
 * Binds a paged message screen to a QMsgViewModel. The view model's two ObservableBooleans and two
 * ObservableLists are registered in local observer slots 0 to 3, so a change in any of them
 * re-enters through onFieldChange, sets that slot's dirty bit and triggers executeBindings. Bits
 * 1, 2, 4 and 8 mark those observables, 16 a new view model and 32 a full rebind. executeBindings
 * fetches each observable again whenever its bit, 16 or 32 is set, so a replaced view model also
 * moves the registrations. It then updates the footer visibility, the select-all icon and the
 * three RecyclerViews, while taps on the three images return through IndexClickListener to
 * onItemClick.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallevia.etermclouds.R;
import app.di.AndroidUtils;
import app.listener.IndexClickListener;
import adapter.AuthItemBindingAdapter;
import qmsg.QMsgViewModel;
import com.tallevia.etermclouds.qmsg.model.MsgInfo;
import com.tallevia.etermclouds.qmsg.model.QItem;
import androidx.appcompat.content.res.AppCompatResources;

public class QMsgUnreadBinding extends PageListBinding implements IndexClickListener.ClickHandler {

	private static final SparseIntArray viewIdMap;
	private long dirtyFlags;

	private final RecyclerView insRecyclerView;
	private final RecyclerView mailRecyclerView;
	private final View.OnClickListener clearClickListener;
	private final View.OnClickListener selectClickListener;
	private final View.OnClickListener deleteClickListener;
	private final ConstraintLayout container;

	static {
		// Four text views get slots 8 to 11 of the twelve-slot array; the other slots are the
		// bound views read by index in the constructor.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tv_pnr, 8);
		viewIdMap.put(R.id.tv_time, 9);
		viewIdMap.put(R.id.tv_limit, 10);
		viewIdMap.put(R.id.tv_tip, 11);
	}

	public QMsgUnreadBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 12, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
	}

	private QMsgUnreadBinding(DataBindingComponent bindingComponent, View pageView, Object[] objects) {
		// 4 is the number of observable slots used by updateRegistration and onFieldChange.
		super(bindingComponent, pageView, 4, (ImageView) objects[5], (ImageView) objects[4], (ImageView) objects[3], (RecyclerView) objects[6], (SwipeRefreshLayout) objects[0], (TextView) objects[10], (TextView) objects[8], (TextView) objects[9], (TextView) objects[11]);
		dirtyFlags = -1L;

		this.firstImage.setTag(null);
		this.secondImage.setTag(null);
		this.thirdImage.setTag(null);
		this.insRecyclerView = (RecyclerView) objects[1];
		this.insRecyclerView.setTag(null);
		this.mailRecyclerView = (RecyclerView) objects[2];
		this.mailRecyclerView.setTag(null);
		this.container = (ConstraintLayout) objects[7];
		this.container.setTag(null);
		this.pageList.setTag(null);
		this.refreshLayout.setTag(null);
		pageView.setTag(R.id.dataBinding, this);
		// The indices are 3 for firstImage, 1 for thirdImage and 2 for secondImage, as attached in
		// executeBindings.
		this.clearClickListener = new IndexClickListener(this, 3);
		this.selectClickListener = new IndexClickListener(this, 1);
		this.deleteClickListener = new IndexClickListener(this, 2);
		this.invalidateAll();
	}


	@Override
	public boolean setVariable(int variableId, Object pageViewModel) {
		boolean handled = true;
		if (22 == variableId) {
			this.setPageViewModel((QMsgViewModel) pageViewModel);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setPageViewModel(QMsgViewModel pageViewModel) {
		this.pageViewModel = pageViewModel;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		this.notifyPropertyChanged(22);
		this.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		QMsgViewModel pageViewModel;
		switch (sourceId) {
			case 1:
				pageViewModel = this.pageViewModel;
				if (pageViewModel != null) {
					pageViewModel.toggleSelectAll();
				}
				break;
			case 2:
				pageViewModel = this.pageViewModel;
				if (pageViewModel != null) {
					pageViewModel.completeSelected();
				}
				break;
			case 3:
				pageViewModel = this.pageViewModel;
				if (pageViewModel != null) {
					pageViewModel.collectSelectedItems();
				}
				break;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ObservableBoolean noMoreData = null;
		ObservableBoolean allSelected = null;
		Drawable thirdImageDrawable = null;
		ObservableList<QItem> qItemList = null;
		ObservableList<MsgInfo> msgInfoList = null;
		QMsgViewModel viewModel = this.pageViewModel;
		// 49 is bit 1 plus 16 and 32; the later masks 50, 52 and 56 pair bits 2, 4 and 8 with the
		// same two bits.
		long noMoreDataFlags = dirtyFlags & 49L;
		boolean noMoreDataValue = false;
		if (noMoreDataFlags != 0L) {
			if (viewModel != null) {
				noMoreData = viewModel.getNoMoreData();
			}
			// Registering null when there is no view model drops the listener on the previous
			// observable, so its later changes no longer mark this binding dirty.
			this.updateRegistration(0, noMoreData);
			if (noMoreData != null) {
				noMoreDataValue = noMoreData.get();
			}
		}
		boolean allSelectedValue = false;
		if ((dirtyFlags & 50L) != 0L) {
			if (viewModel != null) {
				allSelected = viewModel.getAllSelected();
			}
			this.updateRegistration(1, allSelected);
			if (allSelected != null) {
				allSelectedValue = allSelected.get();
			}
			if ((dirtyFlags & 50L) != 0L) {
				if (allSelectedValue) {
					dirtyFlags |= 128L;
				} else {
					dirtyFlags |= 64L;
				}
			}
			// A true allSelected shows the filled select icon; false or a missing value shows the
			// empty one.
			thirdImageDrawable = AppCompatResources.getDrawable(this.thirdImage.getContext(), allSelectedValue ? R.drawable.icon_qmsg_select : R.drawable.icon_qmsg_select_empty);
		}

		Drawable thirdImageDrawable1 = thirdImageDrawable;
		if ((dirtyFlags & 52L) != 0L) {
			if (viewModel != null) {
				qItemList = viewModel.getQItemList();
			}
			this.updateRegistration(2, qItemList);
		}
		if ((dirtyFlags & 56L) != 0L) {
			if (viewModel != null) {
				msgInfoList = viewModel.getMsgInfoList();
			}
			this.updateRegistration(3, msgInfoList);
		}
		// The listeners never change, so they are set only on a full rebind.
		if ((dirtyFlags & 32L) != 0L) {
			this.firstImage.setOnClickListener(this.clearClickListener);
			this.secondImage.setOnClickListener(this.deleteClickListener);
			this.thirdImage.setOnClickListener(this.selectClickListener);
		}

		if ((dirtyFlags & 50L) != 0L) {
			this.thirdImage.setImageDrawable(thirdImageDrawable1);
		}

		if ((dirtyFlags & 56L) != 0L) {
			// The same msgInfoList feeds both lists, each with its own item layout, and the view
			// model is passed along to each.
			AndroidUtils.bindItems(insRecyclerView, msgInfoList, R.layout.item_q_msg_unread_ins, viewModel);
			AndroidUtils.bindItems(this.mailRecyclerView, msgInfoList, R.layout.item_q_msg_unread_mail, viewModel);
		}

		if ((dirtyFlags & 49L) != 0L) {
			// The container is shown only while noMoreData is true, and it stays hidden when there
			// is no view model.
			AuthItemBindingAdapter.setVisible(container, noMoreDataValue);
		}

		if ((dirtyFlags & 52L) != 0L) {
			AndroidUtils.bindItems(pageList, qItemList, R.layout.item_q_msg_unread_ins_detail, viewModel);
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
			dirtyFlags = 32L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeViewModelNoMoreData((ObservableBoolean) object, fieldId);
			case 1:
				return this.onChangeViewModelAllSelected((ObservableBoolean) object, fieldId);
			case 2:
				return this.onChangeViewModelQItemList((ObservableList) object, fieldId);
			case 3:
				return this.onChangeViewModelMsgInfoList((ObservableList) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeViewModelNoMoreData(ObservableBoolean noMoreData, int fieldId) {
		boolean ret = false;
		// Only fieldId 0 counts as a change; returning true tells the base class to schedule a
		// rebind.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags = dirtyFlags | 1L;
			}
			ret = true;
		}

		return ret;
	}

	private boolean onChangeViewModelAllSelected(ObservableBoolean allSelected, int fieldId) {
		boolean ret = false;
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags = dirtyFlags | 2L;
			}
			ret = true;
		}

		return ret;
	}

	private boolean onChangeViewModelQItemList(ObservableList<QItem> qItemList, int fieldId) {
		boolean ret = false;
		// Marks bit 4 so that the next rebind refills pageList; the other handlers do the same
		// with bits 1, 2 and 8.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags = dirtyFlags | 4L;
			}
			ret = true;
		}

		return ret;
	}

	private boolean onChangeViewModelMsgInfoList(ObservableList<MsgInfo> msgInfoList, int fieldId) {
		boolean ret = false;
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags = 8L | dirtyFlags;
			}
			ret = true;
		}

		return ret;
	}
}
