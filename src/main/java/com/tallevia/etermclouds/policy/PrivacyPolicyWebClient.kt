/*
 * Reports WebView load events to PrivacyPolicyActivity. An error marks the load failed, and each
 * finished page hides the animation and shows the retry view only while that mark is set.
 */
package com.tallevia.etermclouds.policy

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class PrivacyPolicyWebClient(private val activity: PrivacyPolicyActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        activity.showProgress(false)
        if (activity.loadFailed) {
            activity.checkAgainView?.visibility = View.VISIBLE
        } else {
            activity.checkAgainView?.visibility = View.GONE
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // URLs not starting with "http", such as "tel:123", are swallowed, while http and https go
        // to default handling.
        return if (!url.startsWith("http")
                    && !url.startsWith("https")) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        activity.loadFailed = true
    }


}
