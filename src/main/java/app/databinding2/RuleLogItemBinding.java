/*
 * Binds one rule log row: the user name and creation time of an ATSRulesLogFragmentResponse, held
 * in an observable field of a RuleLogViewModel, are shown in two TextViews. Setting the view
 * model, or a change to that field, sets a dirty bit and requests a rebind; executeBindings() then
 * re-registers the field and rewrites both texts. The add button, divider and list are passed to
 * the base class by id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ats.rule.RuleLogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSRulesLogFragmentResponse;

public class RuleLogItemBinding extends ListBaseBinding {

    /**
     * Maps three view ids to slots 3, 4 and 5 of the bindings array, which the private constructor
     * passes to the base class.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.tallevia.etermclouds.R.id.ats_rule_log_add, 3);
        VIEW_IDS.put(com.tallevia.etermclouds.R.id.ate_rule_log_line, 4);
        VIEW_IDS.put(com.tallevia.etermclouds.R.id.rules_log_list, 5);
    }

    private final TextView createTimeView;
    /**
     * 0x1 is the log field, 0x2 the view model and 0x4 a full rebind.
     */
    private long dirtyFlags;
    private final TextView userNameView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public RuleLogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private RuleLogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable, handled as case 0 in onFieldChange().
        super(bindingComponent, root, 1, (View) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[5]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        userNameView = (TextView) bindings[1];
        this.userNameView.setTag(null);
        this.createTimeView = (TextView) bindings[2];
        this.createTimeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; mask 7 in executeBindings() includes it, so both
            // texts are rewritten.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (22 == variableId) {
            setViewModel((RuleLogViewModel) value);
            return true;

        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object objObservable, int fieldId) {
        if (localFieldId == 0) {
            androidx.databinding.ObservableField logField = (androidx.databinding.ObservableField) objObservable;
            // Only fieldId 0 counts, and returning true makes the base class schedule a rebind.
            if ((fieldId != 0)) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RuleLogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String userName = null;
        ATSRulesLogFragmentResponse response = null;
        String createTime = null;
        androidx.databinding.ObservableField logField = null;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RuleLogViewModel viewModel = this.viewModel;
        // All three bits lead to the same work, because both texts come from one response.
        // Example: dirty = 0x2 after setViewModel() still reads the field and re-registers it.
        if ((dirty & 7) != 0) {

            if (viewModel != null) {
                logField = viewModel.getLogResponse();
            }

            // Moves slot 0 to the current view model's field, so changes in a replaced view
            // model's field no longer reach onFieldChange().
            updateRegistration(0, logField);
            if (logField != null) {
                response = (ATSRulesLogFragmentResponse) logField.get();
            }

            // A null view model, field or response leaves both texts null, which clears the two
            // TextViews.
            if (response != null) {
                createTime = response.getCreateTime();
                userName = response.getUserName();
            }
        }

        if ((dirty & 7) != 0) {

            TextViewBindingAdapter.setText(this.userNameView, userName);
            TextViewBindingAdapter.setText(this.createTimeView, createTime);
        }
    }
}
