/*
 * Loads a native library on class initialization and exposes a native string getter.
 */
package com.tallevia.etermclouds.common.utils

/**
 * 加密字符串
 */
class KeyUtils {
    companion object {
        init {
            System.loadLibrary("NewEncryptorLib")
        }
    }
    external fun getDESKEY(): String
}
