/*
 * Declares the callback-style operations on auth groups: list by name, query an office's functions
 * for an auth, update a binding, save, and delete by id. No method returns a value; each result
 * arrives through the given RxJava Observer, wrapped in BaseOperationResponse.
 */
package app.permission.data

import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.flow.model.UpdateDetailRqstVO
import com.tallevia.etermclouds.wfx.permission.model.JurisdictionsVO
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO
import io.reactivex.Observer

interface OneAuthDataSource {

    fun listOneAuth(authName: String?, observer: Observer<BaseOperationResponse<List<OneAuthVO>>>)

    fun queryOfficeFunction(authId: String?, office: String?,
                            observer: Observer<BaseOperationResponse<List<JurisdictionsVO>>>)

    fun updateBinding(req: UpdateDetailRqstVO, observer: Observer<BaseOperationResponse<String>>)

    fun saveOneAuth(funIds: String?, authName: String?, authId: String?,
                    observer: Observer<BaseOperationResponse<String>>)

    fun deleteOneAuthById(authId: String?, observer: Observer<BaseOperationResponse<String>>)
}
