/*
 * Abstract base for the rule-editing binding, holding the title text view, the basic settings
 * container and the AtsRuleViewModel that subclasses such as AtsRuleBasicBinding bind to.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

public abstract class AtsNewRuleBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout basicContainer;

    /**
     * Written by the subclass's setRuleModel and read both during binding and by its inverse text
     * listeners.
     */
    protected AtsRuleViewModel ruleViewModel;

    protected AtsNewRuleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ATSTitleView ruleTitle, TextView titleText, LinearLayout basicContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.basicContainer = basicContainer;
    }

    public abstract void setRuleModel(AtsRuleViewModel viewModel);

}
