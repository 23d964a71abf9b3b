/*
 * Abstract data-binding base for a rule layout that keeps the AtsRuleViewModel for its subclass to
 * bind from and exposes the hint text view; the subclass implements setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

public abstract class AtsRuleFpModeBaseBinding extends ViewDataBinding {

  protected AtsRuleViewModel viewModel;

  // views
  public final TextView hintView;

  protected AtsRuleFpModeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ATSTitleView titleView
    , TextView hintView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintView = hintView;
  }

  /**
   * Bind variables
   */
  public abstract void setViewModel(AtsRuleViewModel viewModel);

}
