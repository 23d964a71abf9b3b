/*
 * Hosts a three-page message screen (an unread list, a record list and a settings page), all added
 * once into fl_content through the child fragment manager and switched by hiding every page and
 * showing one. A shared SyncViewModel drives it through numeric events. Event 1001 switches the
 * page by matching syncCounter against eventOne, eventTwo and eventThree, then refreshes the
 * visible list. Event 1002 opens the sync dialog and 1003 only refreshes. setupView must run
 * before any event, since it sets mFragmentManager.
 */
package qmsg.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding2.ColorTabBaseBinding
import app.qmsg.ui.SyncDialog
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import qmsg.SyncViewModel
import repository.QMsgRepository

open class QMsgFragment : BaseBindingFragment<ColorTabBaseBinding, SyncViewModel>() {

    //待阅组
    private val unreadFragment = QMsgUnreadFragment()
    //记录组
    private val recordFragment = QMsgRecordFragment()
    //设置项
    private val settingFragment = QMsgSettingFragment()

    /**
     * Set in setupView, and showFragment and hideFragment both use it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mFragmentManager: FragmentManager

    override fun createViewModel(): SyncViewModel {
        return SyncViewModel(QMsgRepository(3))
    }

    override fun onEvent(event: Int) {
        when(event) {
            1001 -> {
                hideFragment(unreadFragment)
                hideFragment(recordFragment)
                hideFragment(settingFragment)
                // If syncCounter is null or matches none of the three values, every page stays
                // hidden, yet the refresh below still runs.
                viewModel.syncCounter.get()?.also {
                    if (it == viewModel.eventOne) showFragment(unreadFragment)
                    else if (it == viewModel.eventTwo) showFragment(recordFragment)
                    else if (it == viewModel.eventThree) showFragment(settingFragment)
                }

                refreshSyncState()
            }
            1002 -> showSyncDialog()
            1003 -> refreshSyncState()
        }
    }

    private fun refreshSyncState() {
        val syncIndex = viewModel.syncCounter.get()
        // Any index other than eventOne, including the settings page or null, reloads the record
        // list.
        if (syncIndex == viewModel.eventOne) {
            unreadFragment.refreshList()
        } else {
            recordFragment.refreshRecords()
        }
    }

    private fun showFragment(fragment: Fragment) {
        mFragmentManager.beginTransaction().show(fragment).commit()
    }

    /**
     * The dialog goes on the parent's fragment manager, and the item the user picks is passed
     * straight to manualSync.
     */
    private fun showSyncDialog() {
        SyncDialog().apply {
            setSyncItems(viewModel.syncItems)
            setCallback { viewModel.manualSync(it) }
            show(this@QMsgFragment.parentFragmentManager, "QMsgSyncDialog")
        }
    }

    protected fun hideFragment(fragment: Fragment) {
        mFragmentManager.beginTransaction().apply {
            // A transaction is committed only when the page is not already hidden; otherwise it is
            // dropped uncommitted.
            fragment.takeIf { !it.isHidden }?.let {
                hide(it)
                commit()
            }
        }
    }

    override fun setupView() {
        mTitleBar.setTitle(getString(R.string.qmsg_title))
        binding.setColorViewModel(viewModel)
        binding.rightLayout.isEnabled = true
        mTitleBar.titleBarRightImageView.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.icon_qmsg_sync)
            setPadding(23, 23, 23, 23)
            setOnClickListener { viewModel.countUntreated() }
        }

        mFragmentManager = childFragmentManager
        // Each page is added in its own transaction; commits are queued and run in call order, so
        // the hides and the show below apply after the adds.
        mFragmentManager.beginTransaction().add(R.id.fl_content, unreadFragment).commit()
        mFragmentManager.beginTransaction().add(R.id.fl_content, recordFragment).commit()
        mFragmentManager.beginTransaction().add(R.id.fl_content, settingFragment).commit()

        hideFragment(unreadFragment)
        hideFragment(recordFragment)
        hideFragment(settingFragment)
        showFragment(unreadFragment)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_q_msg

    override fun isShowTitleBar() = true

}
