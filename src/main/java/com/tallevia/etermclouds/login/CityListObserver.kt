/*
 * Receives the city-list reply and hands its data map to the fragment's CityPicker. Its disposable
 * goes into the fragment's container, so it follows the fragment's lifetime.
 */
package com.tallevia.etermclouds.login

import com.tallevia.etermclouds.common.http.RxHttpHandle
import com.tallevia.etermclouds.login.model.AddressModel
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import io.reactivex.disposables.Disposable
import java.util.Date

class CityListObserver(val fragment: InputUserInfoFragment) : RxHttpHandle<Any>() {
    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        fragment.compositeDisposable().add(d)
    }

    override fun onNext(t: Any) {
        val baseResult = t as BaseOperationResponse<*>
        println("结束请求${Date().time}")
        // The data is cast without a check to a map from string keys to nullable AddressModel
        // lists.
        fragment.getPresenter().loadAddressData(baseResult.data as HashMap<String, List<AddressModel>?>)
    }
}
