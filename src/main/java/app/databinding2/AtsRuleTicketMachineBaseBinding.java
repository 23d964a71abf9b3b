/*
 * Abstract base for a rule screen binding that exposes its title text view as a public final
 * field. It keeps an AtsRuleViewModel for a subclass, which must supply setViewModel, and passes
 * the binding component, root and local field count straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ats.rule.AtsRuleViewModel;

import com.tallevia.etermclouds.ats.widget.ATSTitleView;

public abstract class AtsRuleTicketMachineBaseBinding extends ViewDataBinding {

    public final TextView titleText;

    protected AtsRuleViewModel viewModel;

    protected AtsRuleTicketMachineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView titleText
        ,ATSTitleView atsTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
		this.titleText = titleText;
	}

    public abstract void setViewModel(AtsRuleViewModel viewModel);

}
