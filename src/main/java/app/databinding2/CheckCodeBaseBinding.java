/*
 * Abstract data-binding base for a form with two password fields. The constructor keeps the
 * confirm button and both password inputs as public final views. Subclasses implement
 * setStateModel to supply the protected ForeignRegisterViewModel that their bindings read.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import account.login.ForeignRegisterViewModel;

public abstract class CheckCodeBaseBinding extends ViewDataBinding {

    public final Button buttonConfirm;

    public final EditText pwdInput;

    public final EditText pwdInput2;

    /**
     * This class only declares the field and never assigns it, so it is null until a subclass
     * stores a model.
     */
    protected ForeignRegisterViewModel mStateModel;

    protected CheckCodeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   Button buttonConfirm, EditText pwdInput, EditText pwdInput2,
                                   ConstraintLayout layoutInput, View line1, View line2,
                                   View line3, View topImage) {
        super(bindingComponent, root, localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.pwdInput = pwdInput;
        this.pwdInput2 = pwdInput2;
    }

    public abstract void setStateModel(ForeignRegisterViewModel stateModel);

}
