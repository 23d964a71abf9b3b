/*
 * Manages the sync screen's state. One request counts untreated messages by type and fills
 * syncItems, then posts event 1002 or a no-data hint. Another starts a manual sync from a SyncReq
 * and shows the server message. Three fixed event ids and a counter value are also exposed for
 * binding.
 */
package qmsg

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.qmsg.model.QMsgReq
import com.tallevia.etermclouds.qmsg.model.SyncItem
import com.tallevia.etermclouds.qmsg.model.SyncReq
import app.di.CommonUtils
import app.idcard.AesEcbUtils
import repository.QMsgRepository
import java.util.Objects

class SyncViewModel(
    private val repository: QMsgRepository
) : BaseViewModel() {

    /**
     * The getters read the private constants when they are called, so declaring them further down
     * is harmless.
     */
    val eventOne: Int
        get() = EVENT_ONE

    val eventTwo: Int
        get() = EVENT_TWO

    val eventThree: Int
        get() = EVENT_THREE

    private val EVENT_ONE = 1
    private val EVENT_TWO = 2
    private val EVENT_THREE = 3

    val syncCounter = ObservableField(1)
    private val syncCounts = ObservableArrayList<SyncItem>()

    val syncItems: ObservableArrayList<SyncItem>
        get() = syncCounts

    /**
     * Stores the count and then posts event 1001, so an observer of the event reads the new value.
     */
    fun refreshCounter(dataSize: Int) {
        syncCounter.set(dataSize)
        postEvent(1001)
    }

    fun manualSync(syncReq: SyncReq) {
        val observer = ManualSyncObserver()
        Objects.requireNonNull(repository)
        val req = CommonUtils.newRequest(QMsgReq::class.java)
        req.apiCode = "MANUAL_SYNC_Q_MESSAGE"
        // The SyncReq is sent as a JSON string in req.params.
        val params = Gson().toJson(syncReq)
        req.params = params
        val api = ApiService.api()
        api.qLetter(AesEcbUtils.objectToMap(req)).compose(RxHttpUtils.handleResult()).subscribe(observer)
    }

    inner class ManualSyncObserver : LoadingHttpObserver<Any>() {
        override fun onNext(t: Any) {
            super.onNext(t)
            (t as BaseOperationResponse<*>).msg?.let {
                postHintText(it)
                postEvent(1003)
            }
        }
    }

    fun countUntreated() {
        val observer = SyncItemsObserver()
        Objects.requireNonNull(repository)
        val req = CommonUtils.newRequest(QMsgReq::class.java)
        req.apiCode = "COUNT_ALL_Q_UNTREATED_MESSAGE"
        val api = ApiService.api()
        api.qLetter(AesEcbUtils.objectToMap(req)).compose(RxHttpUtils.handleResult()).subscribe(observer)
    }

    inner class SyncItemsObserver : LoadingHttpObserver<Any>() {
        override fun onNext(t: Any) {
            super.onNext(t)
            (t as BaseOperationResponse<*>).data?.let { resp ->
                val gson = Gson()
                // The data is parsed as a JSON array, and each element is re-serialised and bound
                // to SyncItem.
                val array = JsonParser().parse(resp.toString()).asJsonArray
                // The list is replaced, not appended to, each time the counts arrive.
                syncItems.clear()
                array.forEach {
                    syncItems.add(gson.fromJson(gson.toJson(it), SyncItem::class.java))
                }
                // A non-empty result posts event 1002, while an empty one shows only the no-data
                // hint.
                if (syncItems.isNotEmpty()) {
                    postEvent(1002)
                } else {
                    postHintText(R.string.qmsg_no_sync_data)
                }

            }
        }
    }
}
