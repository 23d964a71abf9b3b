/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding, and holds one untyped data field for subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    protected Object data;

    public BaseBinding(Object bindingComponent, View root, int localFieldCount,
                       int variableId) {
        super(bindingComponent, root, localFieldCount);

    }


}
