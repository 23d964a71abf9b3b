/*
 * Lists unread queue items with pull-to-refresh and paging, opens an action dialog for one item
 * and a transfer dialog, and runs a per-second countdown. setupView binds QMsgViewModel, queries
 * all queues and starts a Timer that runs RefreshTask every 1000 ms; onDestroy cancels both.
 * View-model events open and dismiss the dialogs. The action dialog's buttons come back through
 * QMsgUnreadActionListener to onSaveItem, onCompleteItem and onTransferItem, which all act on
 * updatedItem.
 */
package qmsg.ui

import app.databinding2.PageListBinding
import app.qmsg.ui.QMsgActionDialog
import app.qmsg.ui.TransferDialog
import com.tallevia.etermclouds.qmsg.model.TransferName
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.widget.OnScrollListener
import repository.QMsgRepository
import qmsg.QMsgViewModel
import android.content.Context
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class QMsgUnreadFragment : BaseBindingFragment<PageListBinding, QMsgViewModel>() {

    private var detailDialog: QMsgActionDialog? = null
    lateinit var mTimer: Timer
    lateinit var myTask: RefreshTask

    /**
     * Runs on the Timer's own thread, not the main thread. Only SC items count down: each tick
     * subtracts 1000 ms from longTime and writes minutes'seconds", so longTime 125000 becomes
     * 124000 and shows 2'04". Every other item gets an empty string.
     */
    class RefreshTask(private val context: Context, private val viewModel: QMsgViewModel) : TimerTask() {
        override fun run() {
            if (viewModel.qItemList.isEmpty()) return
            viewModel.qItemList.forEach {
                val m = 1000L
                val total = (it.longTime ?: 0L) - m
                //仅SC队列倒计时
                if (it.queueType != "SC" && it.primitiveQueueType != "SC") {
                    it.timeLeft.set("")
                    return@forEach
                }
                // A null longTime gives a total of -1000, so the item shows the out-of-time text;
                // longTime is no longer updated once the total reaches zero or below.
                if (total > 0) {
                    it.longTime = total
                    val minute = TimeUnit.MILLISECONDS.toMinutes(total)
                    // Seconds left over after the whole minutes, so 124000 ms gives 124 - 120 = 4.
                    val second = TimeUnit.MILLISECONDS.toSeconds(total) - TimeUnit.MINUTES.toSeconds(minute)
                    it.timeLeft.set(minute.toString() + "'" + (if (second < 10) "0" + second else "" + second) + "\"")
                } else {
                    it.timeLeft.set(context.getString(R.string.qmsg_left_out_time))
                }
            }
        }
    }

    override fun createViewModel(): QMsgViewModel {
        return QMsgViewModel(QMsgRepository(3))
    }

    override fun onEvent(event: Int) {
        when(event) {
            QMsgViewModel.EVENT_REFRESH_ITEM -> {
                // A reference is kept so EVENT_TRANSFER_SUCCESS can dismiss this dialog.
                detailDialog = QMsgActionDialog().apply {
                    viewModel.updatedItem.get()?.let { bindItem(it) }
                    setOnAction(QMsgUnreadActionListener(this@QMsgUnreadFragment))
                    show(this@QMsgUnreadFragment.parentFragmentManager, "qMsgDetailDialog")
                }
            }
            QMsgViewModel.EVENT_TO_TRANSFER_DIALOG -> showTransferDialog()
            QMsgViewModel.EVENT_TRANSFER_SUCCESS -> {
                // dismissAllowingStateLoss still dismisses after the host's state is saved;
                // nothing happens if no dialog was opened.
                detailDialog?.dismissAllowingStateLoss()
            }
        }
    }

    fun refreshList() {
        viewModel.queryAllQueues()
    }

    fun showTransferDialog() {
        TransferDialog().apply {
            loadTransferList(viewModel.selectedQItems)
            // Queue names come from msgInfoList, with a null queueType becoming an empty name.
            getQueueNames().addAll(viewModel.msgInfoList.map { TransferName(it.queueType.orEmpty()) })
            setOnTransfer {
                viewModel.transferMessage(it)
            }
            show(this@QMsgUnreadFragment.parentFragmentManager, "qMsgTransferDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks, so the task no longer touches the view model and context after the
        // fragment is destroyed.
        mTimer.cancel()
        mTimer.purge()
        myTask.cancel()
    }

    override fun setupView() {
        super.setupView()

        activity?.let { fragmentActivity ->
            binding.setPageViewModel(viewModel)
            binding.refreshLayout.setOnRefreshListener { onPullRefresh() }
            binding.pageList.addOnScrollListener(OnScrollListener(viewModel))

            viewModel.queryAllQueues()

            //刷新定时
            mTimer = Timer()
            myTask = RefreshTask(fragmentActivity, viewModel)
            // A delay of 0 runs the first tick immediately, then one every 1000 ms.
            mTimer.schedule(myTask, 0, 1000)
        }
    }

    override fun getLayoutRes() : Int = R.layout.fragment_q_msg_unread

    override fun isShowTitleBar() = false

    private fun onPullRefresh() {
        binding.refreshLayout.isRefreshing = false
        viewModel?.queryAllQueues()
    }

    fun onSaveItem() {
        viewModel.updatedItem.get()?.let { viewModel.savePnr(it) }
    }

    fun onCompleteItem() {
        viewModel.updatedItem.get()?.let { viewModel.completeItem(it) }
    }

    /**
     * Only selects the item in the view model; if updatedItem is null, none of these three
     * handlers does anything.
     */
    fun onTransferItem() {
        viewModel.updatedItem.get()?.let {
            viewModel.selectItem(it)
        }
    }

}
