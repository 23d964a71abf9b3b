/*
 * Abstract view binding base for a title layout that keeps its title TextView in a public field,
 * with a protected AtsRuleViewModel field and an abstract setTitleModel left for subclasses to
 * implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ats.rule.AtsRuleViewModel;
import com.tallevia.etermclouds.ats.widget.ATSTitleView;

public abstract class AtsRuleTcModeBaseBinding extends ViewDataBinding {

    public final TextView mTitleText;
    protected AtsRuleTcModeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ATSTitleView viewTitle, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleText = titleText;
    }
    protected AtsRuleViewModel mTitleModel;
    public abstract void setTitleModel(AtsRuleViewModel titleModel);

}
