/*
 * Abstract data binding for the rule form that exposes four radio buttons and three text views as
 * public final fields and declares how an AtsRuleViewModel is supplied. The constructor passes the
 * binding component, root and observable slot count to ViewDataBinding and keeps seven of the
 * views it receives. AtsRuleFormBindingImpl fills these fields from its bindings array and
 * implements the setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

public abstract class AtsRuleFormBinding extends ViewDataBinding {
  /**
   * Read at event time by the inverse listeners in AtsRuleFormBindingImpl and on each
   * executeBindings pass; while it is null the form shows default values.
   */
  protected AtsRuleViewModel mViewModel;

  public final RadioButton atsRuleBindRadio;

  public final TextView atsRuleBindRuleTv;

  public final RadioButton atsRuleBindRuleWithCodeRadio;

  public final RadioButton atsRuleBindRuleWithoutCodeRadio;

  public final RadioButton atsRuleBindRuleWithoutRadio;

  public final TextView atsRuleNameTv;

  public final TextView tvRuleText;

  protected AtsRuleFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton atsRuleBindRadio, TextView atsRuleBindRuleTv,
      RadioButton atsRuleBindRuleWithCodeRadio, RadioButton atsRuleBindRuleWithoutCodeRadio,
      RadioButton atsRuleBindRuleWithoutRadio, TextView atsRuleNameTv, ATSTitleView atsRuleTitle,
      TextView tvRuleText, RelativeLayout viewNotSelect, RelativeLayout viewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atsRuleBindRadio = atsRuleBindRadio;
    this.atsRuleBindRuleTv = atsRuleBindRuleTv;
    this.atsRuleBindRuleWithCodeRadio = atsRuleBindRuleWithCodeRadio;
    this.atsRuleBindRuleWithoutCodeRadio = atsRuleBindRuleWithoutCodeRadio;
    this.atsRuleBindRuleWithoutRadio = atsRuleBindRuleWithoutRadio;
    this.atsRuleNameTv = atsRuleNameTv;
    this.tvRuleText = tvRuleText;
  }

  public abstract void setViewModel(AtsRuleViewModel viewModel);
}
