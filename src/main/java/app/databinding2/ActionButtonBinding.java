/*
 * Binds a layout holding a text view and a button to a LoginViewModel. A click on the text view
 * ends in the model's notifyLogout and a click on the button in its signOut, both routed through
 * onItemClick by index. The model sits in the inherited buttonViewModel field and is read only
 * when a click arrives. A dirtyFlags mask, guarded by the instance lock, records what the next
 * executeBindings pass must redo.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import app.listener.IndexClickListener;
import app.login.LoginViewModel;

@SuppressWarnings("unchecked")
public class ActionButtonBinding extends ButtonBaseBinding implements IndexClickListener.ClickHandler {


    /**
     * Index 1 pairs with the notifyLogout case in onItemClick and goes on the text view; index 2
     * pairs with signOut and goes on the button.
     */
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;

    @Nullable
    private final TextView mboundView1;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the -1 start is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActionButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: 0 is the root RelativeLayout, 1 the text view and 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
        );
        this.actionButton.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Registering under R.id.dataBinding lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        primaryClickListener = new IndexClickListener(this, 1);
        secondaryClickListener = new IndexClickListener(this, 2);
        // Runs last so the first pass, seeing bit 0x2, attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable taken; any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type throws ClassCastException.
        if (22 == variableId) {
            setButtonModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonModel(@Nullable LoginViewModel buttonModel) {
        this.buttonViewModel = buttonModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The rebind sees only bit 0x1, which executeBindings does not test, so it just clears the
        // flags; the next click reads the new model straight from the field.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, @NonNull View v) {
        // localize variables for thread safety
        LoginViewModel buttonViewModel = this.buttonViewModel;
        // A null model makes either click do nothing.
        switch (index) {
        case 1:
            // buttonViewModel != null
            boolean buttonViewModelJavaLangObjectNull = false;

            buttonViewModelJavaLangObjectNull = (buttonViewModel) != (null);
            if (buttonViewModelJavaLangObjectNull) {

                buttonViewModel.notifyLogout();
            }
            break;
        case 2:
            // buttonViewModel != null
            boolean buttonViewModelJavaLangObjectNull_1 = false;

            buttonViewModelJavaLangObjectNull_1 = (buttonViewModel) != (null);
            if (buttonViewModelJavaLangObjectNull_1) {

                buttonViewModel.signOut();
            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners, and the same two listener objects are
        // reused each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(secondaryClickListener);
            this.mboundView1.setOnClickListener(primaryClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1, which no pass tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
