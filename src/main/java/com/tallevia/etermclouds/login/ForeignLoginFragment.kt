/*
 * Drives the overseas login screen on a LoginViewModel. setupView pre-fills a remembered email and
 * password decrypted from AppPrefs, then installs a watcher on the first input. onEvent turns
 * dispatch codes into actions. On code 1 it saves the login info, stores or clears the encrypted
 * credentials depending on the view model's loading flag, and opens the main screen. The
 * image-code dialog is held in pickerFragment, and its callbacks ask the view model to fetch or
 * check a code.
 */
package com.tallevia.etermclouds.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.utils.KeyUtils
import app.databinding2.AtsInputFormBinding
import app.dialog.ConfirmDialogFragment
import app.prefs.AppPrefs
import repository.AccountRepository
import app.idcard.AesEcbUtils
import app.idcard.CommonUtils
import androidx.databinding.ViewDataBinding
import account.login.LoginViewModel

class ForeignLoginFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Created once with the fragment and reused for each password-rule prompt under code 3.
     */
    private val ruleTips = ConfirmDialogFragment()

    public override fun onEvent(dispatchCode: Int) {
        when (dispatchCode) {
            // Code 1 sets the Tw state in AppPrefs and saves the report together with the device
            // number, using an empty string when no device number is set.
            1 -> {
                AppPrefs.getInstance().setTwState(true)
                val report = (viewModel as LoginViewModel).loginReport
                val location = (viewModel as LoginViewModel).deviceNum
                LoginHelper.saveLoginInfo(report, location ?: "")
                // setupView sets loading to true when a remembered email exists, so a remembered
                // login stores the current email and password again. Otherwise the stored pair is
                // overwritten with empty strings.
                if ((viewModel as LoginViewModel).loading.get() == true) {
                    val email = (viewModel as LoginViewModel).email.get()
                    val password = (viewModel as LoginViewModel).password.get()
                    LoginHelper.storeEncryptedKey(email, password)
                } else {
                    LoginHelper.storeEncryptedKey("", "")
                }
                activity?.let { LoginHelper.openMainWithLanguage(it) }
            }
            2 -> {
                (activity as? LoginActivity)?.let { activity: LoginActivity ->
                    // 传入 deviceNum
                    val location = (viewModel as LoginViewModel).deviceNum ?: ""
                    // Passes the device number on under the same KEY_DEVICE_NUM key that both
                    // login and register fragments read in setupView.
                    activity.addFragment(ForeignRegisterFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_DEVICE_NUM", location)
                        }
                    })
                }
            }
            12 -> {
                val vm = viewModel as LoginViewModel
                vm.sendEmailCode()
            }
            13 -> {
                val vm = viewModel as LoginViewModel
                vm.fetchImageCode()
            }
            3 -> {
                ruleTips.setButtonMode(1)
                ruleTips.setContent(getString(R.string.wfx_pwd_rule))
                ruleTips.showIfNotShowing(parentFragmentManager)
            }
            // If the dialog is already showing, only its image is replaced. Otherwise a new dialog
            // is built whose callbacks route back to the view model.
            11 -> if (pickerFragment != null && pickerFragment!!.isVisible) {
                pickerFragment!!.refreshImage((viewModel as LoginViewModel).imageCode)
            } else {
                pickerFragment = ImageCodeDialog()
                pickerFragment!!.setCallbacks((viewModel as LoginViewModel).imageCode, { onPickerCodeRequested() }, { code: Int -> onPickerVerifyRequested(code) })
                pickerFragment!!.showDialog(parentFragmentManager)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_foreigh_login
    }

    override fun setupView() {
        super.setupView()
        val vm = viewModel as LoginViewModel
        // 接收传入的 deviceNum
        vm.deviceNum = arguments?.getString("KEY_DEVICE_NUM")
        // securityCode receives the locale tag derived from the saved language mode.
        vm.securityCode = LoginHelper.languageToLocaleTag(AppPrefs.getInstance().getLanguageMode())
        (binding as AtsInputFormBinding).setViewModel(viewModel as LoginViewModel)

        mTitleBar.setTitle(R.string.wfx_overseas_users_login)

        // Both stored values are hex-decrypted with the same key. An empty email means nothing was
        // remembered, and the form stays blank.
        val (decryptedEmail, decryptedPassword) = (AppPrefs.getInstance().getForeignUserEmail() to AppPrefs.getInstance().getForeignUserPwd()).let { (email, pwd) ->
            AesEcbUtils.decryptHex(email, KeyUtils().getDESKEY()) to AesEcbUtils.decryptHex(pwd, KeyUtils().getDESKEY())
        }
        (decryptedEmail.takeIf { it.isNotEmpty() } ?: "").let { email ->
            if (email.isNotEmpty()) {
                vm.loading.set(true)
                // 处理邮箱 @ 之前的部分，作为提示文字
                val index = email.indexOf("@")
                val masked = if (index > 3) {
                    CommonUtils.maskSegment(email, 3, index)
                } else if (index in 0..3) {
                    CommonUtils.maskSegment(email, 0, index)
                } else {
                    email
                }
                vm.hintText2.set(masked)
                // The email field holds the full decrypted address, while hintText2 holds the
                // masked form that the watcher compares against.
                vm.email.set(decryptedEmail)
                vm.password.set(decryptedPassword)
            }
        }
        // the remembered address is in the field before the watcher looks for edits
        (binding as AtsInputFormBinding).executePendingBindings()
        (binding as AtsInputFormBinding).inputFirst.addTextChangedListener(textWatcher)

    }


    private var pickerFragment: ImageCodeDialog? = null

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            Log.d("beforeTextChanged", charSequence.toString())
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            // 获取 hintText2，为 null 时直接返回
            val viewModel = viewModel as LoginViewModel
            // An edit that makes the field differ from a non-empty hint drops the remembered
            // email, password and hint, wipes the stored encrypted pair, and moves focus to the
            // second input. Once hintText2 is empty, later edits change nothing.
            val hintText2 = viewModel.hintText2.get() ?: return

            // 获取输入框的内容
            val inputText = charSequence?.toString()

            // 只有当 hintText2 不为空时，才进行内容变化的检测
            if (hintText2.isNotEmpty() && hintText2 != inputText) {
                // 当输入的内容与 hintText2 不一致时，清空相关字段
                viewModel.email.set("")
                viewModel.password.set("")
                viewModel.hintText2.set("")
                LoginHelper.storeEncryptedKey("", "")
                (binding as AtsInputFormBinding).inputSecond.requestFocus()
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            Log.d("afterTextChanged", editable.toString())
        }
    }

    private fun onPickerCodeRequested() {
        (viewModel as LoginViewModel).fetchImageCode()
    }

    /**
     * Dropping the reference after a check means the next code 11 builds a new dialog rather than
     * refreshing this one.
     */
    private fun onPickerVerifyRequested(code: Int) {
        (viewModel as LoginViewModel).checkSecurityCode(code)
        onPickerDismissed(pickerFragment)
    }

    fun onPickerDismissed(dialogInterface: ImageCodeDialog?) {
        pickerFragment = null
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun createViewModel(): BaseViewModel {
        // Both login and register fragments build their repository with the same argument.
        val repository = AccountRepository(
            2
        )


        return LoginViewModel(repository)
    }

}
