package com.tallevia.etermclouds.login

import android.text.TextUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import databinding.FragmentResetPwdBinding
import repository.AccountRepository
import app.prefs.AppPrefs
import account.login.ResetPasswordViewModel

class ResetPwdFragment : BaseBindingFragment() {

    private var imageCodeDialog: ImageCodeDialog? = null

    override val layoutRes: Int
        get() = R.layout.fragment_reset_pwd

    override val isShowTitleBar: Boolean
        get() = true

    override fun createViewModel(): BaseViewModel {
        return ResetPasswordViewModel(AccountRepository(2))
    }

    /**
     * Event codes: 11 shows or refreshes the image-code dialog, 12 sends the SMS code, 13 fetches
     * a new image, 14 leaves the screen.
     */
    override fun onEvent(what: Int) {
        when (what) {
            11 -> {
                (viewModel as ResetPasswordViewModel).apply {
                    // A dialog that is already visible is reused with the new image instead of
                    // stacking a second one.
                    if (imageCodeDialog?.isVisible == true) {
                        imageCodeDialog?.refreshImage(imageCodeModel)

                    } else {
                        // Argument order matters: the first lambda is onConfirm (image tap, fetch
                        // a new image), the second is onSlide (receives the position).
                        imageCodeDialog = ImageCodeDialog().setCallbacks(imageCodeModel, {
                            requestImageCode()
                        }, {
                            this.checkSecurityCode(it)
                            // Clearing the reference makes the next event 11 build a fresh dialog.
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
        (mBinding as FragmentResetPwdBinding).viewModel = viewModel as ResetPasswordViewModel
        mTitleBar.setTitle(R.string.reset_pwd_title)
        val userInfo = AppPrefs.getInstance().userInfo
        (viewModel as ResetPasswordViewModel).deviceNum = userInfo.deviceNum ?: ""
        val phone = userInfo.phoneNum ?: ""
        val email = userInfo.email ?: ""

        (viewModel as ResetPasswordViewModel).phone.set(if (TextUtils.isEmpty(phone)) email else phone)
        (viewModel as ResetPasswordViewModel).locale = languageToLocaleTag(AppPrefs.getInstance().languageMode)



    }
}
