/*
 * Maps a server error code to a localized prompt string. Codes not listed give "-1", which is also
 * returned for null or empty input, so a result of "-1" means there is no prompt to show.
 */
package com.tallevia.etermclouds.login

import android.content.Context
import android.text.TextUtils
import com.tallevia.etermclouds.R

fun getErrorPrompt(data: String?, context: Context): String {

    // TextUtils.isEmpty is true for both null and "", so neither input reads any resources.
    if (TextUtils.isEmpty(data)) {
        return "-1"
    }
    return when (data) {
        "-1000" -> context.getString(R.string.net_work_prompt_10000).toString()
        "1004" -> context.getString(R.string.net_work_prompt_1004).toString()
        "EC_TRIP_CHANGEENBETWEENCH_FAILD" -> context.getString(R.string.net_work_prompt_10002).toString()
        "1010" -> context.getString(R.string.net_work_prompt_1010).toString()
        "1011" -> context.getString(R.string.net_work_prompt_1011).toString()
        "1012" -> context.getString(R.string.net_work_prompt_1012).toString()
        "1013" -> context.getString(R.string.net_work_prompt_1013).toString()
        "1014" -> context.getString(R.string.net_work_prompt_1014).toString()
        "1015" -> context.getString(R.string.net_work_prompt_1015).toString()
        "1050" -> context.getString(R.string.net_work_prompt_1050).toString()
        else -> {
            "-1"
        }
    }
}
