/*
 * Sends the LCC flight list query: the request is mapped with AesEcbUtils.objectToMap, run through
 * RxHttpUtils.handleResult and subscribed with the caller's observer, which receives every result
 * and error.
 */
package repository

import app.idcard.AesEcbUtils
import com.tallevia.etermclouds.chunqiu.bean.FlightListRequest
import com.tallevia.etermclouds.chunqiu.bean.FlightListResponse
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import io.reactivex.Observer

/** Flight booking calls of the LCC screens. */
class TicketRepository {
    fun queryLccFlight(request: FlightListRequest?, observer: Observer<BaseOperationResponse<FlightListResponse>>) {
        ApiService.api().queryLccFlight(AesEcbUtils.objectToMap(request))
            .compose(RxHttpUtils.handleResult()).subscribe(observer)
    }
}
