/*
 * Shows one queue-history entry. setVariable stores a HistoryQueueViewModel and a ContentDetail
 * and sets a dirty bit for each; executeBindings later turns them into the text, colour,
 * background and visibility of the row's views. The view model supplies the Context for resources
 * and strings, and the ContentDetail supplies the data. A tap on firstText goes through
 * IndexClickListener back to onItemClick, which asks the view model to query the entry. Dirty bits
 * are 1 for the view model, 2 for the detail and 4 for a full rebind, and they are swapped to zero
 * under the object lock before any view is touched.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.di.StringUtils;
import app.listener.IndexClickListener;
import adapter.AuthItemBindingAdapter;
import qmsg.HistoryQueueViewModel;
import com.tallevia.etermclouds.qmsg.model.ContentDetail;

public class ContentDetailBinding extends ViewDataBinding implements IndexClickListener.ClickHandler {
	private final TextView titleText, firstText, secondText, thirdText;
	private HistoryQueueViewModel viewModel;
	private ContentDetail contentDetail;
	/**
	 * Bit set of pending changes; it is -1 until invalidateAll in the constructor narrows it to 4.
	 */
	private long dirtyFlags;
	private final TextView timeView;
	private final ConstraintLayout contentLayout;
	private final View.OnClickListener detailClickListener;

	public ContentDetailBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
	}

	private ContentDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 0);
		this.titleText = (TextView) objects[4];
		this.firstText = (TextView) objects[1];
		this.secondText = (TextView) objects[2];
		this.thirdText = (TextView) objects[3];

		this.dirtyFlags = -1L;
		final ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
		constraintLayout.setTag((Object) null);
		this.contentLayout = (ConstraintLayout) objects[5];
		this.contentLayout.setTag((Object) null);
		this.timeView = (TextView) objects[6];
		this.timeView.setTag((Object) null);
		this.titleText.setTag((Object) null);
		this.firstText.setTag((Object) null);
		this.secondText.setTag((Object) null);
		this.thirdText.setTag((Object) null);
		view.setTag(R.id.dataBinding, this);
		// Index 1 is passed back to onItemClick, which ignores it because this is the only
		// listener.
		this.detailClickListener = new IndexClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(final int variableId, final Object object) {
		final boolean b;
		// Variable id 9 is the view model and 14 the detail; any other id returns false so the
		// caller knows it was not handled.
		if (9 == variableId) {
			this.viewModel = (HistoryQueueViewModel) object;
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			this.notifyPropertyChanged(9);
			this.requestRebind();
			b = true;
		} else if (14 == variableId) {
			this.contentDetail = (ContentDetail) object;
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			this.notifyPropertyChanged(14);
			this.requestRebind();
			b = true;
		} else {
			b = false;
		}
		return b;
	}

	@Override
	public final void onItemClick(final int i, final View view) {
		HistoryQueueViewModel viewModel = this.viewModel;
		final ContentDetail contentDetail = this.contentDetail;
		if (viewModel != null) {
			// contentDetail is passed even if it has not been set yet, so queryPnr can receive
			// null.
			viewModel.queryPnr(contentDetail);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlag;
		synchronized (this) {
			dirtyFlag = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		HistoryQueueViewModel viewModel = this.viewModel;
		ContentDetail contentDetail = this.contentDetail;
		// Any of the three bits recomputes the view-model-derived values, because they read both
		// the view model and the detail.
		long bindFlag = dirtyFlag & 7L;
		String formatDate;
		String statusText;
		String content;
		int pxColorId;
		String transferQueueType;
		Drawable drawable;
		boolean length;
		if (bindFlag != 0L) {
			boolean flagBoolean;
			if (viewModel != null) {
				// While a view model is set, the detail must also be non-null, or
				// checkNotNullParameter throws during the rebind.
				Intrinsics.checkNotNullParameter(contentDetail, "item");
				String createTime = contentDetail.getCreateTime();
				// A null creation time shows as an empty string; otherwise it is reformatted from
				// a full date-time pattern to a month-day hour-minute pattern.
				formatDate = createTime == null ? "" : StringUtils.formatTime(createTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
				Intrinsics.checkNotNullParameter(contentDetail, "item");
				viewModel.getContext().getResources().getDrawable(R.color.white, null);
				// Handle status "1" selects the finished background and the done label; any other
				// value, including null, gives a white background and the other label.
				if (Intrinsics.areEqual(contentDetail.getHandleStatus(), "1")) {
					drawable = viewModel.getContext().getResources().getDrawable(R.drawable.bg_qmsg_item_finish, null);
				} else {
					drawable = viewModel.getContext().getResources().getDrawable(R.color.white, null);
				}
				Intrinsics.checkNotNullParameter(contentDetail, "item");
				flagBoolean = Intrinsics.areEqual(contentDetail.getPrimitiveQueueType(), "SC");
				Intrinsics.checkNotNullParameter(contentDetail, "item");
				statusText = "";
				String string;
				if (Intrinsics.areEqual(contentDetail.getHandleStatus(), "1")) {
					string = viewModel.getContext().getString(R.string.qmsg_status_done);
					if (string != null) {
						statusText = string;
					}
				} else {
					string = viewModel.getContext().getString(R.string.qmsg_status_other);
					if (string != null) {
						statusText = string;
					}
				}
			} else {
				// Without a view model there is no Context, so background, status and date are
				// cleared and the text colour falls back to black.
				drawable = null;
				flagBoolean = false;
				statusText = null;
				formatDate = null;
			}

			if (bindFlag != 0L) {
				if (flagBoolean) {
					dirtyFlag |= 16L;
				} else {
					dirtyFlag |= 8L;
				}
			}

			// 原始队列类型为 SC 时使用蓝色字体
			pxColorId = getColorFromResource(this.firstText, flagBoolean ? R.color.common_blue_font_color : R.color.common_black_font_color);

			if ((dirtyFlag & 6L) != 0L) {
				if (contentDetail != null) {
					transferQueueType = contentDetail.getTransferQueueType();
					content = contentDetail.getContent();
				} else {
					transferQueueType = null;
					content = null;
				}
				// The third line is visible only when the transfer queue type is non-empty; null
				// counts as length 0.
				length = ((transferQueueType != null ? transferQueueType.length() : 0) > 0);
			} else {
				transferQueueType = null;
				content = null;
				length = false;
			}
		} else {
			transferQueueType = null;
			content = null;
			length = false;
			statusText = null;
			formatDate = null;
			drawable = null;
			pxColorId = 0;
		}

		// Bits 1, 2 or 4 refresh the view-model-derived views and bits 2 or 4 the detail text.
		// Only a full rebind (4) attaches the click listener, because that listener is final and
		// never changes.
		if ((7L & dirtyFlag) != 0L) {
			this.contentLayout.setBackground(drawable);
			TextViewBindingAdapter.setText(this.timeView, statusText);
			this.firstText.setTextColor(pxColorId);
			TextViewBindingAdapter.setText(this.secondText, formatDate);
		}

		if ((dirtyFlag & 6L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, transferQueueType);
			TextViewBindingAdapter.setText(this.firstText, content);
			AuthItemBindingAdapter.setVisible((View) this.thirdText, length);

		}

		if ((dirtyFlag & 4L) != 0L) {
			this.firstText.setOnClickListener(this.detailClickListener);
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
