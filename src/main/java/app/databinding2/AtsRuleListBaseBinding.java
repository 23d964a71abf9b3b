/*
 * Abstract base for a rule list binding built over a search text view, a swipe-menu RecyclerView
 * and a refresh layout, with setRuleListModel as the entry point subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuRecyclerView;

import app.ats.rule.AtsRuleListViewModel;

public abstract class AtsRuleListBaseBinding extends ViewDataBinding {

    protected AtsRuleListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView atsListSearch, SwipeMenuRecyclerView atsRuleListView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRuleListModel( AtsRuleListViewModel Model);

}
