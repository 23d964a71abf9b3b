/*
 * Backs a queue-message screen: it loads queue summaries, pages through the messages of the chosen
 * queue, and sends complete, transfer, subscribe, save-PNR and RT_PNR requests. Every request is a
 * QMsgReq with an apiCode and JSON params, turned into a map and sent through
 * ApiService.api().qLetter, and an inner observer handles each reply. Screen state lives in
 * observable fields and lists that these observers refill, and postEvent/postHintText tell the
 * view what to show. Most actions end in queryAllQueues, whose observer restores the chosen queue
 * and then reloads page 1 of its messages.
 */
package qmsg

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.common.widget.BasePageDownVM
import com.tallevia.etermclouds.qmsg.model.CompleteQMsgReq
import com.tallevia.etermclouds.qmsg.model.MsgInfo
import com.tallevia.etermclouds.qmsg.model.QItem
import com.tallevia.etermclouds.qmsg.model.QMsgItemReq
import com.tallevia.etermclouds.qmsg.model.QMsgItemResp
import com.tallevia.etermclouds.qmsg.model.QMsgReq
import com.tallevia.etermclouds.qmsg.model.QueryPnrReq
import com.tallevia.etermclouds.qmsg.model.RtPnrReq
import com.tallevia.etermclouds.qmsg.model.RtPnrResp
import com.tallevia.etermclouds.qmsg.model.SubscribeReq
import com.tallevia.etermclouds.qmsg.model.TransferMsgReq
import com.tallevia.etermclouds.qmsg.model.UntreatedMessageInfoResp
import repository.QMsgRepository
import app.di.CommonUtils
import app.idcard.AesEcbUtils
import app.prefs.AppPrefs
import app.util.Logger

class QMsgViewModel(private val repository: QMsgRepository) : BasePageDownVM() {
    
    /**
     * Shared instance the observers use to turn response.data back into JSON before parsing it
     * into a typed response.
     */
    private val gson = Gson()
    
    /** 队列列表 */
    val msgInfoList = ObservableArrayList<MsgInfo>()
    /** 当前选中队列 */
    val currentMsgInfo = ObservableField<MsgInfo>()
    
    /** 消息列表 */
    val qItemList = ObservableArrayList<QItem>()
    /** 即将更新 PNR 的消息项 */
    val updatedItem = ObservableField<QItem>()
    /** 已选中的消息项 */
    val selectedQItems = ObservableArrayList<QItem>()
    
    /** 是否已加载全部 */
    val noMoreData = ObservableBoolean(false)
    /** 全选状态 */
    val allSelected = ObservableBoolean(false)

    
    /**
     * Flips ifSubscribe on every list entry with the same queueType as info, based on info's
     * current value: 1 becomes 0, anything else becomes 1.
     */
    private fun updateSubscribeState(info: MsgInfo) {
        val updated = msgInfoList
            .map { item ->
                if (item.queueType == info.queueType) {
                    item.ifSubscribe = if (info.ifSubscribe == 1) 0 else 1
                }
                item
            }

        // Clearing and re-adding the entries makes the observable list notify its observers, which
        // plain field mutation inside map would not.
        msgInfoList.clear()
        msgInfoList.addAll(updated)
    }
    
    /** 发送批量完成请求 */
    private fun sendCompleteRequest(req: CompleteQMsgReq) {
        val observer = CompleteQMsgObserver()
        val qMsgReq = CommonUtils.newRequest(QMsgReq::class.java)
        qMsgReq.apiCode = "COMPLETEQ_MSG"
        qMsgReq.params = Gson().toJson(req)
        ApiService.api().qLetter(AesEcbUtils.objectToMap(qMsgReq))
            .compose(RxHttpUtils.handleResult())
            .subscribe(observer)
    }
    
    /**
     * Requests page currentPage of the current queue with 20 items per page, so callers must set
     * currentPage first; an unset queue sends an empty queueType.
     */
    private fun queryItemPage() {
        val req = QMsgItemReq().apply {
            queueType = currentMsgInfo.get()?.queueType.orEmpty()
            page = currentPage
            size = 20
        }
        val observer = QItemPageObserver()
        val qMsgReq = CommonUtils.newRequest(QMsgReq::class.java)
        qMsgReq.apiCode = "ITEM_Q_UNTREATED_MESSAGE"
        qMsgReq.params = Gson().toJson(req)
        ApiService.api().qLetter(AesEcbUtils.objectToMap(qMsgReq))
            .compose(RxHttpUtils.handleResult())
            .subscribe(observer)
    }
    
    /** 刷新消息内容（RT PNR） */
    fun refreshPnr(item: Any) {
        if (item is QItem) {
            // Items with qType "8" need no server call: their own content is shown as locContent
            // right away.
            if (item.qType == "8") {
                item.locContent = item.content
                updatedItem.set(item)
                postEvent(EVENT_REFRESH_ITEM)
                return
            }

            // The office is sent empty and the item's content is used as the PNR to fetch.
            val req = RtPnrReq().apply {
                office = ""
                pnr = item.content.orEmpty()
            }
            val observer = RtPnrObserver(item)
            val qMsgReq = CommonUtils.newRequest(QMsgReq::class.java)
            qMsgReq.apiCode = "RT_PNR"
            qMsgReq.params = Gson().toJson(req)
            ApiService.api().qLetter(AesEcbUtils.objectToMap(qMsgReq))
                .compose(RxHttpUtils.handleResult())
                .subscribe(observer)
        }
    }
    
    /** 完成选中消息 */
    fun completeItem(item: Any) {
        if (item is QItem) {
            val req = CompleteQMsgReq().apply {
                // A single-element id list, so one item goes through the same batch completion
                // call.
                messageIds = arrayListOf(item.id.orEmpty())
                queueType = item.queueType.orEmpty()
            }
            sendCompleteRequest(req)
        }

    }
    
    /** 完成所有已勾选消息 */
    fun completeSelected() {
        
            // Only ticked items with a non-null id are sent, and the current tab supplies the
            // queueType.
            val selectedIds = qItemList
                .filter { it.select.get() == true && it.id != null }
                .mapNotNull { it.id }

            if (selectedIds.isEmpty()) {
                postHintText("请先选择消息")
                return
            }

            val req = CompleteQMsgReq().apply {
            messageIds = ArrayList(selectedIds)
                queueType = currentMsgInfo.get()?.queueType.orEmpty()
            }
            sendCompleteRequest(req)

    }
    
    /** 选择单个消息项 */
    fun selectItem(item: Any) {
        // Replaces any earlier selection with just this item, so the transfer dialog acts on one
        // message.
        if (item is QItem) {
            selectedQItems.clear()
            selectedQItems.add(item)
            postEvent(EVENT_TO_TRANSFER_DIALOG)
        }
    }
    
    /** 收集已选中的消息项并跳转转派界面 */
    fun collectSelectedItems() {
        // Unlike completeSelected, ids are not checked here; every ticked item goes to the
        // transfer dialog.
        val checked = qItemList.filter { it.select.get() == true }
        if (checked.isEmpty()) {
            postHintText("请先选择消息")
            return
        }
            selectedQItems.clear()
            selectedQItems.addAll(checked)
            postEvent(EVENT_TO_TRANSFER_DIALOG)

    }
    
    override fun loadMorePageData() {
        super.loadMorePageData()
        // Example: with totalPage 3 and currentPage 2 this asks for page 3; with currentPage 3 it
        // only sets noMoreData.
        if (totalPage > currentPage) {
            currentPage += 1
            queryItemPage()
        } else {
            noMoreData.set(true)
        }
    }
    
    /** 查询所有队列信息 */
    fun queryAllQueues() {
        // Sends no params; the reply replaces msgInfoList and triggers a page-1 item query.
        val observer = AllQueuesObserver()
        val qMsgReq = CommonUtils.newRequest(QMsgReq::class.java)
        qMsgReq.apiCode = "ALL_Q_UNTREATED_MESSAGE"
        ApiService.api().qLetter(AesEcbUtils.objectToMap(qMsgReq))
            .compose(RxHttpUtils.handleResult())
            .subscribe(observer)
    }
    
    /** 保存 PNR */
    fun savePnr(item: Any) {
        // Unlike the other handlers, this casts without an is-check, so a non-QItem argument
        // throws ClassCastException.
        val q = item as QItem
        val req = QueryPnrReq().apply {
            messageId =q.id.orEmpty()
            pnr = q.content.orEmpty()
        }
        val observer = QueryPnrObserver()
        val qMsgReq = CommonUtils.newRequest(QMsgReq::class.java)
        qMsgReq.apiCode = "SAVE_PNR"
        qMsgReq.params = Gson().toJson(req)
        ApiService.api().qLetter(AesEcbUtils.objectToMap(qMsgReq))
            .compose(RxHttpUtils.handleResult())
            .subscribe(observer)

    }
    
    /** 切换队列 Tab */
    fun selectQueue(item: Any) {
        if (item is MsgInfo) {
            // Clears every tab's choose flag before marking the new one, so only one tab shows as
            // chosen.
            msgInfoList.forEach { it.choose.set(false) }

            // Reset selection flags and pagination

        allSelected.set(false)
            // The item list is not cleared here; QItemPageObserver clears it when page 1 arrives.
            currentPage = 1

            // Mark the newly selected item and refresh both queue list and items
            item.choose.set(true)
            currentMsgInfo.set(item)

            // Reloads queue counts first; its observer then loads page 1 for the queue set just
            // above.
            queryAllQueues()
        }
    }
    
    /** 全选/反选 */
    fun toggleSelectAll() {
        val next = !allSelected.get()
        allSelected.set(next)
        // Sets every loaded item to the new state, so later pages loaded by paging keep their own
        // server value.
        qItemList.forEach { it.select.set(next) }

    }
    
    /** 切换单条消息的选中状态 */
    fun toggleItemSelect(item: Any) {
        if (item is QItem) {
            val selected = item.select.get()
            // An item whose select holds null is left unchanged and does not count as unchecked
            // below.
            if (selected != null) {
                item.select.set(!selected)
            }
            val anyUnchecked = qItemList.any { it.select.get() == false }
            // allSelected is true only when no item reads false, which also makes it true for an
            // empty list.
            allSelected.set(!anyUnchecked)
        }
    }
    
    /** 订阅/取消订阅队列 */
    fun subscribeQueue(item: Any) {
        if (item is MsgInfo) {
            val req = SubscribeReq().apply {
                qMsgTypes = arrayListOf(item.queueType.orEmpty())
                // Asks for the opposite of the current state: "0" when ifSubscribe is 1, otherwise
                // "1".
                state = if (item.ifSubscribe == 1) "0" else "1"
            }
            val observer = SubscribeObserver(this, item)
            val qMsgReq = CommonUtils.newRequest(QMsgReq::class.java)
            qMsgReq.apiCode = "SUBSCRIBE"
            qMsgReq.params = Gson().toJson(req)
            ApiService.api().qLetter(AesEcbUtils.objectToMap(qMsgReq))
                .compose(RxHttpUtils.handleResult())
                .subscribe(observer)
        }
    }
    
    /** 转派消息 */
    fun transferMessage(pnrReq: TransferMsgReq) {
        // The observer keeps the request so the target queue can be stored as a recent choice.
        val observer = TransferMsgObserver(pnrReq)
        val qMsgReq = CommonUtils.newRequest(QMsgReq::class.java)
        qMsgReq.apiCode = "TRANSFER_MSG"
        qMsgReq.params = Gson().toJson(pnrReq)
        ApiService.api().qLetter(AesEcbUtils.objectToMap(qMsgReq))
            .compose(RxHttpUtils.handleResult())
            .subscribe(observer)
    }
    
    /** 保存 PNR 结果 */
    private inner class QueryPnrObserver : LoadingHttpObserver<Any>() {
        /**
         * The base observer's onNext runs first, and only then is the server message shown.
         */
        override fun onNext(any: Any) {
            val data =  any as BaseOperationResponse<*>
            super.onNext(data)
            data.msg?.let { this@QMsgViewModel.postHintText(it) }

        }
    }
    
    /** 刷新 PNR 内容 */
    private inner class RtPnrObserver(private val item: Any) :
        LoadingHttpObserver<Any>() {
        override fun onNext(any: Any) {
            val response = any as BaseOperationResponse<*>
            super.onNext(response)
            // response.data arrives untyped, so it is written back to JSON and parsed as
            // RtPnrResp.
            val locContent = gson.toJson(response.data)
            val resp = Gson().fromJson(locContent, RtPnrResp::class.java)
            
            val booking = resp.bookingReferenceInfo
            // Without bookingReferenceInfo the item is left unchanged and no refresh event is
            // posted.
            booking?.let {
                val updated = item as QItem
                updated.locContent = it
                updatedItem.set(updated)
                this@QMsgViewModel.postEvent(EVENT_REFRESH_ITEM)
            }
        }
    }
    
    /** 分页查询消息列表 */
    private inner class QItemPageObserver : LoadingHttpObserver<Any>() {
        override fun onNext(any: Any) {
            val response = any as BaseOperationResponse<*>
            super.onNext(response)
            val jsonData = gson.toJson(response.data)
            val resp = Gson().fromJson(jsonData, QMsgItemResp::class.java)
            val items = resp.content
            if (items != null) {
                // Page 1 replaces the list and later pages append; a null content leaves the list
                // and paging untouched.
                if (currentPage == 1) qItemList.clear()
                // A missing totalPages counts as 1, so page 1 then sets noMoreData.
                totalPage = resp.totalPages ?: 1
                noMoreData.set(currentPage == totalPage)
                items.forEach { qItemList.add(it) }
            }
        }
    }
    
    /** 转派消息结果 */
    private inner class TransferMsgObserver(private val pnrReq: TransferMsgReq) :
        LoadingHttpObserver<Any>() {
        override fun onNext(any: Any) {
            val data = any as BaseOperationResponse<*>
            super.onNext(data)
            data.msg?.let {
                // The recent-queue list is only updated when the reply carries a message.
                val queue = pnrReq.targetQueueType

                // Persist last used queue (max 6 entries)
                val recentStr = AppPrefs.getInstance().getQmsgTransferRecent()
                if (!TextUtils.isEmpty(recentStr)) {
                    // Example: stored "A,B," splits to [A, B, ""]; for target C that becomes [C,
                    // A, B] and is saved as "C,A,B,". A queue already present is left where it is.
                    val list = recentStr.split(",") as? ArrayList<String>
                    if (list != null) {
                        if (!list.contains(queue)) {
                            // drop the empty entry left by the trailing comma
                            list.removeLast()
                            list.add(0, queue)
                            // Keeps at most six queues, dropping the oldest from the end.
                            val trimmed = list.take(6)
                            AppPrefs.getInstance().setQmsgTransferRecent(
                                trimmed.joinToString(",")+"," )
                        }
                    } else {
                        AppPrefs.getInstance().setQmsgTransferRecent(queue+",")
                    }
                } else {
                    AppPrefs.getInstance().setQmsgTransferRecent(queue+",")
                }

                it.let { this@QMsgViewModel.postHintText(it) }
            }
            // Posted and followed by a queue reload whether or not the reply has a message.
            this@QMsgViewModel.postEvent(EVENT_TRANSFER_SUCCESS)
            queryAllQueues()
        }
    }
    
    /** 批量完成消息结果 */
    private inner class CompleteQMsgObserver : LoadingHttpObserver<Any>() {
        override fun onNext(any: Any) {
            val data = any as BaseOperationResponse<*>
            super.onNext(data)
            data.msg?.let { this@QMsgViewModel.postHintText(it) }
            // Reloading queues also reloads page 1 of the current queue's items.
            queryAllQueues()
        }
    }
    
    /** 查询所有队列 */
    private inner class AllQueuesObserver : LoadingHttpObserver<Any>() {
        override fun onNext(any: Any) {
            val response = any as BaseOperationResponse<*>
            super.onNext(response)
            val jsonData = gson.toJson(response.data)

            val resp = Gson().fromJson(jsonData, UntreatedMessageInfoResp::class.java)
            resp.queryAllQUntreatedMessageInfos?.let {
                msgInfoList.clear()
                msgInfoList.addAll(it)

                // The earlier choice is kept by queueType; only when nothing was chosen does the
                // first queue become current.
                var target = currentMsgInfo.get()
                if (target == null) {

                    target = msgInfoList.firstOrNull()
                    target?.choose?.set(true)
                }
                // Marks as chosen only entries whose queueType matches the target, clearing the
                // flag on all others.
                msgInfoList.forEach { info ->
                    info?.choose?.set(info.queueType == target?.queueType)
                }
                // Keeps target as current; when the new list is empty this is null and the item
                // query sends an empty queueType.
                currentMsgInfo.set(target)

                currentPage = 1
                queryItemPage()
            }
        }
    }
    
    /** 订阅/取消订阅结果 */
    private inner class SubscribeObserver(private val viewModel: QMsgViewModel,private val info: MsgInfo) :
        LoadingHttpObserver<Any>() {
        /**
         * Passes the error to the base handler first, then logs its message.
         */
        override fun onError(t: Throwable) {
            super.onError(t)
            Logger.errorWithCaller(t.message)
        }
        override fun onNext(any: Any) {
            val data = any as BaseOperationResponse<*>
            super.onNext(data)
            // The local flag changes only after the server replies, through updateSubscribeState.
            viewModel.updateSubscribeState(info)
            data.msg?.let { viewModel.postHintText(it) }
        }
    }

    /**
     * Event codes passed to postEvent so the view can tell which action finished.
     */
    companion object {
        const val EVENT_TO_TRANSFER_DIALOG = 1002
        const val EVENT_REFRESH_ITEM = 1003
        const val EVENT_TRANSFER_SUCCESS = 1004
    }
    
}
