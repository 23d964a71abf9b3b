/*
 * Abstract binding for the dialog_q_sync layout that keeps name, time and icon views and a
 * SyncDialog variable, leaving setViewModel to subclasses. The chatText argument is accepted but
 * not kept as a field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import app.qmsg.ui.SyncDialog;

public abstract class DialogQSyncBinding extends ViewDataBinding {

    // widget attribute
    public final TextView nameText;
    public final TextView timeText;
    public final ImageView iconView;
    // variable attribute
    protected SyncDialog viewModel;

    protected DialogQSyncBinding(Object component, View root, int index, TextView nameText, TextView timeText, ImageView iconView, TextView chatText) {
        super(component, root, index);
        this .nameText = nameText;
        this .timeText = timeText;
        this .iconView = iconView;
    }

    public abstract void setViewModel(@Nullable SyncDialog viewModel);

    /**
     * Inflates dialog_q_sync through ViewDataBinding.inflateInternal with no binding component and
     * casts the result; the cast throws if that layout's binding is not a DialogQSyncBinding.
     */
    public static DialogQSyncBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DialogQSyncBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_q_sync, parent, attachToParent, null);
    }

}
