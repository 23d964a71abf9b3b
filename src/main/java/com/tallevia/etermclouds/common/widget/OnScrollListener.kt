/*
 * Watches a RecyclerView and asks the view model to load the next page once scrolling stops with
 * the final adapter item visible. onScrolled records the last visible position, and
 * onScrollStateChanged compares it with the item count.
 */
package com.tallevia.etermclouds.common.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView滑动监听,辅助展示更多数据.
 * @param viewmodel 用于实现分页加载的ViewModel.
 */
class OnScrollListener(var viewmodel : BasePageDownVM?) : RecyclerView.OnScrollListener() {

    var lastVisibleItem = -1 // 最后一个可见的条目值.

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val itemCount = recyclerView.adapter?.itemCount
        // Example: with 20 items, last visible position 19 matches; the initial -1 also matches an
        // empty adapter.
        if(newState == RecyclerView.SCROLL_STATE_IDLE
            && itemCount!=null && lastVisibleItem + 1 == itemCount){
            viewmodel?.loadMorePageData() // 滑动到底部,加载更多数据.
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        if(layoutManager is LinearLayoutManager){
            lastVisibleItem = layoutManager.findLastVisibleItemPosition() //记录最后一个可见的消息.
        }
    }
}
