/*
 * Abstract data-binding base for a permission management screen that keeps the
 * OneAuthListViewModel for its subclass and leaves setViewModel to it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.permission.OneAuthListViewModel;

public abstract class PermissionManageBaseBinding extends ViewDataBinding {

  protected OneAuthListViewModel viewModel;

  protected PermissionManageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(OneAuthListViewModel viewModel);
}
