package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import app.qmsg.ui.ContentDetailDialog;

public abstract class DialogDetailRecordBinding extends ViewDataBinding {
    public final ImageView netIcon;
    public final ImageView simIcon;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView statusText;
    protected ContentDetailDialog viewModel;

    /**
     * Of the eight views, netIcon, simIcon, nameText, phoneText and statusText are kept as fields.
     */
    protected DialogDetailRecordBinding(Object bindingComponent, View view, int localFieldCount, ImageView firstImage, ImageView secondImage, ImageView netIcon, ImageView simIcon, TextView nameTextView,
            TextView phoneText, TextView extraText, TextView statusText) {
        super(bindingComponent, view, localFieldCount);
        this.netIcon = netIcon;
        this.simIcon = simIcon;
        this.nameText = nameTextView;
        this.phoneText = phoneText;
        this.statusText = statusText;
    }

    /**
     * Inflates dialog_q_detail_record with no binding component. The cast throws
     * ClassCastException unless that layout's binding extends this class.
     */
    public static DialogDetailRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Read but not used
        int defaultComponent = androidx.databinding.g_2.b;
        return (DialogDetailRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_q_detail_record, viewGroup, attachToRoot, null);
    }

    public abstract void setViewModel(ContentDetailDialog viewModel);
}
