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
 * Base for the transfer dialog. "first" fields hold the receive views and "second" fields hold the
 * send views.
 */
public abstract class QTransferDialogBinding extends ViewDataBinding {
    public final EditText leftEdit;
    public final EditText rightEdit;
    public final ImageView closeImage;
    public final ImageView closeIcon;
    public final QMsgTabView qMsgTabView;
    protected TransferDialog qMsgViewModel;

    /**
     * receiveEdit and receiveDelete map to first*, and sendEdit and sendDelete map to second*.
     */
    protected QTransferDialogBinding(final Object bindingComponent, final View root, final int fieldCount,
                                     final EditText receiveEdit,
                                     final EditText sendEdit, final ImageView receiveDelete,
                                     final ImageView sendDelete, final QMsgTabView tabView,
                                     final TextView cancelBtn, final TextView okBtn, final TextView textView) {
        super(bindingComponent, root, fieldCount);
        this.leftEdit = receiveEdit;
        this.rightEdit = sendEdit;
        this.closeImage = receiveDelete;
        this.closeIcon = sendDelete;
        this.qMsgTabView = tabView;
    }

    public static QTransferDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The cast assumes dialog_q_transfer yields a binding of this type. attachToParent is
        // passed through unchanged.
        return (QTransferDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_q_transfer, parent, attachToParent, null);
    }

    public abstract void setQMsgViewModel(TransferDialog qMsgDialog);

}
