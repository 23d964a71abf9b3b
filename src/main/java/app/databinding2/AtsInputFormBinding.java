package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import account.login.LoginViewModel;

/**
 * Base binding for the input form: three text fields, an agreement check box and a confirm button,
 * backed by a LoginViewModel.
 */
public abstract class AtsInputFormBinding extends ViewDataBinding {
  protected LoginViewModel mViewModel;

  public final Button confirmButton;

  public final CheckBox cbAgree;

  public final EditText etContent01;

  public final EditText etContent02;

  public final EditText etContent03;

  protected AtsInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, CheckBox cbAgree, EditText etContent01, EditText etContent02,
      EditText etContent03, ConstraintLayout inputForm, View viewLine01, View viewLine02,
      View viewLine03) {
    // _localFieldCount sets how many observables the base class can register at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cbAgree = cbAgree;
    this.etContent01 = etContent01;
    this.etContent02 = etContent02;
    this.etContent03 = etContent03;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
