/*
 * Binding for the rule list layout that maps its root and three id-identified views. It registers
 * no observables, so its only state is a dirty-flag mask that a binding pass clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuRecyclerView;
import com.tallevia.etermclouds.R;

import app.ats.rule.AtsRuleListViewModel;

@SuppressWarnings("unchecked")
public class AtsRuleListBinding extends AtsRuleListBaseBinding {

    /**
     * Slots 1 to 3 are found by id: the search text, the refresh layout and the list; slot 0 is
     * the tagged root. The constructor casts each slot to a fixed type, so the slot numbers must
     * stay in step with it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ats_list_search, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.ats_rule_list_view, 3);
    }

    /**
     * The -1 start is replaced by 0x2 in the constructor's invalidateAll; hasPendingBindings stays
     * true until the next executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public AtsRuleListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, AtsRuleListBinding.sViewsWithIds));
    }

    private AtsRuleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches an onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (SwipeMenuRecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        ((LinearLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 returns true and any other id false; a value of the wrong type throws
        // ClassCastException.
        if (22 == variableId) {
            AtsRuleListViewModel ruleListModel = (AtsRuleListViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRuleListModel( AtsRuleListViewModel adapter) {
    }

}
