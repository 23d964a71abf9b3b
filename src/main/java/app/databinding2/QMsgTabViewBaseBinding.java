/*
 * Abstract base for a two-tab header binding, exposing the left and right tab text views and the
 * QMsgTabView whose selected tab they reflect.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.view.QMsgTabView;

public abstract class QMsgTabViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftTab;

    @NonNull
    public final TextView rightTab;

    protected QMsgTabView tabView;

    protected QMsgTabViewBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, TextView leftTab, TextView rightTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftTab = leftTab;
        this.rightTab = rightTab;
    }

    @NonNull
    public static QMsgTabViewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the qmsg_tab_view layout with the default binding component and casts the
        // result to this type, so a layout mapped to another binding class throws
        // ClassCastException.
        return (QMsgTabViewBaseBinding)inflateInternal(inflater, R.layout.qmsg_tab_view, root, attachToRoot, null);
    }

    public abstract void setTabModel(@Nullable QMsgTabView Model);

}
