/*
 * Minimal abstract base for layouts bound only at their root, passing the binding component, root
 * and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleRootBaseBinding extends ViewDataBinding {

    public SingleRootBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, int _nonRootTag) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
