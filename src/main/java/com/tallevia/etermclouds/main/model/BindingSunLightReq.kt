/*
 * Request whose skyechoUserVO field carries the user object as a JSON string.
 */
package com.tallevia.etermclouds.main.model

/**
 * 绑定晴天豆请求数据
 */
class BindingSunLightReq : BaseReq() {
    var skyechoUserVO: String? = null
}
