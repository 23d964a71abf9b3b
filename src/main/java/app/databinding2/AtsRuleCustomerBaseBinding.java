/*
 * Abstract data-binding base for a rule title layout. It keeps the title TextView from the
 * subclass constructor as a public field, and it holds a protected AtsRuleViewModel that
 * subclasses supply by implementing setAtsTitleModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ats.rule.AtsRuleViewModel;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

public abstract class AtsRuleCustomerBaseBinding extends ViewDataBinding {

  public final TextView titleText;

  protected AtsRuleViewModel atsTitleModel;

  protected AtsRuleCustomerBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView titleText, ATSTitleView bottomLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setAtsTitleModel(AtsRuleViewModel atsTitleModel);

}
