/*
 * Binding for a PNR list row that locates its views and binds no data. The five id-mapped views in
 * slots 1 to 5 go to BasePnrItemBinding, and the root ConstraintLayout is slot 0. No variables or
 * observables are kept, so executeBindings only clears the bit that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tallevia.etermclouds.R;

public class PnrItemBinding extends BasePnrItemBinding {

    /**
     * Places the five view ids at slots 1 to 5 of the six binding slots.
     */
    private static final SparseIntArray ID_MAP = new SparseIntArray();

    static {
        ID_MAP.put(R.id.tv_pnr, 1);
        ID_MAP.put(R.id.tv_time, 2);
        ID_MAP.put(R.id.tv_limit, 3);
        ID_MAP.put(R.id.iv_gou, 4);
        ID_MAP.put(R.id.iv_edit, 5);
    }

    private long dirtyFlags = -1L;

    public PnrItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, ID_MAP));
    }

    private PnrItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole bind; afterwards hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
