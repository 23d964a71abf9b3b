/*
 * Drives email login: it validates the address, fetches an image code while a 60-second resend
 * countdown runs, checks the security code, requests an email code and submits the login. Each
 * server call goes through the repository with an inner observer that writes its result back into
 * shared fields and signals the screen through postEvent. The fields chain the steps: imageCode
 * supplies the token for checkSecurityCode, whose success stores deviceNum and successToken for
 * the later calls. Validation failures appear as hint strings through postHintText.
 */
package account.login

import android.os.CountDownTimer
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import repository.AccountRepository
import app.idcard.EmailValidator
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.http.RxHttpException
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.login.model.CheckSecurityCode
import com.tallevia.etermclouds.login.model.ImageCodeModel
import com.tallevia.etermclouds.login.model.TYLoginReportModel

/**
 * @func 登录ViewModel
 */
class LoginViewModel(private val repository: AccountRepository) : BaseViewModel() {
    val loading: ObservableBoolean = ObservableBoolean()
    val email = ObservableField<String>()
    val verificationCode = ObservableField<String>()
    val password = ObservableField<String>()
    var imageCode: ImageCodeModel? = null
    var successToken: String? = null
    var deviceNum:String? = null
    var securityCode = ""
    private val hintText= ObservableField<String>("")
    val hintText2 get() = hintText

    val countingDown = ObservableBoolean(false)
    val secondsLeft = ObservableLong(0)
    var loginReport:TYLoginReportModel? = null

    /**
     * Trims before checking, so a whitespace-only address fails; a null field skips the let block
     * and posts the same hint.
     */
    fun isEmailValid():Boolean{
        email.get()?.let { 
            val emailText = it.trim()
            if (emailText.isNotEmpty() && EmailValidator.isValid(emailText)){
                return true
            }
            postHintText(R.string.wfx_email_error)
            return false
        }
        postHintText(R.string.wfx_email_error)
        return false
    }

    /**
     * Sends the vcodeToken from the last image-code response, or null if none has arrived yet.
     */
    fun checkSecurityCode(type : Int) {
        repository.checkSecurityVCode(deviceNum, email.get(), imageCode?.vcodeToken, type,SecurityCodeObserver())
    }

    /**
     * Does nothing while a countdown runs, so repeat taps cannot refetch the image code or restart
     * the timer.
     */
    fun startCountDown() {
        if (isEmailValid()){
            if (!countingDown.get()) {
                fetchImageCode()
                countingDown.set(true)
                countDownTimer.start()
            }
        }
    }

    /**
     * Ticks every second for 60 seconds; onTick stores whole seconds left, so 59,400 ms becomes
     * 59, and onFinish lets startCountDown run again.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            countingDown.set(false)
        }

        override fun onTick(millisUntilFinished: Long) {
            secondsLeft.set(millisUntilFinished / 1000)
        }
    }

    /**
     * Cancels the timer so it stops writing to the observables once the view model is cleared.
     */
    override fun onCleared() {
        countDownTimer.cancel()
        super.onCleared()
    }

    /**
     * Only the email and the verification code are checked; an invalid email has already posted
     * its own hint, so just one hint appears.
     */
    fun loginByEmail(){
        var post = true
        if (!isEmailValid()){
            post = false
        }else if (verificationCode.get().isNullOrEmpty()){
            post = false
            postHintText(R.string.wfx_please_input_code)
        }
        if (post){
            repository.loginByEmail(deviceNum, email.get(),password.get(),verificationCode.get(), LoginReportObserver())
        }
    }

    fun emitEventThree() {
        postEvent(3)
    }

    fun emitEventTwo() {
        postEvent(2)
    }

    /**
     * Passes successToken, which stays null until a security-code check succeeds.
     */
    fun sendEmailCode() {
        repository.getEmailCode(deviceNum, email.get(), successToken,EmailCodeObserver())
    }

    fun fetchImageCode() {
        repository.getSecurityVCode(deviceNum, email.get(), securityCode,ImageCodeObserver())
    }

    inner class SecurityCodeObserver :
        LoadingHttpObserver<Any>() {

        /**
         * A null data payload is ignored, with no fields changed and no event posted; otherwise
         * deviceNum falls back to an empty string when absent.
         */
        override fun onNext(o: Any) {
            val responseModel = o as BaseOperationResponse<*>
            val data = responseModel.data as CheckSecurityCode?
            if (data != null) {
                this@LoginViewModel.apply {
                    deviceNum = (responseModel.data as CheckSecurityCode?)?.deviceNum ?: ""
                    successToken = data.successToken
                    postEvent(12)
                }
            }
        }

        /**
         * Hints are posted only for the two matched codes, but event 13 is posted for every error,
         * and super.onError is not called here.
         */
        override fun onError(e: Throwable) {
            if (e is RxHttpException) {
                if ("1012" == e.message) {
                    postHintText(R.string.net_work_prompt_1012)
                }
                if ("1050" == e.message) {
                    postHintText(R.string.net_work_prompt_1050)
                }
            }
            postEvent(13)
        }

    }

    inner class ImageCodeObserver :
        LoadingHttpObserver<Any>() {

        /**
         * Stores the payload even when it is null, replacing any earlier image code, then posts
         * event 11.
         */
        override fun onNext(o: Any) {
            val responseModel = o as BaseOperationResponse<*>
            this@LoginViewModel.apply {
                imageCode = responseModel.data as ImageCodeModel?
                postEvent(11)
            }
        }
    }

    inner class EmailCodeObserver :
        LoadingHttpObserver<Any>() {

        /**
         * Success only prints the response; no field or event changes.
         */
        override fun onNext(o: Any) {
            val response = o as BaseOperationResponse<*>
            println("getEmailCode: $response")
        }
        /**
         * Errors other than the two matched codes post nothing.
         */
        override fun onError(e: Throwable) {
            if (e is RxHttpException) {
                if ("1012" == e.message) {
                    postHintText(R.string.net_work_prompt_1012)
                }
                if ("1050" == e.message) {
                    postHintText(R.string.net_work_prompt_1050)
                }
            }
        }
    }

    inner class LoginReportObserver :
        LoadingHttpObserver<Any>() {

        /**
         * Stores the report, possibly null, before posting event 1 so listeners can read it.
         */
        override fun onNext(o: Any) {
            val response = o as BaseOperationResponse<*>
            loginReport = response.data as TYLoginReportModel?

            postEvent(1)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            Log.w("clickLogin", "onError: $throwable")
        }
    }

}
