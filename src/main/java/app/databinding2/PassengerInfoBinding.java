/*
 * Fills a passenger-info row from four strings and two Boolean flags kept in
 * TextFieldsBaseBinding. Each setter writes one base field, sets its own dirty bit and requests a
 * rebind. executeBindings reads all six fields and updates only the views whose bits are set, with
 * bit 64 standing for a full rebind after invalidateAll. A setter's bit, not its name, decides
 * which view it changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PassengerInfoBinding extends TextFieldsBaseBinding {

	private static final SparseIntArray viewIdMap;

	private final TextView titleView2;
	private final TextView contentView;
	private final TextView valueView;

	private long dirtyFlags;

	static {
		viewIdMap = new SparseIntArray();
		// Only the row container gets an id slot (7); slots 0 to 6 are filled by the other bound
		// views and read by index in the constructor.
		viewIdMap.put(R.id.item_passenger_info, 7);
	}

	public PassengerInfoBinding(DataBindingComponent bindingComponent, View variationView) {
		this(bindingComponent, variationView, ViewDataBinding.mapBindings(bindingComponent, variationView, 8, null, viewIdMap));
	}

	private PassengerInfoBinding(DataBindingComponent bindingComponent, View variationView, Object[] objects) {
		super(bindingComponent, variationView, 0, (LinearLayout) objects[7], (TextView) objects[6], (ImageView) objects[5], (ImageView) objects[1]);

		dirtyFlags = -1L;

		final RelativeLayout centerLayout = (RelativeLayout) objects[0];
		centerLayout.setTag((Object) null);
		this.titleView2 = (TextView) objects[2];
		this.titleView2.setTag((Object) null);
		this.contentView = (TextView) objects[3];
		this.contentView.setTag((Object) null);
		this.valueView = (TextView) objects[4];
		this.valueView.setTag((Object) null);
		this.titleView.setTag((Object) null);
		this.leftIcon.setTag((Object) null);
		this.rightIcon.setTag((Object) null);
		variationView.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// Ids map to setters as 12 secondFlag, 2 first text, 16 third text, 8 second text, 11
		// firstFlag and 21 fourth text; unknown ids return false.
		boolean ret = true;
		if (12 == variableId) {
			this.setSecondFlag((Boolean) variable);
		} else if (2 == variableId) {
			this.setFirstText((String) variable);
		} else if (16 == variableId) {
			this.setThirdText((String) variable);
		} else if (8 == variableId) {
			this.setSecondText((String) variable);
		} else if (11 == variableId) {
			this.setFirstFlag((Boolean) variable);
		} else if (21 == variableId) {
			this.setFourthText((String) variable);
		} else {
			ret = false;
		}

		return ret;
	}

	@Override
	public void setFirstText(String text) {
		// setFirstText stores into thirdText under bit 2, which executeBindings writes to
		// valueView.
		this.thirdText = text;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(2);

		this.requestRebind();
	}

	@Override
	public void setSecondText(String text) {
		// Stored into firstText under bit 8 and shown in titleView.
		this.firstText = text;
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}

		this.notifyPropertyChanged(8);

		this.requestRebind();
	}

	@Override
	public void setFirstFlag(Boolean flag) {
		// Bit 16 drives the visibility of both icons.
		this.firstFlag = flag;
		synchronized (this) {
			this.dirtyFlags |= 16L;
		}

		this.notifyPropertyChanged(11);

		this.requestRebind();
	}

	@Override
	public void setSecondFlag(Boolean flag) {
		// Bit 1 controls titleView's visibility, not its text.
		this.secondFlag = flag;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(12);

		this.requestRebind();
	}

	@Override
	public void setThirdText(String text) {
		// Stored into fourthText under bit 4 and shown in titleView2.
		this.fourthText = text;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}

		this.notifyPropertyChanged(16);

		this.requestRebind();
	}

	@Override
	public void setFourthText(String text) {
		// Stored into secondText under bit 32 and shown in contentView.
		this.secondText = text;
		synchronized (this) {
			this.dirtyFlags |= 32L;
		}

		this.notifyPropertyChanged(21);

		this.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Boolean secondFlag = this.secondFlag;
		String firstText = this.firstText;
		String fourthText = this.fourthText;
		String thirdText = this.thirdText;
		Boolean firstFlag = this.firstFlag;
		String secondText = this.secondText;
		int secondFlagViewVisibility = 0;
		// 65 is bit 1 plus the full-rebind bit 64; the masks below pair each setter's bit with 64
		// in the same way (80, 68, 96, 66, 72).
		long secondFlagChanged = dirtyFlags & 65L;
		boolean secondFlagValue;
		if (secondFlagChanged != 0L) {
			secondFlagValue = ViewDataBinding.safeUnbox(secondFlag);
			if (secondFlagChanged != 0L) {
				if (secondFlagValue) {
					dirtyFlags |= 256L;
				} else {
					dirtyFlags |= 128L;
				}
			}

			if (!(secondFlagValue)) {
				// 4 is View.INVISIBLE, so a false or null secondFlag hides titleView while keeping
				// its space.
				secondFlagViewVisibility = 4;
			}
		}

		long firstFlagChanged = 80L & dirtyFlags;
		boolean firstFlagValue;
		int iconVisibility = 0;
		if (firstFlagChanged != 0L) {
			firstFlagValue = ViewDataBinding.safeUnbox(firstFlag);
			if (firstFlagChanged != 0L) {
				if (firstFlagValue) {
					dirtyFlags |= 1024L;
				} else {
					dirtyFlags |= 512L;
				}
			}
			// Both icons share one visibility: a false or null firstFlag makes them invisible, and
			// true makes them visible.
			if (firstFlagValue) {
				iconVisibility = 0;
			} else {
				iconVisibility = 4;
			}
		}

		if ((dirtyFlags & 68L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView2, fourthText);
		}
		if ((dirtyFlags & 96L) != 0L) {
			TextViewBindingAdapter.setText(this.contentView, secondText);
		}
		if ((dirtyFlags & 66L) != 0L) {
			TextViewBindingAdapter.setText(this.valueView, thirdText);
		}

		// Example: setVariable(8, text) leaves only bit 8 set, so only this block runs and
		// titleView gets the text; its visibility stays as last bound.
		if ((dirtyFlags & 72L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, firstText);
		}

		if ((dirtyFlags & 65L) != 0L) {
			this.titleView.setVisibility(secondFlagViewVisibility);
		}

		if ((dirtyFlags & 80L) != 0L) {
			this.leftIcon.setVisibility(iconVisibility);
			this.rightIcon.setVisibility(iconVisibility);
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
			dirtyFlags = 64L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
