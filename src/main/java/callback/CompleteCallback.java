package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Single-method interface, so a lambda can implement it. The refresh layout calls it through onLoadMore.
 */
public interface CompleteCallback extends OnLoadMoreListener {
    void onComplete(RefreshLayout refreshEvent);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onComplete(refreshLayout);
    }
}
