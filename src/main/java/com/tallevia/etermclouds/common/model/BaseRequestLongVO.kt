/*
 * Carries a single Long value as a request object; the no-argument constructor leaves it at 0.
 */
package com.tallevia.etermclouds.common.model

/**
 * 基础请求对象VO
 *
 */
class BaseRequestLongVO : BaseVO {

    var requestObject: Long = 0

    constructor() {}

    /**
     * @param requestObject the requestObject to set
     */
    constructor(requestObject: Long) : super() {
        this.requestObject = requestObject
    }

    companion object {

        private const val serialVersionUID = -921586166044244893L
    }

}
