/*
 * Runs the overseas registration screen on a ForeignRegisterViewModel, using the same dispatch
 * codes as the login fragment. Those codes map to going back, sending an email code, requesting or
 * checking an image code, and showing the password rule. setupView copies the device number passed
 * by the login fragment and a locale tag into the view model before binding it.
 */
package com.tallevia.etermclouds.login

import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import app.databinding2.CheckCodeBaseBinding
import androidx.databinding.ViewDataBinding
import app.dialog.ConfirmDialogFragment
import app.prefs.AppPrefs
import repository.AccountRepository
import account.login.ForeignRegisterViewModel

class ForeignRegisterFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    public override fun onEvent(dispatchCode: Int) {
        when (dispatchCode) {
            // Code 2 returns to the previous screen through the activity's back handling.
            2 -> {
                activity?.onBackPressed()

            }
            12 -> {
                val vm = viewModel as ForeignRegisterViewModel
                vm.sendEmailCode()
            }
            13 -> {
                val vm = viewModel as ForeignRegisterViewModel
                vm.requestImageCode()
            }
            // The dialog is refreshed while it is visible. Otherwise a new one is built, and it
            // gets callback objects that are given this fragment instead of lambdas.
            11 -> if (pickerFragment != null && pickerFragment!!.isVisible) {
                pickerFragment!!.refreshImage((viewModel as ForeignRegisterViewModel).imageCodeModel)
            } else {
                pickerFragment = ImageCodeDialog()
                pickerFragment!!.setCallbacks((viewModel as ForeignRegisterViewModel).imageCodeModel, ForeignRegisterCodeCallback(this), ForeignRegisterVerifyCallback(this))
                pickerFragment!!.showDialog(parentFragmentManager)
            }
            3 -> {
                ruleTips.setButtonMode(1)
                ruleTips.setContent(getString(R.string.wfx_pwd_rule))
                ruleTips.showIfNotShowing(parentFragmentManager)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_foreigh_register
    }

    override fun setupView() {
        super.setupView()

        val vm = viewModel as ForeignRegisterViewModel
        // This is null when the fragment was opened without arguments.
        vm.deviceNum = arguments?.getString("KEY_DEVICE_NUM")

        vm.locale = LoginHelper.languageToLocaleTag(AppPrefs.getInstance().getLanguageMode())

        (binding as CheckCodeBaseBinding).setStateModel(viewModel as ForeignRegisterViewModel)

        mTitleBar.setTitle(R.string.wfx_overseas_users_register)
    }


    override fun isShowTitleBar(): Boolean {
        return true
    }

    private val ruleTips = ConfirmDialogFragment()

    private var pickerFragment: ImageCodeDialog? = null

    internal fun onPickerCodeRequested() {
        (viewModel as ForeignRegisterViewModel).requestImageCode()
    }

    /**
     * Clears pickerFragment after the check, so the next image-code request opens a new dialog.
     */
    internal fun onPickerVerifyRequested(code: Int) {
        (viewModel as ForeignRegisterViewModel).checkSecurityCode(code)
        onPickerDismissed(pickerFragment)
    }

    fun onPickerDismissed(dialogInterface: ImageCodeDialog?) {
        pickerFragment = null
    }

    override fun createViewModel(): BaseViewModel {
        val repository = AccountRepository(
            2
        )


        return ForeignRegisterViewModel(repository)
    }

}
