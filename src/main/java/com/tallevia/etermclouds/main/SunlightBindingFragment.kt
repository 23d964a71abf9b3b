/*
 * Shows a user name and company taken from a LittleSunModel passed in through the arguments, and
 * submits that model's body as JSON to link the account. newInstance stores the model under
 * "SUNBEAN", onViewCreated reads it back into bean, and the companion handlers then serialize
 * bean.body into a BindingSunLightReq, flatten it with AesEcbUtils.objectToMap and call the API,
 * observing on the main thread. The scan submission reports through ScanQrResultObserver, which
 * opens a two-button dialog when the error code is 1038. onBindingConfirmed dismisses such a
 * dialog and, only for its right button, sends the same body to coverRelate.
 */
package com.tallevia.etermclouds.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.idcard.AesEcbUtils
import app.idcard.CommonUtils
import app.passenger.FragmentClickListener
import com.google.gson.Gson
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseFragment
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpException
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment
import com.tallevia.etermclouds.flow.fragment.DialogActionListener
import com.tallevia.etermclouds.main.model.BindingSunLightReq
import com.tallevia.etermclouds.main.model.LittleSunModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLDecoder

/**
 * 小晴豆绑定Fragment
 */
class SunlightBindingFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onBindingConfirmed(
            dialogFragment: CommonNormalDialogFragment,
            fragment: SunlightBindingFragment,
            view: View
        ) {
            // The dialog is closed before the button check, so a left-button press just closes it
            // and sends nothing.
            dialogFragment.dismiss()
            if (view.id == R.id.common_normal_dialog_fragment_right_button) {
                val request = app.di.CommonUtils.newRequest(BindingSunLightReq::class.java) as BindingSunLightReq
                // The JSON of bean.body is run through URLDecoder, so any %XX sequence becomes the
                // decoded character and '+' becomes a space; onScanQrCodeSubmit sends the JSON
                // unchanged.
                request.skyechoUserVO = URLDecoder.decode(
                    Gson().toJson(fragment.bean.body),
                    "UTF-8"
                )
                // handleResult runs before observeOn, so the observer's toast and back navigation
                // happen on the main thread.
                ApiService.api().coverRelate(AesEcbUtils.objectToMap(request))
                    .compose(RxHttpUtils.handleResult())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        fragment.BindingResultObserver(fragment)
                    )
            }
        }

        @JvmStatic
        fun onScanQrCodeSubmit(fragment: SunlightBindingFragment, view: View) {
            // bean is lateinit and only set in onViewCreated, so calling this before the view
            // exists throws UninitializedPropertyAccessException.
            val request = app.di.CommonUtils.newRequest(BindingSunLightReq::class.java) as BindingSunLightReq
            request.skyechoUserVO =
                Gson().toJson(fragment.bean.body)
            ApiService.api().scanSkyechoQrCode(AesEcbUtils.objectToMap(request))
                .compose(RxHttpUtils.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    fragment.ScanQrResultObserver(fragment)
                )
        }

        @JvmStatic
        fun newInstance(bean: LittleSunModel): SunlightBindingFragment {
            val fragment = SunlightBindingFragment()
            val bundle = Bundle()
            // The key must match the one read in onViewCreated.
            bundle.putSerializable("SUNBEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    private lateinit var mainActivity: MainActivity

    private lateinit var bean: LittleSunModel

    override fun getLayoutRes(): Int {
        return R.layout.fragment_binding_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host is not a MainActivity; both observers
        // rely on this field for toasts and navigation.
        mainActivity = activity as MainActivity
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null cast throws if the fragment was created without newInstance or the argument
        // is missing.
        bean = arguments?.getSerializable("SUNBEAN") as LittleSunModel

        (this.view?.findViewById(R.id.sunlight_name) as TextView).visibility =
            if (TextUtils.isEmpty(bean.body?.userName)) View.GONE else View.VISIBLE
        (this.view?.findViewById(R.id.sunlight_name) as TextView).text =
            getString(R.string.sunlight_name) + bean.body?.userName

        (this.view?.findViewById(R.id.sunlight_csname) as TextView).visibility =
            if (TextUtils.isEmpty(bean.body.corpCsname)) View.GONE else View.VISIBLE
        (this.view?.findViewById(R.id.sunlight_csname) as TextView?)?.text =
            getString(R.string.sunlight_company) + bean.body?.corpCsname

        (this.view?.findViewById(R.id.submit_binding) as TextView?)?.setOnClickListener(FragmentClickListener(this))
    }

    override fun setupView() {
        mTitleBar?.setTitle(getString(R.string.sunlight_title))
    }

    /**
     * Shows the binding result message and leaves the page.
     */
    inner class BindingResultObserver(private val fragment: SunlightBindingFragment) :
        ProgressRxHttpHandle<Any>() {
        /**
         * On success the response message is shown and the page is closed.
         */
        override fun onNext(baseReport: Any) {
            super.onNext(baseReport)
            // The cast assumes every successful result is a BaseOperationResponse; any other type
            // throws ClassCastException here.
            CommonUtils.showToast(fragment.mainActivity, (baseReport as BaseOperationResponse<*>).msg)
            fragment.mainActivity.onBackPressed()
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
        }
    }

    /**
     * Handles the QR code binding result; error 1038 asks the user whether to rebind.
     */
    inner class ScanQrResultObserver(private val fragment: SunlightBindingFragment) :
        ProgressRxHttpHandle<Any>() {
        override fun onNext(baseReport: Any) {
            super.onNext(baseReport)
            CommonUtils.showToast(fragment.mainActivity, (baseReport as BaseOperationResponse<*>).msg)
            fragment.mainActivity.onBackPressed()
        }

        override fun onError(throwable: Throwable) {
            if (throwable is RxHttpException) {
                // super.onError is skipped on this path, so the progress indicator has to be
                // hidden here directly.
                if (1038 == throwable.code) {
                    fragment.hideProgress()

                    // The exception message becomes the dialog body.
                    val hint = throwable.message

                    val dialog = CommonNormalDialogFragment()
                    dialog.setTitle(fragment.getString(R.string.home_hint_bingding_title))
                    dialog.setMessage(hint)
                    // Only the left and right buttons are shown, so the only choices are cancel or
                    // confirm.
                    dialog.setIsBottomButtonShow(false)
                    dialog.setIsLeftRightButtonShow(true)
                    dialog.setLeftButtonText(fragment.getString(R.string.download_dialog_btn_cancle))
                    dialog.setRightButtonText(fragment.getString(R.string.i_know))

                    dialog.setIOnDialogButtonClick(
                        DialogActionListener(
                            dialog,
                            fragment
                        )
                    )
                    // The dialog is shown through childFragmentManager, which ties it to this
                    // fragment's lifecycle.
                    dialog.show(fragment.childFragmentManager, CommonNormalDialogFragment::class.java.name)

                } else {
                    // Any other RxHttpException code, and any other error type, gets the default
                    // handling.
                    super.onError(throwable)
                }
            } else {
                super.onError(throwable)
            }
        }
    }
}
