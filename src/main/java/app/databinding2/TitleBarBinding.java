/*
 * Abstract binding for a rule form that exposes three radio buttons, a label, an input field, a
 * hint view and an error view as public final fields. Subclasses implement setModel and keep the
 * view model in model. The constructor passes its first three arguments to ViewDataBinding and
 * stores the views. The title view argument is not kept in any field.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final TextView labelView;
    public final EditText inputText;
    public final TextView hintView;
    public final TextView errorView;

    protected AtsRuleViewModel model;

    protected TitleBarBinding(Object localFieldCount, View root1, int contentView, RadioButton radioButton, RadioButton radioButton5, RadioButton radioButton11, TextView textView8, EditText editTextLayout,
            TextView hintText, ATSTitleView titleView, TextView errorText) {
        super(localFieldCount, root1, contentView);
        this.radioFirst = radioButton;
        this.radioSecond = radioButton5;
        this.radioThird = radioButton11;
        this.labelView = textView8;
        this.inputText = editTextLayout;
        this.hintView = hintText;
        this.errorView = errorText;
    }

    public abstract void setModel(AtsRuleViewModel model);

}
