/*
 * Collects the user's province, city and ID number and submits them. setupView requests the city
 * list, which CityListObserver passes to the CityPicker. A picker selection writes province and
 * city back through ProvinceCitySelectorCallback. saveCityInfo validates the input, encrypts the
 * ID number and posts it. CityInfoObserver then stores the result and opens the main screen, and
 * both observers register their subscriptions through compositeDisposable.
 */
package com.tallevia.etermclouds.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseDrawerFragment
import com.tallevia.etermclouds.common.http.Api
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.login.model.TYCityReqModel
import com.tallevia.etermclouds.main.model.BaseReq
import app.util.KeyboardUtils
import app.idcard.AesEncryptor
import app.idcard.CommonUtils
import app.idcard.IdCardValidator
import app.idcard.AesEcbUtils

class InputUserInfoFragment : BaseDrawerFragment() {
    private var userId = ""
    /**
     * Stays empty until a city is picked; saveCityInfo refuses to proceed while this or city is
     * empty.
     */
    var province: String = ""
    var city: String = ""
    override fun getLayoutRes() = R.layout.fragment_input_user_info

    override fun isShowTitleBar() = true

    /**
     * Built on first access, so the picker gets the fragment's context at that moment.
     */
    private val presenterLazy: CityPicker by lazy {
        CityPicker(ProvinceCitySelectorCallback(this@InputUserInfoFragment),context)
    }
    fun getPresenter(): CityPicker {
        return presenterLazy
    }

    fun compositeDisposable() = mComDis

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.user_province_et).setOnClickListener(ViewClickDispatcher(this@InputUserInfoFragment, 0))
        val tempView = getView()?.findViewById<Button>(R.id.save_city)
        tempView?.apply {
            setOnClickListener(ViewClickDispatcher(this@InputUserInfoFragment, 1))
        }
    }

    override fun setupView() {
        mTitleBar.setTitle(R.string.login_ipunt_user_info)
        mTitleBar.titleBarRightImageView.visibility = View.GONE
        // The city list is requested each time the view is set up, and its result reaches the
        // picker through loadAddressData.
        val createData = app.di.CommonUtils.newRequest(BaseReq::class.java)
        val api: Api = ApiService.api()
        api
            .getCity(AesEcbUtils.objectToMap(createData))
            .compose(RxHttpUtils.handleResult())
            .subscribe(CityListObserver(this))

    }

    fun selectCity(view: View?) {
        if (activity != null) {
            // The keyboard is hidden before the picker opens.
            KeyboardUtils.hideKeyboard(activity)
        }
        presenterLazy.showPicker()
    }

    fun saveCityInfo(view: View?) {

        // Checks run in this order: region, empty ID, then ID validity. The first failure shows
        // its toast and returns without sending a request.
        if (province.isEmpty() || city.isEmpty()) {
            showToast(R.string.login_province_name_hint_error)
            return
        }
        userId = findView<EditText>(R.id.user_id).text.toString()
        if (userId.isEmpty()) {
            showToast(R.string.login_province_id_number_hint_error)
            return
        }

        // A non-empty but invalid ID gets a different message from the empty case.
        if (!IdCardValidator.isValid(userId)) {
            showToast(R.string.ticket_cart_number_not)
            return
        }


        val request = app.di.CommonUtils.newRequest(TYCityReqModel::class.java)
        // The ID number is sent only in encrypted form, keyed by CommonUtils.getSignSecret.
        request.certno = AesEncryptor.encryptAes(CommonUtils.getSignSecret(), userId)
        request.city = city
        request.province = province
        ApiService.api().improveUserInformation(AesEcbUtils.objectToMap(request))
            .compose(RxHttpUtils.handleResult())
            .subscribe(CityInfoObserver(this))


    }


}
