/*
 * Abstract view binding base for a queue-message screen that exposes a search EditText, a
 * RecyclerView, a SwipeRefreshLayout and a QMsgTabView as public fields. Subclasses implement
 * setViewModel to store a HistoryQueueViewModel and drive updates from it.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallevia.etermclouds.qmsg.view.QMsgTabView;
import qmsg.HistoryQueueViewModel;

public abstract class QMsgFragmentBinding extends ViewDataBinding {

    public final EditText searchEdit;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final QMsgTabView tabView;

    /**
     * QMsgRecordBinding reads this field in executeBindings, in its search-text inverse listener
     * and in its click handler, each time at the moment of use.
     */
    protected HistoryQueueViewModel mViewModel;

    protected QMsgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchEdit, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, QMsgTabView tabView, TextView tvLimit, TextView tvPnr, TextView tvTime, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabView = tabView;
    }

    public abstract void setViewModel(HistoryQueueViewModel viewModel);

}
