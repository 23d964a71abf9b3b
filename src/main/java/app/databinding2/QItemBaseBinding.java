/*
 * Base binding for one list-item layout. Its constructor takes three image views and three text
 * views once, forwards the binding component, root view and local field count to ViewDataBinding,
 * and keeps the views in final fields. It also holds protected item and model slots, which start
 * null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.qmsg.model.QItem;
import qmsg.QMsgViewModel;

public abstract class QItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    /**
     * This class never reads or writes item or model. Both stay null until some other code assigns
     * them.
     */
    protected QItem item;
    protected QMsgViewModel model;

    protected QItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon,
            ImageView rightIcon, ImageView statusIcon, TextView titleText, TextView subtitleText,
            TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
