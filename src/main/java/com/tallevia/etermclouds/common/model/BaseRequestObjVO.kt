/*
 * Carries a single untyped, nullable value as a request object; unlike the Long variant it may
 * hold anything, or nothing.
 */
package com.tallevia.etermclouds.common.model

/**
 * 基础请求对象VO
 *
 */
class BaseRequestObjVO : BaseVO {

    var requestObject: Any? = null

    constructor() {}

    /**
     * @param requestObject the requestObject to set
     */
    constructor(requestObject: Any?) : super() {
        this.requestObject = requestObject
    }

    companion object {

        private const val serialVersionUID = -921586166044244893L
    }

}
