/*
 * Abstract binding base that keeps a title TextView and an AtsRuleViewModel in viewModel2 for
 * subclasses, which implement setViewModel. Of the views passed to the constructor, only titleText
 * is kept as a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

public abstract class AtsTitleBinding extends ViewDataBinding {

    // widget attribute
    public final TextView titleText;
    // variable attribute
    protected AtsRuleViewModel viewModel2;

    protected AtsTitleBinding(Object component, View root, int index, ATSTitleView titleView, TextView titleText) {
        super(component, root, index);
        this .titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AtsRuleViewModel viewModel);

}
