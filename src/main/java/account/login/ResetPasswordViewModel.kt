/*
 * Drives a password reset by phone number, where a 60-second countdown starts the code flow and a
 * chain of calls turns an image code into a token for sending an SMS code. requestImageCode stores
 * the returned ImageCodeModel and posts 11. checkSecurityCode sends its vcodeToken, stores
 * deviceNum and successToken and posts 12, or posts 13 on error, and sendSmsCode then sends that
 * successToken. resetPassword checks the inputs in a fixed order, applies checkPasswordRule, sends
 * the encrypted new password, and relays the server message with event 14. Every request goes
 * directly through ApiService, with each model turned into a map by AesEcbUtils.objectToMap.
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
import com.tallevia.etermclouds.login.model.ImageCodeModel
import com.tallevia.etermclouds.login.model.ResetPwdModelReq
import com.tallevia.etermclouds.login.model.TYLoginRequstModel

import java.util.regex.Pattern

import app.di.StringUtils

import repository.AccountRepository

import app.idcard.AesEncryptor
import app.idcard.CommonUtils
import app.idcard.AesEcbUtils

class ResetPasswordViewModel(
    private val repository: AccountRepository
) : BaseViewModel() {
    /**
     * Sent with the image-code, check and SMS requests, and replaced after a successful check, by
     * an empty string when the response carries none.
     */
    var deviceNum: String? = null
    var successToken: String? = null
    var imageCodeModel: ImageCodeModel? = null
    var locale: String = ""

    // Input fields.
    val pictureCode = ObservableField<String>()
    val smCode = ObservableField<String>()
    val password = ObservableField<String>()
    val confirmPassword = ObservableField<String>()
    /**
     * Starts as an empty string, unlike the other fields, and serves both as the phone number sent
     * in requests and as the account that checkPasswordRule compares against.
     */
    val phone = ObservableField<String>("")

    val codeSending = ObservableBoolean(false)
    /**
     * Set by startCountdown and never cleared here, so once a countdown has started, resetPassword
     * stops asking for a code to be requested, even after the timer ends.
     */
    val codeSent = ObservableBoolean(false)
    val countdownSeconds = ObservableLong(0)

    /**
     * Counts 60 seconds in 1-second ticks; a tick with 9,999 ms left shows 9. Only onFinish clears
     * codeSending, which lets startCountdown run again.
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
        countDownTimer.cancel()
        super.onCleared()
    }

    private fun notifyEvent(event: Int) = postEvent(event)
    private fun notifyHintText(event: Int) = postHintText(event)
    /**
     * Overload for text from the server, used when a reply carries its own message instead of a
     * string resource.
     */
    private fun notifyMessage(msg: String) = postHintText(msg)

    /**
     * Check the image security code.
     */
    fun checkSecurityCode(event: Int) {
        var observer = CheckCodeObserver()
        var phoneNum = phone.get()
        var vcodeToken = imageCodeModel?.vcodeToken
        var model = CheckSecurityCode()
        model.deviceNum = deviceNum
        model.phoneNum = phoneNum
        model.vcodeToken = vcodeToken
        // The event number is sent as its decimal string in the x field.
        model.x = "$event"
        ApiService.api().checkSecurityVCode(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult()).subscribe(observer)
    }

    fun startCountdown() {
        // No input is validated before the countdown starts; only a running countdown blocks it.
        if (codeSending.get()) {
            return
        }
        requestImageCode()
        codeSending.set(true)
        codeSent.set(true)
        countDownTimer.start()
    }

    fun resetPassword() {
        var proceed = false
        // Checks run in this order and only the first failure posts a hint; with a code entered
        // and passwords "abc" and "abd", the mismatch hint appears before the rule is tried.
        if (!codeSent.get()) {
            postHintText(R.string.wfx_please_click_code)
        } else if (smCode.get().isNullOrEmpty()) {
            postHintText(R.string.wfx_please_input_code)
        } else if (password.get().isNullOrEmpty()) {
            postHintText(R.string.wfx_please_input_pwd)
        } else if (confirmPassword.get().isNullOrEmpty()) {
            postHintText(R.string.reset_pwd_again_tip)
        } else if (password.get() != confirmPassword.get()) {
            postHintText(R.string.reset_pwd_no_the_same)
        } else if (!checkPasswordRule(password.get() ?: "", phone.get() ?: "")) {
            postHintText(R.string.wfx_pwd_rule_error)
        } else if (smCode.get().isNullOrEmpty()) {
            postHintText(R.string.wfx_please_input_code)
        } else {
            proceed = true
        }

        if (proceed) {
            var smCode = smCode.get()
            var newPassword = password.get()
            var observer = ResetPasswordObserver()
            // This newRequest comes from app.di.CommonUtils, a different class from the
            // app.idcard.CommonUtils imported for the signing secret.
            var model = app.di.CommonUtils.newRequest(ResetPwdModelReq::class.java)
            model.smCode = smCode
            // The password is AES-encrypted with CommonUtils.getSignSecret(), and a null result is sent
            // as an empty string.
            model.newPassword = AesEncryptor.encryptAes(
                CommonUtils.getSignSecret(),
                newPassword
            ) ?: ""
            ApiService.api().resetPassword(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult()).subscribe(observer)
        }
    }

    /**
     * Password rule: 8 to 20 characters of at least two kinds, not containing the
     * account part before "@", and no three equal or ascending characters in a row.
     */
    private fun checkPasswordRule(pwd: String, account: String): Boolean {
        // Matches when the password has at least three of the four kinds: upper case, lower case,
        // digit and other character.
        val matchesStrong = Pattern.matches(
            "^(?=.{8,20})(((?=.*[A-Z])(?=.*[a-z])(?=.*[0-9]))|((?=.{8,20})(?=.*[A-Z])(?=.*[a-z])(?=.*[^A-Za-z0-9]))|((?=.{8,20})(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9]))|((?=.{8,20})(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9]))).*$",
            pwd
        )
        // Matches with any two of those kinds, and either pattern is enough. The (?=.{8,20})
        // lookahead has no end anchor, so it only demands at least 8 characters, and the upper
        // bound is left to the final length check.
        val matchesWeak = Pattern.matches(
            "^(?=.{8,20})(((?=.*[A-Z])(?=.*[a-z]))|((?=.*[A-Z])(?=.*[0-9]))|((?=.*[a-z])(?=.*[0-9]))|((?=.*[0-9])(?=.*[^A-Za-z0-9]))|((?=.*[A-Z])(?=.*[^A-Za-z0-9]))|((?=.*[a-z])(?=.*[^A-Za-z0-9]))).*$",
            pwd
        )
        val matchesRule = matchesStrong || matchesWeak
        val containsName = if (!StringUtils.isEmpty(pwd) && !StringUtils.isEmpty("")) pwd.contains("") else false
        val containsAccount = if (!StringUtils.isEmpty(pwd) && !StringUtils.isEmpty(account)) {
            // Only the text before the first "@" is compared, so a phone value without "@" is
            // compared whole. A value of just "@" splits into two empty pieces that dropLastWhile
            // removes, so nothing is compared.
            val parts = account.split("@").dropLastWhile { it.isEmpty() }
            parts.isNotEmpty() && pwd.contains(parts[0])
        } else {
            false
        }
        if (!matchesRule || containsName || containsAccount) {
            return false
        }

        // Three equal characters in a row.
        var index = 0
        // Slides a three-character window; if the third character differs from the second, no run
        // can start at index or index+1, so the window jumps two. For "xaaa" the window at 0 moves
        // on because x differs from a, and the window at 1 rejects.
        while (index < pwd.length - 2) {
            val first = pwd[index]
            val second = pwd[index + 1]
            if (pwd[index + 2] != second) {
                index += 2
                continue
            }
            if (first != second) {
                index += 1
                continue
            }
            return false
        }

        // Three ascending characters in a row.
        index = 0
        // Rejects a window whose codes rise by exactly one; for "abc" the codes 97, 98, 99 give
        // 98*2 = 97+99 and 98 = 97+1. "cba" fails the last test and passes. If the middle
        // character is outside the pattern's class, the window moves two.
        while (index < pwd.length - 2) {
            val middle = pwd[index + 1].code
            if (!Pattern.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$", pwd[index + 1].toString())) {
                index += 2
                continue
            }
            val first = pwd[index].code
            val last = pwd[index + 2].code
            if (middle * 2 != last + first || middle == first || middle != first + 1) {
                index += 1
                continue
            }
            return false
        }
        // Rejects 21 or more characters, the limit the patterns leave open, so a 25-character
        // mixed password reaches this line and fails.
        return pwd.length < 21
    }

    fun sendSmsCode() {
        var observer = SmsCodeObserver()
        var phoneNum = phone.get()
        var model = CheckSecurityCode()
        model.deviceNum = deviceNum
        model.phoneNum = phoneNum
        // Holds whatever CheckCodeObserver last stored, or null before any successful check.
        model.successToken = successToken
        ApiService.api().getSMCodeByLogin(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult()).subscribe(observer)
    }

    fun requestImageCode() {
        var observer = ImageCodeLoadObserver()
        var phoneNum = phone.get()
        var model = TYLoginRequstModel()
        model.deviceNum = deviceNum
        model.phoneNum = phoneNum
        // Empty unless the caller has set locale.
        model.locale = locale
        ApiService.api().getLoginSecurityVCode(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult()).subscribe(observer)
    }

    inner class SmsCodeObserver : LoadingHttpObserver<Any>() {
        override fun onNext(model: Any) {
            model as BaseOperationResponse<*>
            println("getEmailCode: $model")
        }

        override fun onError(throwable: Throwable) {
            if (throwable is RxHttpException) {
                // Only the messages "1012" and "1050" become hints, and other errors end without
                // calling the base onError.
                if ("1012" == throwable.message) {
                    notifyHintText(R.string.net_work_prompt_1012)
                }
                if ("1050" == throwable.message) {
                    notifyHintText(R.string.net_work_prompt_1050)
                }
            }
        }
    }

    inner class ImageCodeLoadObserver : LoadingHttpObserver<Any>() {
        override fun onNext(model: Any) {
            model as BaseOperationResponse<*>
            // Null data stores null, and 11 is still posted.
            imageCodeModel = model.data as ImageCodeModel?
            notifyEvent(11)
        }
    }

    inner class CheckCodeObserver : LoadingHttpObserver<Any>() {
        override fun onNext(model: Any) {
            model as BaseOperationResponse<*>
            // A response without data leaves deviceNum and successToken unchanged and posts
            // nothing.
            if (model.data != null) {
                val data = model.data as CheckSecurityCode?
                this@ResetPasswordViewModel.deviceNum = data?.deviceNum ?: ""
                successToken = data?.successToken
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

    inner class ResetPasswordObserver : LoadingHttpObserver<Any>() {
        override fun onNext(model: Any) {
            model as BaseOperationResponse<*>
            // Both the message and event 14 depend on msg being non-null, so a reply without msg
            // gives the view no signal.
            if (model.msg != null) {
                notifyMessage(model.msg)
                notifyEvent(14)
            }
        }

        override fun onError(throwable: Throwable) {
            // The base handling runs first, then the error is logged.
            super.onError(throwable)
            Log.w("clickLogin", "onError: $throwable")
        }
    }
}
