/*
 * Keeps the loaded ATS rules in one list that the screen reads through getRules, and changes that
 * list through the API. fetchRules replaces the whole list and then reports position 0. deleteRule
 * removes a row only after the server answers, then reports that row's position. finishRefresh
 * runs when the fetch either completes or fails.
 */
package app.ats.rule

import app.idcard.AesEcbUtils
import com.tallevia.etermclouds.ats.model.ATSRulesManagementRepsone
import com.tallevia.etermclouds.ats.model.ATSRulesManagementRequest
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import repository.QMsgRepository

/**
 * The office's ATS rules: fetched with the search filters, deleted by row.
 */
class AtsRuleListViewModel(private val repository: QMsgRepository, private val listener: Listener) : BaseViewModel() {

    interface Listener {
        fun onDataLoaded(position: Int)
        fun finishRefresh()
    }

    private val rules = ArrayList<ATSRulesManagementRepsone>()

    fun getRules(): MutableList<ATSRulesManagementRepsone> = rules

    fun fetchRules(request: ATSRulesManagementRequest) {
        ApiService.api().queryRuleList(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult())
            .subscribe(object : LoadingHttpObserver<BaseOperationResponse<List<ATSRulesManagementRepsone>>>() {
                override fun onNext(t: BaseOperationResponse<List<ATSRulesManagementRepsone>>) {
                    // The list is cleared only when a response arrives, so a failed fetch keeps
                    // the old rows. A response with null data leaves the list empty.
                    rules.clear()
                    t.data?.let { rules.addAll(it) }
                    listener.onDataLoaded(0)
                }

                override fun onComplete() {
                    super.onComplete()
                    listener.finishRefresh()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    listener.finishRefresh()
                }
            })
    }

    fun deleteRule(position: Int, request: ATSRulesManagementRequest) {
        // The position must index the list at call time. The rule id is written into the caller's
        // request object.
        request.ruleId = rules[position].ruleId
        ApiService.api().deleteRule(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult())
            .subscribe(object : LoadingHttpObserver<BaseOperationResponse<String>>() {
                override fun onNext(t: BaseOperationResponse<String>) {
                    // The position given at call time is the one removed here, so the list must
                    // keep the same order until the reply arrives.
                    rules.removeAt(position)
                    listener.onDataLoaded(position)
                }
            })
    }
}
