/*
 * Shows the jurisdiction editor for one auth group, backed by PermissionViewModel. setupView binds
 * the view model and seeds it from the optional serialized OneAuthVO argument and the stored user
 * info. It then starts loadJurisdictions, and the view model answers through onEvent.
 */
package app.permission.ui

import app.databinding2.PermissionEditBaseBinding
import app.permission.PermissionViewModel
import app.permission.data.OneAuthDataSourceImpl
import app.prefs.AppPrefs
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO

class JurisdictionEditFragment : BaseBindingFragment<PermissionEditBaseBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return PermissionViewModel(OneAuthDataSourceImpl())
    }

    /**
     * Event 1 refreshes both lists after the data changes; event 2 closes the page.
     */
    override fun onEvent(i: Int) {
        when (i) {
            1 -> {
                (binding as PermissionEditBaseBinding).titleList.adapter?.notifyDataSetChanged()
                (binding as PermissionEditBaseBinding).categoryList.adapter?.notifyDataSetChanged()
            }
            2 -> {
                // The page is popped first, and then onClosed lets the opening screen react, for
                // example by reloading its list.
                activity?.onBackPressed()
                onClosed?.invoke()
            }
        }
    }

    override fun setupView() {
        super.setupView()
        mTitleBar.setTitle(R.string.wfx_jurisdiction_list_title)
        (binding as PermissionEditBaseBinding).setViewModel(viewModel as PermissionViewModel)
        arguments?.let {
            val bean = it.getSerializable("KEY_BEAN")
            // If the argument is missing or is not a OneAuthVO, oneAuth and the keyword keep their
            // view model defaults.
            if (bean is OneAuthVO) {
                (viewModel as PermissionViewModel).oneAuth = bean
                (viewModel as PermissionViewModel).keyword.set(bean.authName)
            }
        }
        (viewModel as PermissionViewModel).user = AppPrefs.getInstance().userInfo
        (viewModel as PermissionViewModel).loadJurisdictions()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_permission_edit

    override fun isShowTitleBar(): Boolean = true

    var onClosed: (() -> Unit)? = null
}
