/*
 * Abstract data-binding base for an item layout with two image views and three text views; its
 * constructor only passes the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BasePnrItemBinding extends ViewDataBinding {

  protected BasePnrItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView ivEdit
    , ImageView ivGou
    , TextView tvLimit
    , TextView tvPnr
    , TextView tvTime
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
