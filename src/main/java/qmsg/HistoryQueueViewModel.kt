/*
 * Drives a paged history view of queued messages through data-binding observables. loadQueueList
 * fetches the queue types; its observer picks the selected type and then calls loadHistoryPage.
 * That request carries the selected type, processTypeFlag, a search condition and currentPage, and
 * HistoryPageObserver adds the results to contentDetailList. Paging, reload and tab selection all
 * go through currentPage and queueTypeSelected before calling loadHistoryPage again. queryPnr
 * fills in detail text for "SC" entries, either straight away or through a second request, and
 * then posts event 1001.
 */
package qmsg

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.common.widget.BasePageDownVM
import com.tallevia.etermclouds.qmsg.model.ContentDetail
import com.tallevia.etermclouds.qmsg.model.HandleAllMsgResp
import com.tallevia.etermclouds.qmsg.model.HandleHistoryAllQMsgReq
import com.tallevia.etermclouds.qmsg.model.HandleHistoryAllQMsgResp
import com.tallevia.etermclouds.qmsg.model.QMsgReq
import com.tallevia.etermclouds.qmsg.model.QueryPnrReq
import com.tallevia.etermclouds.qmsg.model.RtPnrResp
import app.di.CommonUtils
import app.idcard.AesEcbUtils
import repository.QMsgRepository
import java.util.Objects

class HistoryQueueViewModel(
    private val repository: QMsgRepository
) : BasePageDownVM() {

    lateinit var context: Context
    val historyResult = ObservableField<HandleHistoryAllQMsgResp>()
    private val contentDetailLive = ObservableArrayList<ContentDetail>()
    val contentDetailList: ObservableArrayList<ContentDetail>
        get() = contentDetailLive

    val searchText = ObservableField("")
    val allMsgList = ObservableArrayList<HandleAllMsgResp>()
    val detailResult = ObservableField<ContentDetail>()
    val lastPageFlag = ObservableBoolean(false)
    val queueTypeSelected = ObservableField<HandleAllMsgResp>()
    val processTypeFlag = ObservableField(true)

    fun loadQueueList() {
        val observer = QueueListObserver()
        Objects.requireNonNull(repository)
        val req = CommonUtils.newRequest(QMsgReq::class.java)
        req.apiCode = "HISTORY_ALL_QUEUE"
        val api = ApiService.api()
        api.qLetter(AesEcbUtils.objectToMap(req)).compose(RxHttpUtils.handleResult()).subscribe(observer)
    }

    inner class QueueListObserver : LoadingHttpObserver<Any>() {
        override fun onNext(t: Any) {
            super.onNext(t)
            (t as BaseOperationResponse<*>).data?.run {
                // The payload is read as a JSON array of strings, and each string becomes one
                // queue type entry.
                val array = JsonParser().parse(this.toString()).asJsonArray
                allMsgList.clear()
                array.forEach {
                    allMsgList.add(HandleAllMsgResp().also { resp ->
                        resp.queueType = it.asString ?: ""
                    })
                }

                // A previous selection survives the reload; only when none exists is the first
                // entry chosen, and it stays null if the list is empty.
                var selected = queueTypeSelected.get()
                if (selected == null) {
                    selected = allMsgList.firstOrNull()
                    selected?.run {
                        this.choose?.set(true)
                    }
                }
                // Sets the choose flag of each entry by queueType, so an entry from a new list
                // whose type matches the earlier selection is also marked.
                allMsgList.forEach {
                    it?.choose?.set(it.queueType == selected?.queueType)
                }

                // The page must be reset before loadHistoryPage, since the observer only clears
                // the list when currentPage is 1.
                currentPage = 1
                queueTypeSelected.set(selected)
                loadHistoryPage(searchText.get() ?: "")
            }
        }
    }

    override fun loadMorePageData() {
        super.loadMorePageData()
        // Moves forward only while pages remain; otherwise it just marks the last page.
        if (totalPage > currentPage) {
            currentPage += 1
            loadHistoryPage(searchText.get())
        } else {
            lastPageFlag.set(true)
        }
    }

    fun loadHistoryPage(condition: String?) {
        val queueType = queueTypeSelected.get()?.queueType ?: ""
        // A null flag counts as true, so only an explicit false sends 0.
        val processType = if (processTypeFlag.get() != false) 1 else 0
        val historyReq = HandleHistoryAllQMsgReq().apply {
            this.queueType = queueType
            this.processType = processType
            this.queryCondition = condition ?: ""
            this.page = currentPage
            // The page size is fixed at 20, and totalPage from the response is relative to it.
            this.size = 20
        }
        val observer = HistoryPageObserver()
        Objects.requireNonNull(repository)
        val req = CommonUtils.newRequest(QMsgReq::class.java)
        req.apiCode = "HISTORY_ALL_Q_MESSAGES"
        // The history criteria go as a JSON string in req.params; the request object is then
        // turned into a map and sent through qLetter.
        val params = Gson().toJson(historyReq)
        req.params = params
        val api = ApiService.api()
        api.qLetter(AesEcbUtils.objectToMap(req)).compose(RxHttpUtils.handleResult()).subscribe(observer)
    }

    inner class HistoryPageObserver : LoadingHttpObserver<Any>() {
        override fun onNext(t: Any) {
            super.onNext(t)
            (t as BaseOperationResponse<*>).data?.run {
                val gson = Gson()
                // Round-trips the untyped data through JSON to bind it to
                // HandleHistoryAllQMsgResp.
                val resp = gson.fromJson(gson.toJson(this),
                    HandleHistoryAllQMsgResp::class.java)
                historyResult.set(resp)
                // When the response has no content, the list, totalPage and lastPageFlag all stay
                // unchanged, even on page 1.
                resp.content?.run {
                    if (this@HistoryQueueViewModel.currentPage == 1) {
                        contentDetailList.clear()
                    }
                    // A missing totalPages counts as one page, so that page is then flagged as the
                    // last.
                    totalPage = resp.totalPages ?: 1
                    lastPageFlag.set(currentPage == totalPage)
                    contentDetailList.addAll(this)
                }
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
        }
    }

    fun reloadFirstPage() {
        // Posts event 1002 before resetting the page and reloading with the current search text.
        postEvent(1002)
        currentPage = 1
        loadHistoryPage(searchText.get())
    }

    /**
     * 选择页签以及单选即可
     * @param item 参数 为 HandleAllMsgResp 类型
     */
    fun selectQueueType(item: Any) {
        // Clicks on something other than a HandleAllMsgResp, or on the tab already chosen, are
        // ignored.
        if (item is HandleAllMsgResp && !item.choose.get()) {
            allMsgList.forEach {
                it.choose.set(false)
            }
            currentPage = 1
            item.choose.set(true)
            queueTypeSelected.set(item)
            // A tab switch reloads with an empty condition instead of searchText.
            loadHistoryPage("")
        }
    }

    fun queryPnr(item: Any) {
        // Items that are not a ContentDetail, or whose primitiveQueueType is not "SC", are
        // ignored.
        if (item is ContentDetail && item.primitiveQueueType == "SC") {
            //以下只处理 SC 信息 自身
            if (item.qType == "8") {
                item.locContent = item.content
                detailResult.set(item)
                postEvent(1001)
                return
            }

            val queryPnrReq = QueryPnrReq()
            queryPnrReq?.run {
                this.messageId = item.id ?: ""
                // The item's content is sent as the PNR, with the item id as messageId.
                this.pnr = item.content ?: ""
            }

            val observer = PnrQueryObserver(item, this@HistoryQueueViewModel)
            Objects.requireNonNull(repository)
            val req = CommonUtils.newRequest(QMsgReq::class.java)
            req.apiCode = "QUERY_PNR"
            val params = Gson().toJson(queryPnrReq)
            req.params = params
            val api = ApiService.api()
            api.qLetter(AesEcbUtils.objectToMap(req)).compose(RxHttpUtils.handleResult()).subscribe(observer)
        }
    }

    inner class PnrQueryObserver(
        private val item: Any,
        private val vm: HistoryQueueViewModel
    ) : LoadingHttpObserver<Any>() {
        /**
         * If bookingReferenceInfo is null, the item is left as it is and no event is posted.
         */
        override fun onNext(t: Any) {
            super.onNext(t)
            val json = Gson().toJson((t as BaseOperationResponse<*>).data)
            val resp = Gson().fromJson(json, RtPnrResp::class.java)
            resp.bookingReferenceInfo?.let {
                (item as ContentDetail).locContent = it
                vm.detailResult.set(item)
                vm.postEvent(1001)
            }
        }
    }

}
