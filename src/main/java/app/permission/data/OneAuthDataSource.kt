package app.permission.data

import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.flow.model.UpdateDetailRqstVO
import com.tallevia.etermclouds.wfx.permission.model.JurisdictionsVO
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO
import io.reactivex.s_2

/**
 * Each call returns nothing. The server response is delivered to the observer passed in.
 */
interface OneAuthDataSource {

    fun listOneAuth(authName: String?, observer: s_2<BaseOperationResponse<List<OneAuthVO>>>)

    fun queryOfficeFunction(authId: String?, office: String?,
                            observer: s_2<BaseOperationResponse<List<JurisdictionsVO>>>)

    fun updateBinding(req: UpdateDetailRqstVO, observer: s_2<BaseOperationResponse<String>>)

    /**
     * The strings are nullable and are placed into the request as given.
     */
    fun saveOneAuth(funIds: String?, authName: String?, authId: String?,
                    observer: s_2<BaseOperationResponse<String>>)

    fun deleteOneAuthById(authId: String?, observer: s_2<BaseOperationResponse<String>>)
}
