/*
 * Lists auth groups through OneAuthListViewModel and routes its events. Event 100 opens the editor
 * for the selected item, and event 101 asks for confirmation before calling deleteAuth. The editor
 * is handed an onClosed callback that reloads the list, so edits show up once the editor closes.
 */
package app.permission.ui

import app.databinding2.PermissionManageBaseBinding
import app.dialog.ConfirmDialogFragment
import app.passenger.FragmentClickListener
import app.permission.OneAuthListViewModel
import app.permission.data.OneAuthDataSourceImpl
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.main.MainActivity
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO
import android.os.Bundle
import android.view.View

class PermissionManageFragment : BaseBindingFragment<PermissionManageBaseBinding, BaseViewModel>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createViewModel(): BaseViewModel {
        return OneAuthListViewModel(OneAuthDataSourceImpl())
    }

    override fun onEvent(i: Int) {
        when (i) {
            100 -> {
                // selectedItem may be null; the editor then finds no OneAuthVO in its arguments
                // and leaves its view model unseeded.
                openEditPage((viewModel as OneAuthListViewModel).selectedItem)
            }
            101 -> {
                // The dialog is built and configured only once and is reused on later delete
                // events, so its text and button handler are fixed at first use.
                if (deleteDialog == null) {
                    deleteDialog = ConfirmDialogFragment()
                    deleteDialog?.setButtonMode(2)
                    deleteDialog?.setContent(getString(R.string.wfx_permission_manage_del_tips))
                    // The delete runs only when the confirming (right) button is pressed.
                    deleteDialog?.setRightButtonDismissCheck {
                        (viewModel as OneAuthListViewModel).deleteAuth()
                        true
                    }
                }
                deleteDialog?.showIfNotShowing(childFragmentManager)
            }
        }
    }

    fun openEditPage(selectedItem: OneAuthVO?) {
        val bundle = Bundle()
        bundle.putSerializable("KEY_BEAN", selectedItem)
        val fragment = JurisdictionEditFragment()
        fragment.arguments = bundle
        fragment.onClosed = {
            (viewModel as OneAuthListViewModel).loadAuthItems()
        }
        // The activity is copied to a local so the smart cast to MainActivity holds; under any
        // other host activity, no editor opens.
        val activity = activity
        if (activity is MainActivity) {
            activity.replaceFragment(fragment, R.id.main_content, false)
        }
    }

    override fun setupView() {
        super.setupView()
        mTitleBar.setTitle(R.string.wfx_permission_manage)
        mTitleBar.titleBarRightImageView.apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.addid)
            setOnClickListener(FragmentClickListener(this@PermissionManageFragment))
        }
        (binding as PermissionManageBaseBinding).setViewModel(viewModel as OneAuthListViewModel)
        (viewModel as OneAuthListViewModel).loadAuthItems()
    }

    private var deleteDialog: ConfirmDialogFragment? = null

    override fun getLayoutRes(): Int = R.layout.fragment_permission_manage

    override fun isShowTitleBar(): Boolean = true
}
