/*
 * Sends account and ATS rule calls to the server. Each method fills a request model, maps it with
 * AesEcbUtils.objectToMap, sends it through ApiService.api() and RxHttpUtils.handleResult, and
 * subscribes the caller's Observer, so results and errors arrive only there. The constructor's
 * kind parameter is not stored.
 */
package repository

import app.idcard.AesEcbUtils
import app.idcard.AesEncryptor
import app.idcard.CommonUtils
import com.tallevia.etermclouds.ats.model.ATSRuleAddRequest
import com.tallevia.etermclouds.ats.model.ATSRuleDateildRequest
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.login.model.CheckSecurityCode
import com.tallevia.etermclouds.login.model.TYLoginRequstModel
import io.reactivex.Observer

class AccountRepository(kind: Int) {

    /**
     * addRule and updateRule take the same request type and differ only in the endpoint.
     */
    fun addRule(request: ATSRuleAddRequest, observer: Observer<Any>) =
        ApiService.api().addRule(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult()).subscribe(observer)

    fun updateRule(request: ATSRuleAddRequest, observer: Observer<Any>) =
        ApiService.api().updateRule(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult()).subscribe(observer)

    fun queryRuleDetail(request: ATSRuleDateildRequest, observer: Observer<Any>) =
        ApiService.api().queryRuleDetail(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult()).subscribe(observer)

    /** Slider captcha for an e-mail login or sign-up. */
    fun getSecurityVCode(deviceNum: String?, email: String?, locale: String?, observer: Observer<Any>) =
        ApiService.api().getLoginSecurityVCode(AesEcbUtils.objectToMap(TYLoginRequstModel().also {
            // The e-mail travels in the login model's phoneNum field, and it does the same in both
            // CheckSecurityCode requests below.
            it.deviceNum = deviceNum; it.phoneNum = email; it.locale = locale
        })).compose(RxHttpUtils.handleResult()).subscribe(observer)

    /** x: where the piece was let go, in image pixels. */
    fun checkSecurityVCode(deviceNum: String?, email: String?, vcodeToken: String?, x: Int, observer: Observer<Any>) =
        ApiService.api().checkSecurityVCode(AesEcbUtils.objectToMap(CheckSecurityCode().also {
            // x is sent as its decimal string.
            it.deviceNum = deviceNum; it.phoneNum = email; it.vcodeToken = vcodeToken; it.x = x.toString()
        })).compose(RxHttpUtils.handleResult()).subscribe(observer)

    fun getEmailCode(deviceNum: String?, email: String?, successToken: String?, observer: Observer<Any>) =
        ApiService.api().sendEmailCode(AesEcbUtils.objectToMap(CheckSecurityCode().also {
            it.deviceNum = deviceNum; it.phoneNum = email; it.successToken = successToken
        })).compose(RxHttpUtils.handleResult()).subscribe(observer)

    /** The password travels AES-encrypted with the sign secret, as the reset sends it. */
    fun loginByEmail(deviceNum: String?, email: String?, password: String?, code: String?, observer: Observer<Any>) =
        ApiService.api().loginByEmail(AesEcbUtils.objectToMap(TYLoginRequstModel().also {
            // phoneType is fixed to "1", and the e-mailed code goes in vCode.
            it.deviceNum = deviceNum; it.phoneNum = email; it.vCode = code; it.phoneType = "1"
            // The sign secret from CommonUtils is the key, and only the encrypted form is set on
            // the request.
            it.twtPassword = AesEncryptor.encryptAes(CommonUtils.getSignSecret(), password)
        })).compose(RxHttpUtils.handleResult()).subscribe(observer)
}
