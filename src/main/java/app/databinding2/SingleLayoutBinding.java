/*
 * Binds a layout made of one LinearLayout with no expressions. It stores variable 4 in the
 * inherited data field, and a rebind only clears its pending flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

public class SingleLayoutBinding extends BaseBinding {

    private long dirtyFlags = -1;

    public SingleLayoutBinding(DataBindingComponent dataBind, View view) {
        this(dataBind, view, ViewDataBinding.mapBindings(dataBind, view, 1, null, null));
    }

    private SingleLayoutBinding(DataBindingComponent dataBind, View view, Object[] objects) {
        super(dataBind, view, 0, 0);
        ((LinearLayout) objects[0]).setTag(null);
        // Stores the binding on the root so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if(4 == variableId) {
            // The value is stored without a type check and without a rebind request, because
            // executeBindings never reads it.
            this.data = variable;
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on any variable, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
