/*
 * Abstract view binding base for a rules layout that holds the root RelativeLayout in a public
 * field and a protected rules response field, leaving setRules for subclasses such as
 * AtsRulesItemBinding to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.model.ATSRulesManagementRepsone;

public abstract class AtsRulesBinding extends ViewDataBinding  {

    public final RelativeLayout mRootLayout;
    protected AtsRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = rootLayout;
    }


    protected ATSRulesManagementRepsone mRulesData;
    public abstract void setRules(ATSRulesManagementRepsone rules);

}
