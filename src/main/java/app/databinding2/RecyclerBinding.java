/*
 * Abstract binding base that keeps one RecyclerView and an AccountPermissionViewModel for
 * subclasses, which implement setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.AccountPermissionViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

    // widget attribute
    public final RecyclerView recyclerView;
    // variable attribute
    protected AccountPermissionViewModel viewModel;

    protected RecyclerBinding(Object component, View root, int index, RecyclerView recyclerView) {
        super(component, root, index);
        this .recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AccountPermissionViewModel viewModel);

}
