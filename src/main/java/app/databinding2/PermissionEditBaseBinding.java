/*
 * Abstract base for a permission editing binding that exposes the title text, the keyword input
 * and two RecyclerViews, and holds a PermissionViewModel for subclasses to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionViewModel;

public abstract class PermissionEditBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final EditText inputText;
    public final RecyclerView titleList;
    public final RecyclerView categoryList;
    protected PermissionViewModel viewModel;

    /**
     * The input view arrives as permissionInputView and is stored as inputText, the field the
     * subclass's inverse listener reads.
     */
    protected PermissionEditBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, EditText permissionInputView, RecyclerView titleList, RecyclerView categoryList) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.inputText = permissionInputView;
        this.titleList = titleList;
        this.categoryList = categoryList;
    }

    public abstract void setViewModel(PermissionViewModel viewModel);
}
