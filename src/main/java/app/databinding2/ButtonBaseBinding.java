/*
 * Abstract base for a single-button binding that exposes the button and keeps the LoginViewModel
 * that subclasses such as ActionButtonBinding route clicks to.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    /**
     * ActionButtonBinding reads this field at click time, so replacing it takes effect on the next
     * click.
     */
    protected LoginViewModel buttonViewModel;

    protected ButtonBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setButtonModel(LoginViewModel viewModel);
}
