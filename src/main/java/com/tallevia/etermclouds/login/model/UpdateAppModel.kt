/*
 * Result of an app update check, with error details, update flags, description and download URL.
 */
package com.tallevia.etermclouds.login.model

class UpdateAppModel {
    var errorCode: String? = null
    var errorMessage: String? = null
    /**
     * Nullable, so "unknown" differs from false, unlike needForceUpdate, which defaults to false.
     */
    var needUpdate: Boolean? = null
    var updateDesc: String? = null
    var updateUrl: String? = null
    var needForceUpdate = false
    /**
     * Single-quotes the string fields; a null field prints as null inside the quotes.
     */
    override fun toString(): String {
        return "UpdateAppModel{" +
            "errorCode='" + errorCode + '\''.toString() +
            ", errorMessage='" + errorMessage + '\''.toString() +
            ", needUpdate=" + needUpdate +
            ", updateDesc='" + updateDesc + '\''.toString() +
            ", updateUrl='" + updateUrl + '\''.toString() +
            ", needForceUpdate=" + needForceUpdate +
            '}'.toString()
    }
}
