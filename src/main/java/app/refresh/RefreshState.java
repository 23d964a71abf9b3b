/*
 * Thirteen pull-to-refresh and load-more states, plus isEvenStage, which is based on each
 * constant's position in the enum.
 */
package app.refresh;

public enum RefreshState {

    /**
     * 闲置状态
     */
    None,
    /**
     * 刷新状态
     */
    PullDownToRefresh,
    /**
     * 加载状态
     */
    PullToUpLoad,
    /**
     * 下拉中途取消刷新
     */
    PullDownCanceled,
    /**
     * 上拉中途取消加载
     */
    PullUpCanceled,
    /**
     * 释放刷新
     */
    ReleaseToRefresh,
    /**
     * 释放加载更多
     */
    ReleaseToLoad,
    /**
     * 释放之后进入进入加载状态
     */
    RefreshReleased,
    /**
     * 加载状态释放
     */
    LoadReleased,
    /**
     * 刷新中
     */
    Refreshing,
    /**
     * 加载更多
     */
    Loading,
    /**
     * 完成刷新
     */
    RefreshFinish,
    /**
     * 完成加载更多
     */
    LoadFinish;

    public boolean isEvenStage() {
        // True for nonzero even ordinals: PullToUpLoad (2), PullUpCanceled (4), ReleaseToLoad (6),
        // LoadReleased (8), Loading (10) and LoadFinish (12). None (0) is excluded, and reordering
        // the constants changes these results.
        return (ordinal() & 1) == 0 && ordinal() > 0;
    }
}
