/*
 * Binding for a slider dialog layout with a drag image view and a refresh image, neither driven by
 * expressions. It has no variables or observables. The constructor locates the two views by id and
 * passes them to DialogSliderBinding, and invalidateAll marks a single bit that executeBindings
 * only clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.DragImageView;

public class DragImageBinding extends DialogSliderBinding  {

    /**
     * R.id.iv_refresh goes to slot 1 and R.id.drag_view to slot 2 of the three-slot mapBindings
     * array; slot 0 is the root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_refresh, 1);
        sViewsWithIds.put(R.id.drag_view, 2);
    }
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    public DragImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DragImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DragImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit set by invalidateAll makes hasPendingBindings return false after the
        // first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
