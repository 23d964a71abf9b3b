/*
 * Keeps four radio buttons, two editable text views, a third text view and a container in step
 * with an AtsRuleViewModel, in both directions. Each observable read from the view model is
 * registered at a local slot from 0 to 5; a change there sets the matching dirty bit, and
 * executeBindings later snapshots the bits, re-reads only the affected values and pushes them to
 * the views. Inverse listeners, attached on the full rebind, copy user edits back into the same
 * observables. Dirty bits are 0x1 to 0x20 for slots 0 to 5, 0x40 for a new view model and 0x100
 * for invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSNewRuleTypeConstants;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

public class AtsRuleFormBindingImpl extends AtsRuleFormBinding {
  /**
   * Lets mapBindings place the views found by these ids at slots 9, 10 and 11 of the bindings
   * array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Two-way binding: writes the view state back into the view model.
  private InverseBindingListener atsRuleBindRadioandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Stores the negation: this radio being checked means getManulReview is false, and
      // executeBindings applies the same inversion when it pushes the value back.
      boolean checked = AtsRuleFormBindingImpl.this.atsRuleBindRadio.isChecked();
      AtsRuleViewModel viewModel = AtsRuleFormBindingImpl.this.mViewModel;
      // With a null view model or a null observable, the edit is dropped and nothing is written.
      if (viewModel != null) {
        ObservableBoolean withCode = viewModel.getManulReview();
        if (withCode != null) {
          withCode.set(!checked);
        }
      }
    }
  };
  private InverseBindingListener atsRuleBindRuleTvandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Stores the view's current text in getIssueStartDate, the same field that executeBindings
      // writes into this view under bit 0x8.
      String text = TextViewBindingAdapter.getTextString(AtsRuleFormBindingImpl.this.atsRuleBindRuleTv);
      AtsRuleViewModel viewModel = AtsRuleFormBindingImpl.this.mViewModel;
      if (viewModel != null) {
        ObservableField<String> bindRuleText = viewModel.getIssueStartDate();
        if (bindRuleText != null) {
          bindRuleText.set(text);
        }
      }
    }
  };
  private InverseBindingListener atsRuleBindRuleWithCodeRadioandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Counterpart of the listener above. For example, checking this radio sets getManulReview to
      // true; if atsRuleBindRadio becomes unchecked at the same time, its listener writes !false,
      // which is also true, so the pair agrees.
      boolean checked = AtsRuleFormBindingImpl.this.atsRuleBindRuleWithCodeRadio.isChecked();
      AtsRuleViewModel viewModel = AtsRuleFormBindingImpl.this.mViewModel;
      if (viewModel != null) {
        ObservableBoolean withCode = viewModel.getManulReview();
        if (withCode != null) {
          withCode.set(checked);
        }
      }
    }
  };
  private InverseBindingListener atsRuleBindRuleWithoutCodeRadioandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Pairs with atsRuleBindRuleWithoutRadio on getLowPriceCheck: this radio stores the
      // negation, and that one stores the value as it is.
      boolean checked = AtsRuleFormBindingImpl.this.atsRuleBindRuleWithoutCodeRadio.isChecked();
      AtsRuleViewModel viewModel = AtsRuleFormBindingImpl.this.mViewModel;
      if (viewModel != null) {
        ObservableBoolean without = viewModel.getLowPriceCheck();
        if (without != null) {
          without.set(!checked);
        }
      }
    }
  };
  private InverseBindingListener atsRuleBindRuleWithoutRadioandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = AtsRuleFormBindingImpl.this.atsRuleBindRuleWithoutRadio.isChecked();
      AtsRuleViewModel viewModel = AtsRuleFormBindingImpl.this.mViewModel;
      if (viewModel != null) {
        ObservableBoolean without = viewModel.getLowPriceCheck();
        if (without != null) {
          without.set(checked);
        }
      }
    }
  };
  private InverseBindingListener atsRuleNameTvandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Stores the name view's text in getIssueEndDate; executeBindings reads the same field back
      // into atsRuleNameTv under bit 0x20.
      String text = TextViewBindingAdapter.getTextString(AtsRuleFormBindingImpl.this.atsRuleNameTv);
      AtsRuleViewModel viewModel = AtsRuleFormBindingImpl.this.mViewModel;
      if (viewModel != null) {
        ObservableField<String> ruleName = viewModel.getIssueEndDate();
        if (ruleName != null) {
          ruleName.set(text);
        }
      }
    }
  };

  /**
   * Holds the pending-work bits and is guarded by synchronized(this). The value -1 lasts only
   * until the constructor's invalidateAll replaces it with 0x100.
   */
  private long mDirtyFlags = -1L;

  /**
   * Container at bindings slot 1; its visibility follows the "APPLICATION_DATE" entry of
   * getSettingStates.
   */
  private final LinearLayout mboundView1;

  static {
    sViewsWithIds.put(R.id.ats_rule_application_date, 9);
    sViewsWithIds.put(R.id.view_select, 10);
    sViewsWithIds.put(R.id.view_not_select, 11);
  }

  public AtsRuleFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree under root into a 12-slot array. The views registered in
    // sViewsWithIds land at slots 9 to 11, and the others come from the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private AtsRuleFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 6 matches the six slots passed to updateRegistration. Slot order differs from
    // field order: slot 6 is atsRuleBindRadio, 4 the bind-rule text, 5, 8 and 7 the other radios,
    // 3 the name text and 2 tvRuleText.
    super(bindingComponent, root, 6, (RadioButton) bindings[6], (TextView) bindings[4],
        (RadioButton) bindings[5], (RadioButton) bindings[8], (RadioButton) bindings[7],
        (TextView) bindings[3], (ATSTitleView) bindings[9], (TextView) bindings[2],
        (RelativeLayout) bindings[11], (RelativeLayout) bindings[10]);
    // Clears the binding tags the layout put on these views, so they are no longer read as binding
    // markers.
    this.atsRuleBindRadio.setTag(null);
    this.atsRuleBindRuleTv.setTag(null);
    this.atsRuleBindRuleWithCodeRadio.setTag(null);
    this.atsRuleBindRuleWithoutCodeRadio.setTag(null);
    this.atsRuleBindRuleWithoutRadio.setTag(null);
    this.atsRuleNameTv.setTag(null);
    this.tvRuleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Lets this binding be looked up later from its root view.
    root.setTag(R.id.dataBinding, this);

    // Schedules the first bind with bit 0x100 alone. Every section mask in executeBindings
    // contains that bit, so all values are pushed and the listeners are attached.
    invalidateAll();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Id 22 routes to setViewModel. Ids other than 22 and 3 return false, so the caller can tell
    // the variable does not belong to this layout.
    if (22 == variableId) {
      setViewModel((AtsRuleViewModel) variable);
    } else {
      if (3 != variableId) {
        return false;
      }
      ATSNewRuleTypeConstants onClick = (ATSNewRuleTypeConstants) variable;
    }
    return true;
  }

  @Override
  public void setViewModel(final AtsRuleViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x40 falls inside every section mask except the listener block, so all six
        // observables are re-read from the new view model and their registrations move to it.
        mDirtyFlags |= 0x40L;
    }
    // Notifies observers of this binding's variable 22, then schedules executeBindings.
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears the flags under the lock. A change that arrives while the views are
    // being updated sets a fresh bit and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final AtsRuleViewModel viewModel = mViewModel;
    boolean withCodeChecked;
    boolean notWithCodeChecked;
    boolean editable;
    boolean withoutChecked;
    boolean notWithoutChecked;
    String bindRuleText;
    String ruleName;
    int applicationDateVisibility;
    // 0x17f is the union of all section masks; when none of these bits is set, every value keeps
    // its default.
    if ((dirtyFlags & 0x17fL) != 0L) {
      // Each section re-reads one observable when its own bit, 0x40 or 0x100 is set. For example,
      // mask 0x141 fires for a getManulReview change (0x1), a new view model (0x40) or
      // invalidateAll (0x100).
      if ((dirtyFlags & 0x141L) != 0L) {
        ObservableBoolean viewModelWithCode;
        if (viewModel != null) {
          viewModelWithCode = viewModel.getManulReview();
        } else {
          viewModelWithCode = null;
        }
        // Moves slot 0's listener to the current observable, or removes it when that is null, so
        // later changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModelWithCode);
        if (viewModelWithCode != null) {
          withCodeChecked = viewModelWithCode.get();
        } else {
          withCodeChecked = false;
        }
        // One flag drives two radios: atsRuleBindRadio shows the negation and
        // atsRuleBindRuleWithCodeRadio shows the value.
        notWithCodeChecked = !withCodeChecked;
      } else {
        withCodeChecked = false;
        notWithCodeChecked = false;
      }
      if ((dirtyFlags & 0x142L) != 0L) {
        ObservableBoolean viewModelEditable;
        if (viewModel != null) {
          viewModelEditable = viewModel.getAirCompanyEnabled();
        } else {
          viewModelEditable = null;
        }
        updateRegistration(1, viewModelEditable);
        if (viewModelEditable != null) {
          editable = viewModelEditable.get();
        } else {
          editable = false;
        }
      } else {
        editable = false;
      }
      if ((dirtyFlags & 0x144L) != 0L) {
        ObservableBoolean viewModelWithout;
        if (viewModel != null) {
          viewModelWithout = viewModel.getLowPriceCheck();
        } else {
          viewModelWithout = null;
        }
        updateRegistration(2, viewModelWithout);
        if (viewModelWithout != null) {
          withoutChecked = viewModelWithout.get();
        } else {
          withoutChecked = false;
        }
        notWithoutChecked = !withoutChecked;
      } else {
        withoutChecked = false;
        notWithoutChecked = false;
      }
      if ((dirtyFlags & 0x148L) != 0L) {
        ObservableField<String> viewModelBindRuleText;
        if (viewModel != null) {
          viewModelBindRuleText = viewModel.getIssueStartDate();
        } else {
          viewModelBindRuleText = null;
        }
        updateRegistration(3, viewModelBindRuleText);
        if (viewModelBindRuleText != null) {
          bindRuleText = viewModelBindRuleText.get();
        } else {
          bindRuleText = null;
        }
      } else {
        bindRuleText = null;
      }
      long visibilityDirtyFlags = dirtyFlags & 0x150L;
      if (visibilityDirtyFlags != 0L) {
        ObservableArrayMap<String, Boolean> viewModelFieldVisibility;
        if (viewModel != null) {
          viewModelFieldVisibility = viewModel.getSettingStates();
        } else {
          viewModelFieldVisibility = null;
        }
        updateRegistration(4, viewModelFieldVisibility);
        // A null map or a missing key unboxes to false. For example, if getSettingStates has no
        // "APPLICATION_DATE" entry, getOrDefault gives null, safeUnbox turns it into false, and
        // the container becomes GONE, so it takes no space.
        boolean applicationDateVisible = ViewDataBinding.safeUnbox(viewModelFieldVisibility != null
            ? viewModelFieldVisibility.getOrDefault("APPLICATION_DATE", null) : null);
        if (visibilityDirtyFlags != 0L) {
          dirtyFlags |= applicationDateVisible ? 1024L : 512L;
        }
        if (applicationDateVisible) {
          applicationDateVisibility = View.VISIBLE;
        } else {
          applicationDateVisibility = View.GONE;
        }
      } else {
        applicationDateVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x160L) != 0L) {
        ObservableField<String> viewModelRuleName;
        if (viewModel != null) {
          viewModelRuleName = viewModel.getIssueEndDate();
        } else {
          viewModelRuleName = null;
        }
        updateRegistration(5, viewModelRuleName);
        if (viewModelRuleName != null) {
          ruleName = viewModelRuleName.get();
        } else {
          ruleName = null;
        }
      } else {
        ruleName = null;
      }
    } else {
      applicationDateVisibility = View.VISIBLE;
      withCodeChecked = false;
      notWithCodeChecked = false;
      editable = false;
      withoutChecked = false;
      ruleName = null;
      bindRuleText = null;
      notWithoutChecked = false;
    }
    // getAirCompanyEnabled gates input: the radios are enabled or disabled, while the text views
    // only gain or lose focusability. With no view model, editable is false.
    if ((dirtyFlags & 0x142L) != 0L) {
      this.atsRuleBindRadio.setEnabled(editable);
      this.atsRuleBindRuleTv.setFocusable(editable);
      this.atsRuleBindRuleWithCodeRadio.setEnabled(editable);
      this.atsRuleBindRuleWithoutCodeRadio.setEnabled(editable);
      this.atsRuleBindRuleWithoutRadio.setEnabled(editable);
      this.atsRuleNameTv.setFocusable(editable);
      this.tvRuleText.setFocusable(editable);
    }
    // Checked states are written before the listeners are attached under 0x100, so on the first
    // pass these writes do not call back into the view model.
    if ((dirtyFlags & 0x141L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.atsRuleBindRadio, notWithCodeChecked);
      CompoundButtonBindingAdapter.setChecked(this.atsRuleBindRuleWithCodeRadio, withCodeChecked);
    }
    // Only invalidateAll sets 0x100. The listeners read mViewModel when an event fires, so they
    // keep working after setViewModel swaps the model.
    if ((dirtyFlags & 0x100L) != 0L) {
      CompoundButtonBindingAdapter.setListeners(this.atsRuleBindRadio, null, atsRuleBindRadioandroidCheckedAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.atsRuleBindRuleTv, null, null, null, atsRuleBindRuleTvandroidTextAttrChanged);
      CompoundButtonBindingAdapter.setListeners(this.atsRuleBindRuleWithCodeRadio, null, atsRuleBindRuleWithCodeRadioandroidCheckedAttrChanged);
      CompoundButtonBindingAdapter.setListeners(this.atsRuleBindRuleWithoutCodeRadio, null, atsRuleBindRuleWithoutCodeRadioandroidCheckedAttrChanged);
      CompoundButtonBindingAdapter.setListeners(this.atsRuleBindRuleWithoutRadio, null, atsRuleBindRuleWithoutRadioandroidCheckedAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.atsRuleNameTv, null, null, null, atsRuleNameTvandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x148L) != 0L) {
      // The setText adapter skips the write when the text is unchanged, so the attached watcher is
      // not fired by an identical value.
      TextViewBindingAdapter.setText(this.atsRuleBindRuleTv, bindRuleText);
    }
    if ((dirtyFlags & 0x144L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.atsRuleBindRuleWithoutCodeRadio, notWithoutChecked);
      CompoundButtonBindingAdapter.setChecked(this.atsRuleBindRuleWithoutRadio, withoutChecked);
    }
    if ((dirtyFlags & 0x160L) != 0L) {
      TextViewBindingAdapter.setText(this.atsRuleNameTv, ruleName);
    }
    // Runs on a getSettingStates change (0x10), a new view model or a full rebind.
    if ((dirtyFlags & 0x150L) != 0L) {
      this.mboundView1.setVisibility(applicationDateVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including bits set by onFieldChange that have not yet
        // been bound.
        if (mDirtyFlags != 0) {
          return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing into them; 0x100 alone is enough because every
        // section mask contains it.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Slot ids follow the updateRegistration calls: 0 getManulReview, 1 getAirCompanyEnabled, 2
    // getLowPriceCheck, 3 getIssueStartDate, 4 getSettingStates and 5 getIssueEndDate. Returning
    // true tells ViewDataBinding to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBindRuleWithCode((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelEditable((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelBindRuleWithout((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelBindRuleText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelFieldVisibility((ObservableArrayMap<String, Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelRuleName((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBindRuleWithCode(ObservableBoolean viewModelBindRuleWithCode,
      int fieldId) {
    // fieldId 0 means the whole observable changed, which is how set() on ObservableBoolean and
    // ObservableField reports; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEditable(ObservableBoolean viewModelEditable,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindRuleWithout(ObservableBoolean viewModelBindRuleWithout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindRuleText(ObservableField<String> viewModelBindRuleText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFieldVisibility(
      ObservableArrayMap<String, Boolean> viewModelFieldVisibility, int fieldId) {
    // A change to any key of the map dirties 0x10, so visibility is recomputed even when a key
    // other than "APPLICATION_DATE" changed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRuleName(ObservableField<String> viewModelRuleName,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
}
