/*
 * Concrete binding for one rules row that fills four TextViews (name, priority, air company and
 * state) from an ATSRulesManagementRepsone. setRules, or setVariable with id 4, stores the
 * response, marks dirty bit 0x1 and requests a rebind. The library then runs executeBindings. That
 * method takes and clears the dirty flags under the object lock and writes the getter values into
 * the views. The state text comes from one of two string resources, chosen by whether the state
 * equals "0".
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSRulesManagementRepsone;

public class AtsRulesItemBinding extends AtsRulesBinding {

    private final TextView mAirCompanyText;
    private final TextView mNameText;
    private final TextView mPriorityText;
    private final TextView mStateText;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public AtsRulesItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree into a five-slot array: slot 0 is the root
        // RelativeLayout and slots 1 to 4 are the name, priority, air company and state views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private AtsRulesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]);
        this.mNameText = (TextView) bindings[1];
        // Each captured view has the tag the layout used to locate it cleared. The root then
        // carries this binding under R.id.dataBinding so the binding can be recovered from the
        // view.
        this.mNameText.setTag(null);
        this.mPriorityText = (TextView) bindings[2];
        this.mPriorityText.setTag(null);
        this.mAirCompanyText = (TextView) bindings[3];
        this.mAirCompanyText.setTag(null);
        this.mStateText = (TextView) bindings[4];
        this.mStateText.setTag(null);
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit. It falls inside the 0x3 mask tested in executeBindings,
            // so a full invalidation rebinds all four texts just as a new rules object (bit 0x1)
            // does.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setRules call during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ATSRulesManagementRepsone viewModel = this.mRulesData;
        // viewModel.state
        String viewModelState = null;
        // viewModelState == "0"
        boolean viewModelStateEqualsStringValueOf0 = false;
        // viewModel.airCompany
        String viewModelAirCompanyString = null;
        // viewModel.priority
        String viewModelPriorityString = null;
        // state text resolved from resources
        String mStateTextAndroidResourcesGetStringViewModelStateEqualsStringValueOf0 = null;
        // viewModel.name
        String viewModelNameString = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // With no rules object all four strings stay null, so the texts are cleared and
                // the state falls through to the non-"0" resource.
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                    viewModelAirCompanyString = viewModel.getAirCompany();
                    viewModelNameString = viewModel.getName();
                    viewModelPriorityString = viewModel.getPriority();
                }

                if (viewModelState != null) {
                    viewModelStateEqualsStringValueOf0 = viewModelState.equals(String.valueOf(0));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStateEqualsStringValueOf0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: state "0" shows ats_magement_state_no, while "1", any other value, or a
                // null state shows ats_magement_state.
                mStateTextAndroidResourcesGetStringViewModelStateEqualsStringValueOf0 = viewModelStateEqualsStringValueOf0 ? mStateText.getResources().getString(R.string.ats_magement_state_no) : mStateText.getResources().getString(R.string.ats_magement_state);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mNameText, viewModelNameString);
            TextViewBindingAdapter.setText(this.mPriorityText, viewModelPriorityString);
            TextViewBindingAdapter.setText(this.mAirCompanyText, viewModelAirCompanyString);
            TextViewBindingAdapter.setText(this.mStateText, mStateTextAndroidResourcesGetStringViewModelStateEqualsStringValueOf0);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (4 == variableId) {
            setRules((ATSRulesManagementRepsone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRules(ATSRulesManagementRepsone Rules) {
        this.mRulesData = Rules;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The new object is already in mRulesData before property 4 is announced and the rebind is
        // requested, so the next executeBindings reads it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so this callback never marks
        // anything dirty; updates arrive only through setRules.
        return false;
    }
}
