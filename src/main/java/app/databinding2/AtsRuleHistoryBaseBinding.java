/*
 * Holds a rule history model and a text for a history layout binding, and subclasses implement the
 * two setters to store them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.model.ATSRuleHistoryModel;

public abstract class AtsRuleHistoryBaseBinding extends ViewDataBinding {
    protected ATSRuleHistoryModel ruleHistoryModel;
    protected String ruleHistoryText;

    protected AtsRuleHistoryBaseBinding(final Object bindingComponent, final View root, final int fieldCount) {
        super(bindingComponent, root, fieldCount);
    }

    public abstract void setRuleHistoryModel(ATSRuleHistoryModel ruleHistoryModel);

    public abstract void setRuleHistoryText(String ruleHistoryText);

}
