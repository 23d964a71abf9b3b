/*
 * Abstract binding for the dialog_q_detail_unread layout: it exposes eight views as public final
 * fields and keeps the QMsgActionDialog that a subclass binds from.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import app.qmsg.ui.QMsgActionDialog;

public abstract class DialogQDetailUnreadBinding extends ViewDataBinding {
    public final ImageView editIcon;

    public final ImageView checkIcon;

    public final TextView pnrText;

    public final ImageView pnrIcon;

    public final TextView timeText;

    public final ImageView timeIcon;

    public final TextView limitText;

    public final TextView contentText;

    protected QMsgActionDialog viewModel;

    /**
     * The view arguments come icons first and texts second, which differs from the field order, so
     * a subclass must pass its views in this parameter order.
     */
    protected DialogQDetailUnreadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView editIcon, ImageView checkIcon, ImageView pnrIcon, ImageView timeIcon, TextView pnrText, TextView timeText, TextView limitText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editIcon = editIcon;
        this.checkIcon = checkIcon;
        this.pnrText = pnrText;
        this.pnrIcon = pnrIcon;
        this.timeText = timeText;
        this.timeIcon = timeIcon;
        this.limitText = limitText;
        this.contentText = contentText;
    }

    public abstract void setViewModel(QMsgActionDialog viewModel);

    /**
     * Inflates dialog_q_detail_unread through ViewDataBinding.inflateInternal with a null binding
     * component. The cast holds only when the binding created for that layout is a subclass of
     * this type.
     */
    public static DialogQDetailUnreadBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (DialogQDetailUnreadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_q_detail_unread, root, attachToRoot, null);
    }
}
