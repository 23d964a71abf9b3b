/*
 * Loads the change log of one rule into an observable field and tells the callback when data has
 * arrived and when the request has ended. A response sets the field and calls onLoadMore with page
 * 1. Completion or failure calls onRequestFinished.
 */
package app.ats.rule

import androidx.databinding.ObservableField
import app.idcard.AesEcbUtils
import com.tallevia.etermclouds.ats.model.ATSRulesLogFragmentRequest
import com.tallevia.etermclouds.ats.model.ATSRulesLogFragmentResponse
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import repository.QMsgRepository

/**
 * The change log of one ATS rule.
 */
class RuleLogViewModel(private val repository: QMsgRepository, private val callback: Callback) : BaseViewModel() {

    interface Callback {
        fun onLoadMore(page: Int)
        fun onRequestFinished()
    }

    val logResponse = ObservableField<ATSRulesLogFragmentResponse>()

    fun requestRuleLog(request: ATSRulesLogFragmentRequest) {
        ApiService.api().queryRuleHistory(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult())
            .subscribe(object : LoadingHttpObserver<BaseOperationResponse<ATSRulesLogFragmentResponse>>() {
                override fun onNext(t: BaseOperationResponse<ATSRulesLogFragmentResponse>) {
                    // A response without data sets the field to null and replaces any earlier log.
                    logResponse.set(t.data)
                    // Page 1 is reported on every response.
                    callback.onLoadMore(1)
                }

                override fun onComplete() {
                    super.onComplete()
                    callback.onRequestFinished()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onRequestFinished()
                }
            })
    }
}
