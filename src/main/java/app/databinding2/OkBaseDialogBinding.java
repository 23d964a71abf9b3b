package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

/**
 * Base for a dialog with title, message and cancel and confirm buttons; subclasses decide how the
 * nullable visibility flags apply.
 */
public  abstract class OkBaseDialogBinding extends ViewDataBinding  {


    /**
     * The cast requires layout_ok_base_dialog to produce a binding of this type.
     */
    public static OkBaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int defaultValue = androidx.databinding.g_2.b;
        return (OkBaseDialogBinding) ViewDataBinding.t(inflater, com.tallevia.etermclouds.R.layout.layout_ok_base_dialog, parent, attachToParent, null);
    }

    public final TextView cancelButton;
    public final TextView confirmButton;
    protected Boolean cancelVisible;
    protected Boolean confirmVisible;
    public final TextView messageView;

    public final TextView titleView;

    public abstract void setCancelVisible(Boolean cancelVisible);

    public abstract void setConfirmVisible(Boolean confirmVisible);

    /**
     * The button layout argument is not kept as a field.
     */
    protected OkBaseDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView messageView, LinearLayout buttonLayout, TextView cancelButton, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
