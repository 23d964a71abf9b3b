/*
 * Sends a sign-out request built from a fresh TYLoginRequstModel, turned into a map by
 * AesEcbUtils.objectToMap and passed through RxHttpUtils.handleResult. SignOutObserver posts LOGIN
 * whether the call succeeds or fails.
 */
package app.login

import app.di.CommonUtils
import repository.AccountRepository
import app.idcard.AesEcbUtils
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.login.model.TYLoginRequstModel

class LoginViewModel constructor(private var repository: AccountRepository) : BaseViewModel() {

    companion object {
        const val LOGIN_OUT = 1
        const val LOGIN = 0
    }

    fun signOut() {
        var model = CommonUtils.newRequest(TYLoginRequstModel::class.java)
        ApiService.api().signOut(
            AesEcbUtils.objectToMap(
                model
                )
        ).compose(RxHttpUtils.handleResult()).subscribe(SignOutObserver())
    }

    /**
     * Posts LOGIN_OUT directly, with no request. The sign-out path never posts this code, so
     * observers can tell the two apart.
     */
    fun notifyLogout() {
        postEvent(LOGIN_OUT)
    }

    // Reports the login state whether the sign-out request succeeds or fails
    inner class SignOutObserver : BaseViewModel.LoadingHttpObserver<Any>() {
        override fun onError(e: Throwable) {
            postEvent(LOGIN)
        }

        override fun onNext(value: Any) {
            postEvent(LOGIN)
        }
    }

}
