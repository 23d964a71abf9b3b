/*
 * Abstract base for the binding of the dialog_q_detail_record layout. It exposes five of its views
 * and a ContentDetailDialog to bind, and offers a static inflate that builds the concrete binding.
 */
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
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView contentText;
    public final TextView subtitleText;
    public final TextView valueText;
    protected ContentDetailDialog viewModel;

    /**
     * Of the eight views, leftIcon, rightIcon, contentText, subtitleText and valueText are kept as fields.
     */
    protected DialogDetailRecordBinding(Object bindingComponent, View view, int localFieldCount, ImageView firstImage, ImageView secondImage, ImageView leftIcon, ImageView rightIcon, TextView nameTextView,
            TextView subtitleText, TextView extraText, TextView valueText) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentText = nameTextView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * inflateInternal inflates the layout and returns the binding created for it. With
     * attachToRoot true the view is added to viewGroup, and the null component means no
     * DataBindingComponent is used. The cast holds only if the layout's binding class extends this
     * one.
     */
    public static DialogDetailRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return (DialogDetailRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_q_detail_record, viewGroup, attachToRoot, null);
    }

    public abstract void setViewModel(ContentDetailDialog viewModel);
}
