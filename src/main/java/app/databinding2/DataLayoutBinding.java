/*
 * Abstract binding for a rule layout that exposes one LinearLayout as container and leaves
 * setModel to subclasses, which store the view model in model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ats.rule.AtsRuleViewModel;

public abstract class DataLayoutBinding extends ViewDataBinding {
    protected AtsRuleViewModel model;
    public final LinearLayout container;


    /**
     * Of the views passed in, only root1 is kept, as container; the others go no further than this
     * constructor.
     */
    protected DataLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView contentView, LinearLayout editTextLayout, ImageView imageView, LinearLayout root1,
                                TextView textView, TextView textView8) {
        super(bindingComponent, root, localFieldCount);
        this.container = root1;
    }

    public abstract void setModel(AtsRuleViewModel model);
}
