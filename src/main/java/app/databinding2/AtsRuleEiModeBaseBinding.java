/*
 * Abstract binding for a layout with a label and a value text view, exposed as public fields;
 * subclasses keep the AtsRuleViewModel in mViewModel through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

import app.ats.rule.AtsRuleViewModel;

public abstract class AtsRuleEiModeBaseBinding extends ViewDataBinding {
  public final TextView mLabelText;

  public final TextView mValueText;

  protected AtsRuleViewModel mViewModel;

  protected AtsRuleEiModeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mLabelText, TextView mValueText, ATSTitleView atsTitleRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLabelText = mLabelText;
    this.mValueText = mValueText;
  }

  public abstract void setViewModel(AtsRuleViewModel viewModel);
}
