package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Single-method interface, so a lambda can implement it. The refresh layout calls it through onRefresh.
 */
public interface DataCallback extends OnRefreshListener {
    void onData(RefreshLayout refreshEvent);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onData(refreshLayout);
    }
}
