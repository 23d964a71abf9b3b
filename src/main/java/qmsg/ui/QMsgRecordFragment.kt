/*
 * Shows history records with two tabs, a pull-to-refresh list and a detail dialog, all driven by
 * HistoryQueueViewModel. setupView binds the view model, gives it the activity as context, wires
 * the tab, refresh and scroll listeners and loads the queue list once; the parent calls
 * refreshRecords to reload it. Event 1001 opens the detail dialog and 1002 hides the soft
 * keyboard.
 */
package qmsg.ui

import app.databinding2.QMsgFragmentBinding
import app.qmsg.ui.ContentDetailDialog
import app.util.KeyboardUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.widget.OnScrollListener
import qmsg.HistoryQueueViewModel
import repository.QMsgRepository

class QMsgRecordFragment : BaseBindingFragment<QMsgFragmentBinding, HistoryQueueViewModel>() {

    override fun createViewModel(): HistoryQueueViewModel {
        return HistoryQueueViewModel(QMsgRepository(3))
    }

    override fun onEvent(event: Int) {
        when(event) {
            1001 -> {
                ContentDetailDialog().run {
                    // If detailResult is null the dialog is still shown, just without bound
                    // content.
                    viewModel.detailResult.get()?.let { bindDetail(it) }
                    show(this@QMsgRecordFragment.parentFragmentManager, "QMsgRecordDetailDialog")
                }
            }
            1002 -> {
                activity?.let { KeyboardUtils.hideKeyboard(it) }
            }
        }
    }

    fun refreshRecords() {
        viewModel.loadQueueList()
    }

    override fun setupView() {
        super.setupView()
        binding.setViewModel(viewModel)
        activity?.let { viewModel.context = it }
        binding?.tabView?.run {
            setLabels(getString(R.string.qmsg_record_it), getString(R.string.qmsg_record_hand))
            // Tab index 1 sets processTypeFlag true and any other index sets it false, then a
            // history page is loaded with an empty argument.
            onTabSelectedListener = {
                viewModel.processTypeFlag.set(it == 1)
                viewModel.loadHistoryPage("")
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, not when loading ends.
            binding.refreshLayout.isRefreshing = false
            viewModel?.loadQueueList()
        }
        binding.recyclerView.addOnScrollListener(OnScrollListener(viewModel))

        viewModel.loadQueueList()
    }

    override fun getLayoutRes() : Int = R.layout.fragment_q_msg_record

    override fun isShowTitleBar() = false

}
