/*
 * Abstract base for a binding that holds a TtItemsViewModel and leaves setViewModel to the
 * subclass; it exposes no views of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import qmsg.TtItemsViewModel;

public abstract class UnreadSetBaseBinding extends ViewDataBinding {

    protected TtItemsViewModel viewModel;

    protected UnreadSetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
	}

    public abstract void setViewModel(TtItemsViewModel viewModel);

}
