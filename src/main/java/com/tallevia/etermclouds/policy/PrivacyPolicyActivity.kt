/*
 * Shows a policy web page with a loading animation and a tap-to-retry text. onCreate picks the
 * address and title, configures the WebView and installs a PrivacyPolicyWebClient. That client
 * reports back through loadFailed, checkAgainView and showProgress, so those members are not
 * private. An error sets loadFailed, the finished page then reveals the retry view, and
 * onRetryClick clears the flag and loads again.
 */
package com.tallevia.etermclouds.policy

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseActivity
import com.tallevia.etermclouds.common.widget.TitleBar

class PrivacyPolicyActivity : BaseActivity(){
    private var webView: WebView? = null
    internal var checkAgainView: TextView? = null
    private var url: String? = null
    internal var loadFailed = false
    private var progressBar: ImageView? = null
    var mBackgroundView: View? = null
    private var progressLayout: FrameLayout? = null

    /**
     * Resets the flag before reloading, because otherwise the next onPageFinished would show the
     * retry view again even after a good load. All WebStorage data is wiped before the reload
     * starts.
     */
    internal fun onRetryClick(view: View) {
        showProgress(true)
        loadFailed = false
        WebStorage.getInstance().deleteAllData()
        if (null != url && null != webView) {
            webView!!.loadUrl(url!!)
        }
        checkAgainView?.visibility = View.GONE
    }

    /**
     * Returns without touching the background or the layout when the progress image was not found.
     * Each show call loads the GIF into the image again.
     */
    fun showProgress(isShow: Boolean) {
        if (progressBar == null) return
        if (isShow) {
            // 将gif动画加载到imageview中
            Glide.with(this).asGif().load(R.mipmap.ic_progtess).into(progressBar!!)
            progressBar?.visibility = View.VISIBLE
            mBackgroundView?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
            mBackgroundView?.visibility = View.GONE
        }
        progressLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_policy)
        val urlType = intent.getIntExtra("url_type", DEFAULT_URL_TYPE)
        val urlLocal = intent.getStringExtra("URL_LOCAL")

        // Type 0, the default, selects the first page and any other type selects the second; a
        // non-null URL_LOCAL replaces either. For example, url_type 1 without URL_LOCAL loads the
        // register page titled common_policy_title.
        url = if (urlType == DEFAULT_URL_TYPE) {
            "https://web.portal.example/html/common/protocol.html"
        } else {
            "https://web.portal.example/html/common/registerProtocol.html"
        }
        if (urlLocal != null) {
            url = urlLocal
        }
        progressBar = findViewById(R.id.base_progress_bar)
        mBackgroundView = findViewById(R.id.base_background_view)
        progressLayout = findViewById(R.id.base_progress_bar_layout)
        val titleBar = findViewById<TitleBar>(R.id.policy_title)
        titleBar.setTitle(getString(if (urlType == DEFAULT_URL_TYPE) R.string.policy_title else R.string.common_policy_title))
        titleBar.getTitleBarLeftImageView().setOnClickListener { finish() }
        checkAgainView = findViewById(R.id.check_again_loading)
        checkAgainView?.setOnClickListener { onRetryClick(it) }
        webView = findViewById(R.id.web_check_in)
        webView?.apply {
            settings?.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                allowFileAccess = true
                setSupportZoom(true)
                builtInZoomControls = false
                domStorageEnabled = true
                databaseEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            // Set before loadUrl below, so the error and finish callbacks of the first load
            // already reach this activity.
            webViewClient = PrivacyPolicyWebClient(this@PrivacyPolicyActivity)
        }

        if (url != null) {
            webView?.loadUrl(url!!)
        }
        // loadUrl returns before the page arrives, so this animation stays until the client's
        // onPageFinished hides it.
        showProgress(true)

    }

    companion object {
        const val DEFAULT_URL_TYPE = 0
    }

}
