/*
 * Abstract base for a list layout binding built from an empty view, empty-state text and a
 * RecyclerView. It keeps a RuleLogViewModel and leaves setViewModel to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ats.rule.RuleLogViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    protected RuleLogViewModel viewModel;

    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,View emptyView
        ,TextView emptyText
        ,RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
	}

    public abstract void setViewModel(RuleLogViewModel viewModel);

}
