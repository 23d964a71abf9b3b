/*
 * Holds the edit text, label and summary views of a rule edit layout, plus the AtsRuleViewModel
 * field that subclasses fill through setRuleEditModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ats.rule.AtsRuleViewModel;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

public abstract class AtsRuleEditBaseBinding extends ViewDataBinding {
    public final EditText ruleEditText;
    public final TextView ruleEditLabel;
    public final TextView ruleEditSummary;
    protected AtsRuleViewModel ruleViewModel;

    protected AtsRuleEditBaseBinding(final Object bindingComponent, final View root, final int fieldCount,
                                     final EditText ruleEdit, final TextView ruleEditTextView, final ATSTitleView ruleEditTitleView,
                                     final TextView ruleEditdemo) {
        super(bindingComponent, root, fieldCount);
        // The ruleEdit argument is stored as ruleEditText, ruleEditTextView as ruleEditLabel, and
        // ruleEditdemo as ruleEditSummary.
        this.ruleEditText = ruleEdit;
        this.ruleEditLabel = ruleEditTextView;
        this.ruleEditSummary = ruleEditdemo;
    }
    public abstract void setRuleEditModel(AtsRuleViewModel ruleViewModel);
}
