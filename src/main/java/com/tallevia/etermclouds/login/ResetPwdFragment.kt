/*
 * Hosts the password-reset screen, binding it to a ResetPasswordViewModel and reacting to its
 * numeric events. The events open or refresh the image-captcha dialog, send the SMS code, request
 * a new image or go back. setupView fills the view model with the stored device number, contact
 * and language locale.
 */
package com.tallevia.etermclouds.login

import android.text.TextUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import app.databinding2.SearchInputBinding
import androidx.databinding.ViewDataBinding
import repository.AccountRepository
import app.prefs.AppPrefs
import account.login.ResetPasswordViewModel

class ResetPwdFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Held while a captcha is pending and cleared once a slide is reported, so the next event 11
     * builds a fresh dialog.
     */
    private var imageCodeDialog: ImageCodeDialog? = null

    override fun getLayoutRes(): Int =
        R.layout.fragment_reset_pwd

    override fun isShowTitleBar(): Boolean =
        true

    override fun createViewModel(): BaseViewModel {
        return ResetPasswordViewModel(AccountRepository(2))
    }

    override fun onEvent(what: Int) {
        when (what) {
            11 -> {
                (viewModel as ResetPasswordViewModel).apply {
                    // A dialog that is already visible just receives the new image instead of a
                    // second dialog being opened.
                    if (imageCodeDialog?.isVisible == true) {
                        imageCodeDialog?.refreshImage(imageCodeModel)

                    } else {
                        // The confirm callback requests a new image; the slide callback passes the
                        // position to checkSecurityCode.
                        imageCodeDialog = ImageCodeDialog().setCallbacks(imageCodeModel, {
                            requestImageCode()
                        }, {
                            this.checkSecurityCode(it)
                            imageCodeDialog = null
                        })
                        imageCodeDialog?.showDialog(parentFragmentManager)
                    }
                }
            }
            12 -> {
                (viewModel as ResetPasswordViewModel).sendSmsCode()
            }
            13 -> {
                (viewModel as ResetPasswordViewModel).requestImageCode()
            }
            14 -> goBack()
        }
    }



    override fun setupView() {
        super.setupView()
        (binding as SearchInputBinding).setViewModel(viewModel as ResetPasswordViewModel)
        mTitleBar.setTitle(R.string.reset_pwd_title)
        val userInfo = AppPrefs.getInstance().userInfo
        (viewModel as ResetPasswordViewModel).deviceNum = userInfo.deviceNum ?: ""
        val phone = userInfo.phoneNum ?: ""
        val email = userInfo.email ?: ""

        (viewModel as ResetPasswordViewModel).phone.set(if (TextUtils.isEmpty(phone)) email else phone)
        (viewModel as ResetPasswordViewModel).locale = LoginHelper.languageToLocaleTag(AppPrefs.getInstance().languageMode)



    }
}
