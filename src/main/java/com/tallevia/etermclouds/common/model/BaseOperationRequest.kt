/*
 * Wraps one optional typed payload, settable by constructor or property, in a BaseVO-based request
 * object.
 */
package com.tallevia.etermclouds.common.model

/**
 * 请求基础类型
 */
class BaseOperationRequest<T> : BaseVO {

    var requestObject: T? = null

    constructor() {}

    constructor(requestObject: T) : super() {
        this.requestObject = requestObject
    }

    companion object {

        private const val serialVersionUID = -3442755452145384250L
    }

}
