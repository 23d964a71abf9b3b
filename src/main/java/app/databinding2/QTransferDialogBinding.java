/*
 * Declares the view fields shared by transfer dialog bindings and a factory that inflates
 * dialog_q_transfer and returns its binding. Subclasses implement setQMsgViewModel to attach the
 * TransferDialog kept in qMsgViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.qmsg.ui.TransferDialog;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.view.QMsgTabView;

/**
 * Base for the transfer dialog: the receive and send edits, the close image and the transfer icon.
 */
public abstract class QTransferDialogBinding extends ViewDataBinding {
    public final EditText leftEdit;
    public final EditText rightEdit;
    public final ImageView closeImage;
    public final ImageView ivTransfer;
    public final QMsgTabView qMsgTabView;
    protected TransferDialog qMsgViewModel;

    protected QTransferDialogBinding(final Object bindingComponent, final View root, final int fieldCount,
                                     final EditText receiveEdit,
                                     final EditText sendEdit, final ImageView closeImage,
                                     final ImageView ivTransfer, final QMsgTabView tabView,
                                     final TextView cancelBtn, final TextView okBtn, final TextView textView) {
        super(bindingComponent, root, fieldCount);
        // The receive edit is stored as leftEdit and the send edit as rightEdit.
        this.leftEdit = receiveEdit;
        this.rightEdit = sendEdit;
        this.closeImage = closeImage;
        this.ivTransfer = ivTransfer;
        this.qMsgTabView = tabView;
    }

    public static QTransferDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // inflateInternal inflates dialog_q_transfer and returns the binding created for it, cast
        // to this base type. attachToParent decides whether the inflated root is added to parent.
        return (QTransferDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_q_transfer, parent, attachToParent, null);
    }

    public abstract void setQMsgViewModel(TransferDialog qMsgDialog);

}
