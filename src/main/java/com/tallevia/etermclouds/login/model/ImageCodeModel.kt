/*
 * Holds an image-verification challenge, made of a small and a large image, with its token and
 * device number.
 */
package com.tallevia.etermclouds.login.model

import com.tallevia.etermclouds.common.model.BaseVO

/**
 * 获取图片验证码
 */
class ImageCodeModel : BaseVO() {
    var vcodeToken: String? = null
    var deviceNum: String? = null
    var smallImage: String? = null
    var bigImage: String? = null
}
