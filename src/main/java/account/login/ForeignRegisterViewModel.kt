/*
 * Drives an email registration screen by validating the bound email and code fields, running a
 * 60-second resend countdown and chaining requests whose results feed each other. requestImageCode
 * stores the returned ImageCodeModel and posts event 11. checkSecurityCode then sends that model's
 * vcodeToken, and on success stores deviceNum and successToken and posts 12, or posts 13 on error.
 * sendEmailCode passes that successToken on. register sends the final request directly through
 * ApiService and posts event 2 on success, while hints and events reach the view through the
 * postHintText and postEvent calls of BaseViewModel.
 */
package account.login

import android.os.CountDownTimer
import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong

import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpException
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.login.model.CheckSecurityCode
import com.tallevia.etermclouds.login.model.ForeignLoginModel
import com.tallevia.etermclouds.login.model.ImageCodeModel

import app.idcard.EmailValidator
import app.idcard.AesEcbUtils

import repository.AccountRepository

class ForeignRegisterViewModel(
    private val repository: AccountRepository
) : BaseViewModel() {
    /**
     * Sent with each request, and replaced by the deviceNum from a successful security-code check,
     * or by an empty string when that response has none.
     */
    var deviceNum: String? = null
    /**
     * Null until CheckSecurityCodeObserver stores it, and sendEmailCode sends whatever value is
     * held at call time.
     */
    var successToken: String? = null
    /**
     * Set by ImageCodeObserver; checkSecurityCode reads its vcodeToken null-safely, so a check
     * before any image response sends a null token.
     */
    var imageCodeModel: ImageCodeModel? = null
    var locale: String = ""

    // Input fields.
    val email = ObservableField<String>()
    val code = ObservableField<String>()
    val password = ObservableField<String>()
    val confirmPassword = ObservableField<String>()

    // True while the code countdown is running.
    val codeSending = ObservableBoolean(false)
    val countdownSeconds = ObservableLong(0)

    /**
     * Counts 60 seconds in 1-second ticks; a tick with 42,700 ms left sets countdownSeconds to 42
     * by integer division. Only onFinish clears codeSending, so no new countdown can start until
     * the full minute passes.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countdownSeconds.set(millisUntilFinished / 1000)
        }
        override fun onFinish() {
            codeSending.set(false)
        }
    }

    override fun onCleared() {
        // Stops the timer so its callbacks no longer update the observables after the view model
        // is cleared.
        countDownTimer.cancel()
        super.onCleared()
    }

    private fun notifyEvent(event: Int) = postEvent(event)
    private fun notifyHintText(event: Int) = postHintText(event)

    fun isEmailValid(): Boolean {
        val email = email.get()?.trim()
        // A blank or whitespace-only entry fails before EmailValidator is called, and every
        // failure posts the same hint.
        if (!email.isNullOrEmpty() && EmailValidator.isValid(email)) {
            return true
        }
        postHintText(R.string.wfx_email_error)
        return false
    }

    fun checkSecurityCode(event: Int) {
        repository.checkSecurityVCode(deviceNum, email.get(), imageCodeModel?.vcodeToken, event, CheckSecurityCodeObserver())
    }

    fun startEmailCodeCountdown() {
        // An invalid email posts the hint from isEmailValid and returns, and while codeSending is
        // true a second tap does nothing.
        if (!isEmailValid() || codeSending.get()) {
            return
        }
        // Starts the image-code request rather than the email code, which is sent later through
        // sendEmailCode.
        requestImageCode()
        codeSending.set(true)
        countDownTimer.start()
    }

    fun showCodeDialog() {
        postEvent(3)
    }

    fun register() {
        var valid = true
        // Only the first failing check posts a hint, so an invalid email hides an empty code.
        if (!isEmailValid()) {
            valid = false
        } else if (code.get().isNullOrEmpty()) {
            valid = false
            postHintText(R.string.wfx_please_input_code)
        }

        if (valid) {
            var observer = RegisterObserver()
            var model = ForeignLoginModel(deviceNum, email.get(), code.get(), "1")
            ApiService.api().registerByEmail(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult())
                .subscribe(observer)
        }
    }

    fun sendEmailCode() {
        repository.getEmailCode(deviceNum, email.get(), successToken, EmailCodeObserver())
    }

    fun requestImageCode() {
        var observer = ImageCodeObserver()
        repository.getSecurityVCode(deviceNum, email.get(), locale, observer)
    }

    inner class EmailCodeObserver : LoadingHttpObserver<Any>() {
        override fun onNext(model: Any) {
            // The cast throws ClassCastException for any other payload type, and after it model is
            // smart-cast for the rest of the method.
            model as BaseOperationResponse<*>
            println("getEmailCode: $model")
        }

        override fun onError(throwable: Throwable) {
            if (throwable is RxHttpException) {
                // Only the messages "1012" and "1050" map to hints; any other error, or a
                // non-RxHttpException, gets no hint and the base onError is not called.
                if ("1012" == throwable.message) {
                    notifyHintText(R.string.net_work_prompt_1012)
                }
                if ("1050" == throwable.message) {
                    notifyHintText(R.string.net_work_prompt_1050)
                }
            }
        }
    }

    inner class ImageCodeObserver : LoadingHttpObserver<Any>() {
        override fun onNext(model: Any) {
            model as BaseOperationResponse<*>
            // Null data stores null, and event 11 is still posted.
            imageCodeModel = model.data as ImageCodeModel?
            notifyEvent(11)
        }
    }

    inner class CheckSecurityCodeObserver : LoadingHttpObserver<Any>() {
        override fun onNext(model: Any) {
            model as BaseOperationResponse<*>
            val securityCode = model.data as CheckSecurityCode?
            if (securityCode != null) {
                this@ForeignRegisterViewModel.deviceNum = securityCode.deviceNum ?: ""
                successToken = securityCode.successToken
                notifyEvent(12)
            }
        }

        override fun onError(throwable: Throwable) {
            if (throwable is RxHttpException) {
                if ("1012" == throwable.message) {
                    notifyHintText(R.string.net_work_prompt_1012)
                }
                if ("1050" == throwable.message) {
                    notifyHintText(R.string.net_work_prompt_1050)
                }
            }
            // Posted for every error, after any matching hint.
            notifyEvent(13)
        }
    }

    inner class RegisterObserver : LoadingHttpObserver<Any>() {
        override fun onNext(model: Any) {
            model as BaseOperationResponse<*>
            Log.i("clickRegister", "onNext: ${model.data}")
            notifyEvent(2)
        }

        override fun onError(throwable: Throwable) {
            // The base error handling runs before the error is logged.
            super.onError(throwable)
            Log.w("clickCheckCode", "onError: $throwable")
        }
    }
}
