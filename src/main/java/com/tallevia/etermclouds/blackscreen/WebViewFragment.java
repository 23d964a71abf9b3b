package com.tallevia.etermclouds.blackscreen;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.bean.XingjiRequestUrlVO;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.model.BaseReq;

import java.util.Map;

import app.di.CommonUtils;
import app.idcard.AesEcbUtils;
import schedulers.SchedulerProvider;

/**
 * A xingji web page: asks xingji/buildReqUrl for the page's address and shows it.
 */
public class WebViewFragment extends BaseFragment {

    public static WebViewFragment newInstance(XingjiRequestUrlVO request) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putSerializable("XINGJI_REQUEST", request);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.black_xingj_layout;
    }

    @Override
    protected void setupView() {
        WebView webView = findView(R.id.black_xingj_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        Map<String, Object> params = AesEcbUtils.objectToMap(CommonUtils.newRequest(BaseReq.class));
        params.putAll(AesEcbUtils.objectToMap(requireArguments().getSerializable("XINGJI_REQUEST")));
        ApiService.api().buildReqUrl(params)
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ProgressRxHttpHandle<BaseOperationResponse<String>>() {
                    @Override
                    public void onNext(BaseOperationResponse<String> response) {
                        webView.loadUrl(response.getData());
                    }
                });
    }
}
