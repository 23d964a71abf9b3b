/*
 * Implements OneAuthDataSource against the remote API and keeps no state of its own. Each method
 * fills a request object and flattens it to a map with AesEcbUtils.objectToMap. It passes that map
 * to the matching ApiService endpoint and hands the resulting stream, with the caller's observer,
 * to RxUtil.subscribe. All results and errors therefore reach the caller only through that
 * observer.
 */
package app.permission.data

import app.di.CommonUtils
import app.idcard.AesEcbUtils
import app.rx.RxUtil
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.flow.model.UpdateDetailRqstVO
import com.tallevia.etermclouds.wfx.permission.model.JurisdictionsVO
import com.tallevia.etermclouds.wfx.permission.model.OneAuthIdReqVO
import com.tallevia.etermclouds.wfx.permission.model.OneAuthReqVO
import com.tallevia.etermclouds.wfx.permission.model.OneAuthSaveReqVO
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO
import io.reactivex.Observer

class OneAuthDataSourceImpl : OneAuthDataSource {

    override fun listOneAuth(authName: String?, observer: Observer<BaseOperationResponse<List<OneAuthVO>>>) {
        // The request comes from CommonUtils.newRequest rather than a constructor, and only
        // authName is set here; a null name is passed through as it is.
        val req = CommonUtils.newRequest(OneAuthReqVO::class.java)
        req.authName = authName
        RxUtil.subscribe(ApiService.api().listOneAuth(AesEcbUtils.objectToMap(req)), observer)
    }

    override fun queryOfficeFunction(authId: String?, office: String?,
                                     observer: Observer<BaseOperationResponse<List<JurisdictionsVO>>>) {
        val req = CommonUtils.newRequest(OneAuthIdReqVO::class.java)
        req.authId = authId
        req.office = office
        RxUtil.subscribe(ApiService.api().queryOfficeFunction(AesEcbUtils.objectToMap(req)), observer)
    }

    /**
     * Unlike the other methods, this one takes a request the caller has built, so it skips
     * newRequest and goes straight to the map conversion unchanged.
     */
    override fun updateBinding(req: UpdateDetailRqstVO, observer: Observer<BaseOperationResponse<String>>) {
        RxUtil.subscribe(ApiService.api().updateBindingEtermclouds(AesEcbUtils.objectToMap(req)) , observer)
    }

    override fun saveOneAuth(funIds: String?, authName: String?, authId: String?,
                             observer: Observer<BaseOperationResponse<String>>) {
        val req = CommonUtils.newRequest(OneAuthSaveReqVO::class.java)
        req.funIds = funIds
        req.authName = authName
        req.authId = authId
        RxUtil.subscribe(ApiService.api().saveOneAuth(AesEcbUtils.objectToMap(req)) , observer)
    }

    override fun deleteOneAuthById(authId: String?, observer: Observer<BaseOperationResponse<String>>) {
        // This uses the same id request type as queryOfficeFunction, with office left unset.
        val req = CommonUtils.newRequest(OneAuthIdReqVO::class.java)
        req.authId = authId
        RxUtil.subscribe(ApiService.api().deleteOneAuthById(AesEcbUtils.objectToMap(req)) , observer)
    }
}
