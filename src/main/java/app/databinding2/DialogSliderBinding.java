/*
 * Abstract view binding for the dialog_slider layout. It exposes a DragImageView and an ImageView
 * as public fields and offers a static inflate that builds the binding through the data binding
 * library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.DragImageView;

public abstract class DialogSliderBinding extends ViewDataBinding {

    public final DragImageView dragImageView;

    public final ImageView imageView;

    protected DialogSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, DragImageView dragImageView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragImageView = dragImageView;
        this.imageView = imageView;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with no binding component and casts the result;
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static DialogSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogSliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_slider, root, attachToRoot, null);
    }

}
