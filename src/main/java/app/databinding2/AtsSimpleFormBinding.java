/*
 * Binding with no bound expressions for a layout whose only mapped view is the root
 * ConstraintLayout. It tags the root so the binding can be found from it, and keeps one dirty flag
 * that invalidateAll sets and executeBindings clears. setVariable accepts a HistoryQueueViewModel
 * under id 9 and returns true without storing it.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import qmsg.HistoryQueueViewModel;

public class AtsSimpleFormBinding extends SingleRootBaseBinding {
  private long mDirtyFlags = -1L;

  public AtsSimpleFormBinding(DataBindingComponent bindingComponent, View root) {
    // With a size of 1 and no id map, mapBindings fills only slot 0, the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private AtsSimpleFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 2);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      final HistoryQueueViewModel mViewModel = (HistoryQueueViewModel) variable;
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work between invalidateAll and the next executeBindings.
        if(mDirtyFlags != 0) {
          return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object variable,
      final int bindingUpdate) {
    // Returns false for every slot, so no field change triggers a rebind from this class.
    return false;
  }

}
