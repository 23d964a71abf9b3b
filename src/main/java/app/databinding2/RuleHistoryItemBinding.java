/*
 * Shows one rule history entry: the user name and update time from an ATSRuleHistoryModel go into
 * two text views, and a separate history string goes into a spannable text view. Each setter marks
 * its own dirty bit and requests a rebind. executeBindings then updates only the views fed by the
 * bits that were set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSRuleHistoryModel;
import com.tallevia.etermclouds.ats.widget.MySpannableTextView;

public class RuleHistoryItemBinding extends AtsRuleHistoryBaseBinding {

    /**
     * Bit 1 is the history text, bit 2 the model and bit 4 a full rebind, which invalidateAll sets
     * in the constructor.
     */
    private long dirtyFlags = -1;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final MySpannableTextView ruleContent;

    public RuleHistoryItemBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, null, null));
    }

    private RuleHistoryItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        super(bindingComponent, root_, 0);
        ((LinearLayout) bindings_[0]).setTag((Object) null);
        this.mboundView1 = ((TextView) bindings_[1]);
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = ((TextView) bindings_[2]);
        this.mboundView2.setTag((Object) null);
        this.ruleContent = ((MySpannableTextView) bindings_[3]);
        this.ruleContent.setTag((Object) null);
        root_.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object var) {
        // Id 15 carries the history text and id 4 the model; any other id returns false.
        if (15 == variableId) {
            setRuleHistoryText((String) var);
            return true;
        }
        if (4 == variableId) {
            setRuleHistoryModel((ATSRuleHistoryModel) var);
            return true;
        }
        return false;
        
    }

    @Override
    public void setRuleHistoryModel(ATSRuleHistoryModel ruleHistoryModel) {
        this.ruleHistoryModel = ruleHistoryModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public void setRuleHistoryText(String ruleHistoryText) {
        this.ruleHistoryText = ruleHistoryText;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String ruleHistoryText = this.ruleHistoryText;
        ATSRuleHistoryModel ruleHistoryModel = this.ruleHistoryModel;
        String ruleHistoryModelUserName = null;
        String ruleHistoryModelUpdateTime = null;

        // Mask 6 is a model change or a full rebind. A null model leaves both strings null, so
        // both text views are cleared rather than keeping the previous entry's values.
        if ((dirtyFlags & 6) != 0 && ruleHistoryModel != null) {
            ruleHistoryModelUserName = ruleHistoryModel.getUserName();
            ruleHistoryModelUpdateTime = ruleHistoryModel.getUpdateTime();
        }
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ruleHistoryModelUserName);
            TextViewBindingAdapter.setText(this.mboundView2, ruleHistoryModelUpdateTime);

        }
        // Mask 5 is a text change or a full rebind. For example, setRuleHistoryText alone gives
        // flags 1, which skips the name and time views and updates only ruleContent.
        if ((dirtyFlags & 5) != 0) {

            TextViewBindingAdapter.setText(this.ruleContent, ruleHistoryText);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int arg2) {
        // No observables are registered, so there are no field changes to handle.
        return false;
    }

}
