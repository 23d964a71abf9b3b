/*
 * Abstract base for a title binding that keeps the title TextView and holds an AtsRuleViewModel,
 * leaving the model setter to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

public abstract class AtsTitleBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    protected AtsRuleViewModel viewModel;

    protected AtsTitleBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView subTitle, ATSTitleView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(AtsRuleViewModel viewModel);
}
