/*
 * Shows the settings page by binding a TtItemsViewModel, built with no repository, to its layout;
 * it handles no events and has no title bar.
 */
package qmsg.ui

import app.databinding2.UnreadSetBaseBinding
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import qmsg.TtItemsViewModel

class QMsgSettingFragment : BaseBindingFragment<UnreadSetBaseBinding, TtItemsViewModel>() {

    override fun createViewModel(): TtItemsViewModel {
        return TtItemsViewModel()
    }

    override fun setupView() {
        super.setupView()
        binding.setViewModel(viewModel)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_q_msg_setting    }

    override fun isShowTitleBar() = false
}
