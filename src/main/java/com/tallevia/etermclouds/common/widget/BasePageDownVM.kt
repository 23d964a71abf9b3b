/*
 * Base view model holding page counters for load-more lists; subclasses override loadMorePageData,
 * which does nothing here.
 */
package com.tallevia.etermclouds.common.widget

import com.tallevia.etermclouds.common.base.BaseViewModel

/**
 * 底部分页控件,加载更多的辅助类.
 */
open class BasePageDownVM : BaseViewModel() {

    var currentPage =  PAGE_FIRST
    var totalPage = PAGE_FIRST

    open fun loadMorePageData(){}

    companion object{

        const val PAGE_FIRST = 1
        const val PAGE_SIZE = 20
    }
}
