/*
 * Collects a receiver name, phone and address for mailing an order's itinerary. setupView reads
 * the order number and passenger names from the fragment arguments, and onViewCreated shows them
 * and wires the submit button to onSubmit. onSubmit checks the fields in a fixed order and stops
 * at the first failure with a toast. Otherwise it posts a MailAddressRequestModel through
 * ApiService, and MailAddressObserver shows a success toast when the reply arrives.
 */
package com.tallevia.etermclouds.order

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.CommonUtils
import app.di.StringUtils
import app.idcard.AesEcbUtils
import app.passenger.TicketUtil
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseFragment
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.main.MainActivity
import com.tallevia.etermclouds.order.model.MailAddressRequestModel

/**
 * 输入邮寄行程信息
 */
class MailAddressFragment : BaseFragment() {
    /**
     * Order number from the ORDER_NO argument, sent as the request's pnr.
     */
    private var orderNo: String? = null
    /**
     * Passenger names from the PASSENGERS argument, sent as names.
     */
    private var passengerNames: String? = null
    /**
     * Host activity, used as the context for every toast.
     */
    private var mainActivity: MainActivity? = null

    companion object {
        /**
         * Static, so the click listener passes the fragment in as owner; the view argument is not
         * used. Each check reads its field again from owner.view.
         */
        @JvmStatic
        fun onSubmit(owner: MailAddressFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            // Becomes true only when every check below passes.
            var flag = false
            if (StringUtils.isEmpty(owner.view?.findViewById<EditText>(R.id.mail_address_receiver_name)?.text.toString())) {
                app.idcard.CommonUtils.showToast(owner.mainActivity,
                        owner.getString(R.string.mail_address_receiver_name_empty))
            } else if (StringUtils.isEmpty(owner.view?.findViewById<EditText>(R.id.mail_address_phone)?.text.toString())) {
                // An empty phone gets the same format-error message as the two checks that follow.
                app.idcard.CommonUtils.showToast(owner.mainActivity,
                        owner.getString(R.string.mail_address_phone_type_error))
            } else if (11 != owner.view?.findViewById<EditText>(R.id.mail_address_phone)?.text.toString().length) {
                app.idcard.CommonUtils.showToast(owner.mainActivity,
                        owner.getString(R.string.mail_address_phone_type_error))
            } else if ("1" != owner.view?.findViewById<EditText>(R.id.mail_address_phone)?.text.toString().substring(0, 1)) {
                app.idcard.CommonUtils.showToast(owner.mainActivity,
                        owner.getString(R.string.mail_address_phone_type_error))
            } else if (StringUtils.isEmpty(owner.view?.findViewById<EditText>(R.id.mail_address_address)?.text.toString())) {
                app.idcard.CommonUtils.showToast(owner.mainActivity,
                        owner.getString(R.string.mail_address_address_empty))
            } else {
                flag = true
            }
            if (flag) {
                // newRequest may return null, hence the safe calls; the inputs are copied exactly
                // as typed, with no trimming.
                with(CommonUtils.newRequest(MailAddressRequestModel::class.java)) {
                    this?.pnr = owner.orderNo
                    this?.names = owner.passengerNames
                    this?.recevieName = owner.view?.findViewById<EditText>(R.id.mail_address_receiver_name)?.text.toString()
                    this?.receviePhone = owner.view?.findViewById<EditText>(R.id.mail_address_phone)?.text.toString()
                    this?.address = owner.view?.findViewById<EditText>(R.id.mail_address_address)?.text.toString()
                    // The request is turned into a map by AesEcbUtils.objectToMap, and the reply
                    // passes through RxHttpUtils.handleResult<String> before reaching
                    // MailAddressObserver.
                    ApiService.api()
                            .sendMailTo9c(AesEcbUtils.objectToMap(this))
                            .compose(RxHttpUtils.handleResult<String>())
                            .subscribe(owner.MailAddressObserver())
                }
            }
        }
    }

    /**
     * 邮寄行程
     */
    inner class MailAddressObserver : ProgressRxHttpHandle<BaseOperationResponse<String>>() {
        /**
         * The response content is not read; a success toast is all that happens.
         */
        override fun onNext(stringBaseOperationResponse: BaseOperationResponse<String>) {
            app.idcard.CommonUtils.showToast(mainActivity,
                    getString(R.string.order_remind_toast_hint_srcuss))
        }

    }

    override fun setupView() {
        // The host must be a MainActivity or absent, since any other activity type makes this cast
        // throw.
        mainActivity = activity as MainActivity?
        mTitleBar.setTitle(getString(R.string.mail_address_title))
        val bundle = arguments
        // Without arguments both fields stay null, and the order and passenger text views show
        // nothing.
        if (null != bundle) {
            orderNo = bundle.getString("ORDER_NO")
            passengerNames = bundle.getString("PASSENGERS")
        }
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_mail_address
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies TicketUtil's input filter to the receiver name field.
        TicketUtil.setInputFilter(view.findViewById<EditText>(R.id.mail_address_receiver_name))
        view.findViewById<TextView>(R.id.mail_address_order_number)?.text = orderNo
        view.findViewById<TextView>(R.id.mail_address_passenger_name)?.text = passengerNames
        // Each tap reruns the whole validation and, if it passes, sends a new request.
        view.findViewById<TextView>(R.id.mail_address_button).setOnClickListener { onSubmit(this, it) }
    }


}
