/*
 * Shows the disclaimer screen under a title bar. Its layout is bound to a LoginViewModel as the
 * button model, and onEvent handles two actions: accepting the disclaimer, which records the
 * acceptance in the application and notifies AccountDisplayFormatter, or opening the privacy
 * policy screen.
 */
package com.tallevia.etermclouds.mine.fragment

import android.content.Intent
import account.AccountDisplayFormatter
import app.databinding2.ButtonBaseBinding
import app.login.LoginViewModel
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.WFXApplication
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.policy.PrivacyPolicyActivity
import repository.AccountRepository

/**
 * 免责声明
 */
class ExemptionFragment : BaseBindingFragment<ButtonBaseBinding, LoginViewModel>() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_exemption
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    /**
     * Builds a fresh view model on an AccountRepository created with the argument 3.
     */
    override fun createViewModel(): LoginViewModel {
        return LoginViewModel(AccountRepository(3))
    }

    /**
     * The binding is cast to ButtonBaseBinding and given the view model before the title is set.
     */
    override fun setupView() {
        super.setupView()
        (binding as ButtonBaseBinding).setButtonModel(viewModel as LoginViewModel)
        mTitleBar.setTitle(R.string.exemption_handler_title)
    }

    /**
     * Only actions 0 and 1 do anything; any other value is ignored.
     */
    override fun onEvent(action: Int) {
        when (action) {
            0 -> {
                WFXApplication.getInstance().setExemptionAccepted(true)
                AccountDisplayFormatter.getInstance().onExemptionAccepted()
            }
            1 -> {
                val intent = Intent().apply {
                    setClass(requireContext(), PrivacyPolicyActivity::class.java)
                }
                startActivity(intent)
            }
        }
    }
}
