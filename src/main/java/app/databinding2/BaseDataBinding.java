package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base that forwards the binding component, root view and observable slot count to
 * ViewDataBinding.
 */
public abstract class BaseDataBinding extends ViewDataBinding {

    // The last argument does not change how the binding is set up.
    public BaseDataBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            int variant) {
        super(bindingComponent, root, localFieldCount);
    }


}
