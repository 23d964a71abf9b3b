/*
 * Adds sort order and paging fields on top of BaseReq.
 */
package com.tallevia.etermclouds.common.model

import com.tallevia.etermclouds.main.model.BaseReq

abstract class BaseQuery : BaseReq() {

    var orderBy: String? = null
    var currentPage = -1
    var numPerPage = 10
}
