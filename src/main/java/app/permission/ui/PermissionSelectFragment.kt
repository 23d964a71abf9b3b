/*
 * Shows auth groups for an account through AccountPermissionViewModel. The update type and the
 * AccountDetailVO are read from the arguments before loadAuthItems runs. Event 1 refreshes the
 * list, and event 2 pops the page and then calls onClosed.
 */
package app.permission.ui

import app.databinding2.RecyclerBinding
import app.permission.AccountPermissionViewModel
import app.permission.data.OneAuthDataSourceImpl
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.flow.model.AccountDetailVO

class PermissionSelectFragment : BaseBindingFragment<RecyclerBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return AccountPermissionViewModel(OneAuthDataSourceImpl())
    }

    override fun onEvent(i: Int) {
        when (i) {
            1 -> {
                (binding as RecyclerBinding).recyclerView.adapter?.notifyDataSetChanged()
            }
            2 -> {
                activity?.onBackPressed()
                onClosed?.invoke()
            }
        }
    }

    override fun setupView() {
        super.setupView()
        mTitleBar.setTitle(R.string.wfx_jurisdiction_list_title)
        (binding as RecyclerBinding).setViewModel(viewModel as AccountPermissionViewModel)
        // With no arguments, both fields keep their defaults. A missing or wrongly typed detail
        // becomes null through the safe cast, and a missing update type is null.
        arguments?.let {
            (viewModel as AccountPermissionViewModel).updateType = it.getString("KEY_UPDATE_TYPE")
            (viewModel as AccountPermissionViewModel).accountDetail = it.getSerializable("KEY_ACCOUNT_DETAIL") as? AccountDetailVO
        }

        (viewModel as AccountPermissionViewModel).loadAuthItems()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_permission_select_list

    override fun isShowTitleBar(): Boolean = true

    /**
     * Set by whoever opens this page; if it is null, nothing runs on close.
     */
    var onClosed: (() -> Unit)? = null
}
