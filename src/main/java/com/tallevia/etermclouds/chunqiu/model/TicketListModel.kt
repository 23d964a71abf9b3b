/*
 * Holds the state behind a flight ticket list for an outbound or return leg and fills it from the
 * repository. initData stores the route request, then queryFlightList either reuses trip data
 * already in mTicketList or asks the repository, and initFlightView shows the stations and date,
 * swapped for the return leg. Server replies are appended to mTicketList, and the flights shown go
 * into mTicketGoList. On the return leg, screenTicketList drops flights that leave no later than
 * the chosen earlier flight lands. changFlightFare and changeFlighCabin then stamp the chosen fare
 * onto segments and build the selected trip with numbered segments.
 */
package com.tallevia.etermclouds.chunqiu.model

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import app.codec.FlightRequestCloner
import com.tallevia.etermclouds.chunqiu.bean.FaresVO
import com.tallevia.etermclouds.chunqiu.bean.FlightListRequest
import com.tallevia.etermclouds.chunqiu.bean.FlightListResponse
import com.tallevia.etermclouds.chunqiu.bean.FlightRequst
import com.tallevia.etermclouds.chunqiu.bean.FlightsVO
import com.tallevia.etermclouds.chunqiu.bean.TripInfosVO
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import java.text.SimpleDateFormat
import repository.TicketRepository
import app.di.AndroidUtils

class TicketListModel(repsitory: TicketRepository) : BaseViewModel() {
     var mRrepsitory= repsitory
    /**
     * Route request given to initData; it is serialized into each FlightListRequest and read for
     * the header stations and date.
     */
    private var mFlightRequst: FlightRequst? = null
    /**
     * Trip already chosen for the earlier leg; its last segment's arrival is the cut-off that
     * screenTicketList applies to return flights.
     */
    var mSelectTripInfosVO: TripInfosVO? = null
    /**
     * Flights bound to the list; this class only appends to it, from onNext or screenTicketList.
     */
    var mTicketGoList: ObservableList<FlightsVO> = ObservableArrayList()
    var mDeparture = ObservableField<String>()
    var mArrival = ObservableField<String>()
    var mTicketDate = ObservableField<String>()
    var mIsShowArrival = ObservableBoolean()
    var mIsShowError = ObservableBoolean()
    var isReturn = ObservableBoolean(false)
    /**
     * When true, the model works on the return leg: stations swap, backDate is shown, replies are
     * screened, and segments get flightIndex "2".
     */
    var isLoadingReturn = ObservableBoolean(false)
    var routeAreaFlag=ObservableField<String>()
    /**
     * Every trip info received from the server, appended in reply order; index 0 is read as
     * outbound, and index 1 or the last entry as return.
     */
    var mTicketList: ObservableList<TripInfosVO> = ObservableArrayList()

    /**
     * Returns true only when takeoffTime is strictly later than arriveTime as HH:mm, e.g. "14:30"
     * against "12:00" gives true, while "11:00" or "12:00" gives false; unparsable input returns
     * true so the flight is kept.
     */
    private fun getTimeDifference( takeoffTime:String,  arriveTime:String): Boolean {
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        try {
            val takeoffDate = simpleDateFormat.parse(takeoffTime)
            val arriveDate = simpleDateFormat.parse(arriveTime)
            val diff = takeoffDate.time - arriveDate.time
           if(diff<=0){
               return false
           }else{
               return true
           }
        } catch (e: Exception) {
            // 时间无法解析时不过滤
            return true
        }
    }
    /**
     * 初始化航班信息
     */
    private fun initFlightView() {
        mFlightRequst?.let {
            // On the return leg the original arrival station becomes the departure, and the date
            // shown is backDate.
            if (isLoadingReturn.get()) {
                mArrival.set(it.takeoffStn)
                mDeparture.set(it.arriveStn)
                mTicketDate.set(it.backDate)
            } else {
                mArrival.set(it.arriveStn)
                mDeparture.set(it.takeoffStn)
                mTicketDate.set(it.takeoffDate)

            }
        }
        mIsShowArrival.set(true)
    }


    private fun queryFlightList(request: FlightListRequest?) {
        // 返程且已有返程数据时直接筛选，否则请求服务器
        if (!isLoadingReturn.get()) {
            mIsShowError.set(false)
            // The request's flight data is a serialized copy of mFlightRequst, made right before
            // each call.
            request?.flightRequst = FlightRequestCloner().serialize(mFlightRequst)
            queryFlightListService(request)
        } else {
            // Two or more stored trips mean an earlier reply already held the return trip, so
            // index 1 is screened without a new request.
            if (!AndroidUtils.isNullOrEmpty(mTicketList)&&mTicketList.size>=2) {
                //去程返程均拿到了，筛选一遍
                    screenTicketList(mTicketList[1]?.flights)
               }else{
                mIsShowError.set(false)
                request?.flightRequst = FlightRequestCloner().serialize(mFlightRequst)
                queryFlightListService(request)
            }
            }
    }

    /**请求服务器*/
    private fun queryFlightListService(request: FlightListRequest?) {

        mRrepsitory.queryLccFlight(request,
            object : LoadingHttpObserver<BaseOperationResponse<FlightListResponse>>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // 返回错误信息
                    mIsShowError.set(true)
                }

                override fun onNext(response: BaseOperationResponse<FlightListResponse>) {
                    // A null payload or an empty trip list raises the error flag and leaves
                    // mTicketGoList unchanged.
                    if (response.data == null) {
                        mIsShowError.set(true)
                        return
                    }
                    response.data?.tripInfos?.let { mTicketList.addAll(it) }
                    if (mTicketList.isEmpty()){
                        mIsShowError.set(true)
                        return
                    }
                    // After this, the return leg screens the last received trip, while the
                    // outbound leg shows the first trip's flights unfiltered.
                    routeAreaFlag.set(response.data?.routeAreaFlag)
                    //去程的时候正常返回
                if (isLoadingReturn.get()) screenTicketList(mTicketList.last()?.flights)
                else if(mTicketList.size>=1)  mTicketGoList.addAll(mTicketList[0]?.flights as ArrayList<FlightsVO>)
                }
            })
    }

    /**
     * 首段到达日期与上一程最后一段到达日期相同的航班，需起飞时间晚于该到达时间才保留
     */
    private fun screenTicketList( returnList: List<FlightsVO>?){
        val selectFlights = mSelectTripInfosVO?.flights
        // Without a selected earlier trip whose last flight has segments there is no cut-off, so
        // every return flight is added.
        if (selectFlights != null && selectFlights.lastOrNull()?.segments?.isNotEmpty() == true) {
            //上一程最后一个航班的最后一段
            val lastFlight = selectFlights[selectFlights.size - 1]
            val lastIndex = lastFlight.segments.size - 1
            val arriveDate = lastFlight.segments[lastIndex].arriveDate
            val arriveTime = lastFlight.segments[lastIndex].arriveTime
            // A flight is dropped when its first segment's arriveDate equals the earlier arrival
            // date and it does not take off later, e.g. an earlier arrival at 12:00 drops an 11:00
            // takeoff.
            returnList?.forEach { item ->
                if (item.segments[0].arriveDate == arriveDate
                    && !getTimeDifference(item.segments[0].takeoffTime, arriveTime)
                ) {
                    return@forEach
                }
                mTicketGoList.add(item)
            }
        } else {
            mTicketGoList.addAll(returnList as ArrayList<FlightsVO>)
        }
    }

    /**
     * 更改航班的舱位
     * */
    fun changFlightFare(flightsVO: FlightsVO, faresVO: FaresVO): FlightsVO {
        // Segments are changed in place and the same object is returned; a null segment list
        // leaves it untouched.
        if (flightsVO.segments==null) return flightsVO
        flightsVO.segments.forEach {
            it.fareRefKey = faresVO.fareRefKey
            it.cabinCode=faresVO.cabinCode
            // Marks the segment as belonging to leg "1" or return leg "2".
            it.flightIndex = if (isLoadingReturn.get()) "2" else "1"
        }
        return flightsVO
    }
    /**
     * 更改航班
     * */
    fun changeFlighCabin( flight: FlightsVO, vo: TripInfosVO?): TripInfosVO {
        // Builds a new trip from the earlier leg's flights, if any, followed by the chosen flight.
        val list = ArrayList<FlightsVO>()
        val tripInfos = TripInfosVO()
        if (vo != null) {
            list.addAll(vo.flights)
        }
        list.add(flight)
        tripInfos.flights = list
        // Numbers all segments across flights from 1, e.g. an earlier two-segment flight plus a
        // one-segment flight gives 1, 2, 3; flights taken from vo are the same instances, so their
        // segments are renumbered too.
        var index = 0
        for (f in tripInfos.flights) {
            for (s in f.segments) {
                s.segIndex=(++index).toString()
            }
        }
        return tripInfos
    }
    fun initData(flight: FlightRequst,request: FlightListRequest?){
            mFlightRequst = flight
            // initFlightView runs after the query call and sets the header from the same stored
            // request.
            queryFlightList(request)
        initFlightView()
        }


}
