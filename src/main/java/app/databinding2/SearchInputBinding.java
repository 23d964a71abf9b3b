/*
 * Abstract binding base that exposes a confirm button and four EditText inputs as public final
 * fields for code holding the binding, and keeps a ResetPasswordViewModel in a protected field for
 * subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import account.login.ResetPasswordViewModel;

public abstract class SearchInputBinding extends ViewDataBinding {


	protected ResetPasswordViewModel viewModel;

	public final Button confirmButton;

	public final EditText firstInput;

	public final EditText secondInput;

	public final EditText thirdInput;

	public final EditText fourthInput;


	protected SearchInputBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, EditText firstNum, EditText secondNum, EditText thirdNum, EditText fourthNum, ConstraintLayout inputContainer, View divider1, View divider2, View divider3, View divider4) {
		super(bindingComponent, root, localFieldCount);
		this.confirmButton = confirmButton;
		this.firstInput = firstNum;
		this.secondInput = secondNum;
		this.thirdInput = thirdNum;
		this.fourthInput = fourthNum;
	}


	/**
	 * This is the one abstract member; each concrete subclass decides how a new view model reaches
	 * the views.
	 */
	public abstract void setViewModel(ResetPasswordViewModel viewModel);
}
