/*
 * Shows a web page whose address the server builds: onViewCreated merges the fields of a new
 * BaseReq with those of the XingjiRequestUrlVO given to newInstance, sends them to buildReqUrl and
 * loads the returned string in the WebView. The request is read from the arguments under
 * "XINGJI_REQUEST", so the fragment must be made through newInstance.
 */
package com.tallevia.etermclouds.blackscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.di.CommonUtils
import app.idcard.AesEcbUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.blackscreen.bean.XingjiRequestUrlVO
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpHandle
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.main.model.BaseReq

/** A xingji web page: asks xingji/buildReqUrl for the page's address and shows it. */
class WebViewFragment : Fragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflated with a null parent, so the root layout params in the XML are not applied.
		val view = inflater.inflate(R.layout.black_xingj_layout, null)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val webView = view.findViewById<WebView>(R.id.black_xingj_webview)
		webView.settings.javaScriptEnabled = true
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to another app.
		webView.webViewClient = WebViewClient()
		val params = AesEcbUtils.objectToMap(CommonUtils.newRequest(BaseReq::class.java))
		// Added after the base request's fields, so a key present in both takes the xingji
		// request's value.
		params.putAll(AesEcbUtils.objectToMap(requireArguments().getSerializable("XINGJI_REQUEST")))
		// Only answers that pass handleResult reach onNext; any other result never calls loadUrl.
		ApiService.api().buildReqUrl(params).compose(RxHttpUtils.handleResult())
			.subscribe(object : RxHttpHandle<BaseOperationResponse<String>>() {
				override fun onNext(response: BaseOperationResponse<String>) {
					webView.loadUrl(response.data)
				}
			})
	}

	companion object {
		@JvmStatic
		fun newInstance(request: XingjiRequestUrlVO) = WebViewFragment().apply {
			arguments = Bundle().apply { putSerializable("XINGJI_REQUEST", request) }
		}
	}
}
