/*
 * Handles the reply to the city-info submission. It adds its subscription to the fragment's
 * disposables. It stores any returned province, city and certno in the saved user info, then opens
 * the main screen.
 */
package com.tallevia.etermclouds.login

import com.tallevia.etermclouds.common.http.RxHttpHandle
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.login.model.TYLoginReportModel
import com.tallevia.etermclouds.main.model.CityInfo
import io.reactivex.disposables.Disposable
import app.prefs.AppPrefs

class CityInfoObserver(val fragment: InputUserInfoFragment) : RxHttpHandle<Any>() {


    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        fragment.compositeDisposable().add(d)
    }


    override fun onNext(t: Any) {
        super.onNext(t as BaseOperationResponse<*>)
        (t.data as TYLoginReportModel?)?.apply {
            val userInfo = AppPrefs.getInstance().userInfo
            userInfo.cityInfo = CityInfo(province, city, certno)
            // The changed user info is assigned back through the AppPrefs setter so the new city
            // info is kept.
            AppPrefs.getInstance().userInfo = userInfo
        }

        // Navigation happens only while the fragment is attached to an activity.
        fragment.activity?.apply {
            LoginHelper.openMainWithLanguage(this)
        }
    }
}
