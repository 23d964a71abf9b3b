/*
 * Abstract data binding for an input form that exposes its confirm button, agree check box and
 * three text fields as public final fields, and declares the setter through which a LoginViewModel
 * is supplied.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import account.login.LoginViewModel;

public abstract class AtsInputFormBinding extends ViewDataBinding {
  /**
   * Starts null; setViewModel is the only declared way to supply it.
   */
  protected LoginViewModel viewModel;

  public final Button confirmButton;

  public final CheckBox agreeCheckBox;

  public final EditText inputFirst;

  public final EditText inputSecond;

  public final EditText inputThird;

  protected AtsInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, CheckBox agreeCheckBox, EditText inputFirst, EditText inputSecond,
      EditText inputThird, ConstraintLayout inputForm, View viewLine01, View viewLine02,
      View viewLine03) {
    // _localFieldCount sets how many observable slots ViewDataBinding reserves for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.agreeCheckBox = agreeCheckBox;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
