/*
 * Abstract binding for a layout with one text input and a submit button, exposed as public fields,
 * plus a protected AccountViewModel field for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import account.login.AccountViewModel;

public abstract class InputButtonBinding extends ViewDataBinding {
  public final EditText mInputEdit;

  public final Button mSubmitButton;

  protected AccountViewModel mViewModel;

  protected InputButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mInputEdit, Button mSubmitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mInputEdit = mInputEdit;
    this.mSubmitButton = mSubmitButton;
  }
}
