/*
 * Shows a local self-training HTML page in a WebView and passes commands picked on that page back
 * to the app. setupView saves the MainActivity and configures the WebView with JavaScript, DOM
 * storage and the "android" interface. It then loads the page on the main thread after a 300 ms
 * timer, whose subscription is held in a CompositeDisposable created in onAttach and disposed in
 * onDestroy. When the page calls sendSearch, the command is posted on EventBus as type 51 and the
 * activity goes back.
 */
package com.tallevia.etermclouds.blackscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.main.MainActivity;

import app.util.Logger;

import io.reactivex.Observable;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import event.EventMessage;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 黑屏自助培训 Fragment
 * <p>
 * WebView 加载本地 asset 中的 HTML，页面通过 JS 接口 "android" 把选中的指令经 EventBus 发出。
 */
public class BlackHelpFragment extends BaseFragment {

    @BindView(R.id.black_help_webview)
    WebView mWebView;

    /**
     * Created in onAttach, which comes before setupView in the fragment lifecycle, so it already
     * exists when initView adds the timer.
     */
    protected transient CompositeDisposable mComDisH;
    /**
     * Set in setupView. The JS bridge reads it and skips going back while it is null.
     */
    private MainActivity mainActivity;

    /**
     * 中文版 HTML 资源路径
     */
    private static final String HTML_URL_CN = "file:///android_asset/zzpx/cn/self_training_cn.html";

    public static BlackHelpFragment newInstance() {
        Bundle args = new Bundle();
        BlackHelpFragment fragment = new BlackHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 附加时创建 CompositeDisposable
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mComDisH = new CompositeDisposable();
    }

    /**
     * 初始化视图，延迟 300ms 后加载 WebView
     * <p>
     * JS 按方法名调用 AndroidJavaScript，改名会导致页面交互失效
     */
    @SuppressLint("JavascriptInterface")
    private void initView() {
        mTitleBar.setTitle(R.string.black_self_training);
        // JavaScript and the bridge are set up before the delayed loadUrl, so the page can call
        // android.* as soon as its first script runs.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
        });

        mWebView.addJavascriptInterface(new AndroidJavaScript(), "android");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 延迟 300ms 后在主线程加载本地 HTML
        mComDisH.add(Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(SchedulerProvider.mainThread()).subscribe(this::invokeTimerCallback));
    }

    /**
     * 定时回调，加载本地 HTML
     */
    private void invokeTimerCallback(Long value) throws Exception {
        // Runs on the main thread because of observeOn. The timer's tick value is not used.
        mWebView.loadUrl(HTML_URL_CN);
    }

    /**
     * 销毁时释放订阅
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending timer, so a fragment destroyed within 300 ms never calls
        // loadUrl.
        if (mComDisH != null) {
            mComDisH.clear();
            mComDisH.dispose();
        }
    }

    /**
     * 保存 MainActivity 引用并初始化视图
     */
    @Override
    protected void setupView() {
        mainActivity = (MainActivity) getActivity();
        initView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.black_help_layout;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * 供页面 JS 调用的接口
     */
    private class AndroidJavaScript {
        /**
         * 通过 EventBus 发出页面中选中的指令（类型 51），然后返回上一页
         */
        @JavascriptInterface
        public void sendSearch(String action) {
            // WebView calls bridge methods on a background thread, not on the main thread. The
            // event is posted from there, and only onBackPressed is moved to the UI thread.
            EventBus.getDefault().post(new EventMessage<String>
                    (51, action));
            final MainActivity activity = mainActivity;
            if (null != activity) {
                activity.runOnUiThread(activity::onBackPressed);
            }
        }

        @JavascriptInterface
        public void searchBlur(String action) {
        }


        /**
         * 输出页面传来的日志
         */
        @JavascriptInterface
        public void logMsg(String msg) {
            // Each message from the page is logged at error level under the tag "black".
            Logger.error("black", msg);
        }

    }
}
