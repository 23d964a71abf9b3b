/*
 * Backs a flight ticket booking screen. It loads the chosen trip's segments and fares, shows
 * route, contact and per-passenger-type price breakdowns through observable fields, and turns the
 * entered data into create-order and pay requests. initData must run first: it fills mSegments and
 * either takes supplied fares or fetches them with queryFlightFare, after which fareInfoList and
 * flightFares drive every price calculation. Passenger edits flow through changPassengerInfo,
 * savaSaveSelectPassenger and changeGuardianNum, which reclassify passengers by age, keep
 * infant-to-guardian links consistent and persist the list under the "_ticket_passenger"
 * preference key that initGuardianData later reads back. checkOrder builds requstVo step by step,
 * and both network calls report to the CheckOrderLinstener set in initData.
 */
package com.tallevia.etermclouds.chunqiu.model

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import app.codec.FlightRequestCloner
import app.di.AndroidUtils
import app.di.CommonUtils as RequestUtils
import app.di.StringUtils
import app.idcard.AesEcbUtils
import app.idcard.CommonUtils
import app.passenger.TicketUtil
import app.prefs.AppPrefs
import app.util.DateUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.chunqiu.bean.ContactInfoVO
import com.tallevia.etermclouds.chunqiu.bean.FareInfoVO
import com.tallevia.etermclouds.chunqiu.bean.FlightCheckOrderRequest
import com.tallevia.etermclouds.chunqiu.bean.FlightCheckOrderVO
import com.tallevia.etermclouds.chunqiu.bean.FlightFaresRequest
import com.tallevia.etermclouds.chunqiu.bean.FlightFaresRespone
import com.tallevia.etermclouds.chunqiu.bean.FlightPayRequest
import com.tallevia.etermclouds.chunqiu.bean.FlightPriceInfoVO
import com.tallevia.etermclouds.chunqiu.bean.LccContacttelVO
import com.tallevia.etermclouds.chunqiu.bean.LccPriceVO
import com.tallevia.etermclouds.chunqiu.bean.PassengerVO
import com.tallevia.etermclouds.chunqiu.bean.PayRespone
import com.tallevia.etermclouds.chunqiu.bean.SegmentVO
import com.tallevia.etermclouds.chunqiu.bean.SegmentsVO
import com.tallevia.etermclouds.chunqiu.bean.TripInfosVO
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.common.widget.CommonListDialog
import repository.TicketRepository

/**
 * Holds all screen state as data-binding observables, so bound views update whenever a field is
 * set.
 */
class TicketDetailedModel(private val mRrepsitory: TicketRepository) : BaseViewModel() {

    var mDeparture = ObservableField<String>()
    var mArrival = ObservableField<String>()
    var mDepartureDate = ObservableField<String>()
    var mArrivalDate = ObservableField<String>()
    var mIsShowArrival = ObservableBoolean()
    var mIsEditable = ObservableBoolean()
    /**
     * Passengers on the order; the same list object is saved, handed to the request as
     * passengerVOList and scanned for guardian links. It must stay an ArrayList subtype, because
     * changPassengerInfo casts it to ArrayList before saving.
     */
    var mTicketPassenger: ObservableList<PassengerVO> = ObservableArrayList()

    var mContactsName = ObservableField<String>()
    var mContactsMail = ObservableField<String>()
    var mContactsMobile = ObservableField<String>()
    var mIsShowDetailed = ObservableBoolean()
    var mIsShow = ObservableBoolean()
    var mIsShowPaymentMabe = ObservableBoolean()

    var contactInfoVO: ContactInfoVO? = null
    /**
     * Per-segment fare entries: createSegments pairs entry i with segment i, while getPrices sums
     * all entries per passenger type.
     */
    var fareInfoList: List<FareInfoVO> = ArrayList()
    var mSegments: ObservableList<SegmentsVO> = ObservableArrayList()
    /**
     * Order request filled piece by piece by the create helpers during checkOrder; it is not
     * reset, so values from an earlier attempt stay until overwritten.
     */
    var requstVo: FlightCheckOrderVO = FlightCheckOrderVO()
    /**
     * Fare response whose per-type totals createPrice uses; replaced by initData or by the fare
     * query result.
     */
    var flightFares: FlightFaresRespone = FlightFaresRespone()
    var mIsShowADT = ObservableBoolean()
    var mIsShowINF = ObservableBoolean()
    var mIsShowCHD = ObservableBoolean()
    /**
     * Options for the guardian picker dialog, rebuilt by initGuardianData for one infant at a
     * time.
     */
    var mGuardianData: ArrayList<CommonListDialog.TypeItem>? = ArrayList()
    /**
     * Price breakdown shown on screen, rebuilt as a new object by setPriceView on each fare
     * refresh.
     */
    var mPriceDateild = ObservableField<FlightPriceInfoVO>()

    var mIsShowButton = ObservableBoolean()//控制提交和付款
    /**
     * Receives order, pay and validation results; set only in initData, after segments are found.
     */
    var checkOrder: CheckOrderLinstener? = null
    var mTakeoffDate = ""//去程时间
    var mReturnTakeoffDate = ""//回程时间
    /**
     * Must be true for checkOrder to get past contact validation.
     */
    var mIsCheckRegulations = ObservableBoolean()

    /**
     * Copies contactInfoVO into the bound contact fields; a null contactInfoVO sets all three to
     * null.
     */
    private fun changContactView() {
        mContactsName.set(contactInfoVO?.name)
        mContactsMail.set(contactInfoVO?.email)
        mContactsMobile.set(contactInfoVO?.phone)
    }

    /**
     * Recomputes each passenger's age and type from the outbound takeoff date, clears guardian
     * links made stale by the change, recounts guardian flags and saves the list. The old type and
     * age are read before the update so the later checks can compare before and after.
     */
    fun changPassengerInfo() {
        for (passenger in mTicketPassenger) {
            val type = passenger.type
            val age = passenger.age
            val birthdate = DateUtils.parseDateWithPattern(passenger.dateOfBirth, "yyyy-MM-dd")
            // Skipped when the outbound date is unset or the birth date fails to parse, leaving
            // type and age as they were; initData with supplied fares never sets that date.
            if (!TextUtils.isEmpty(mTakeoffDate) && birthdate != null) {
                val currentAge = TicketUtil.getYearsBetween(birthdate, DateUtils.parseDate(mTakeoffDate))
                // Age at takeoff decides the type: 1 gives INF, 11 gives CHD, 12 and above give
                // ADT.
                passenger.type = if (currentAge < 2) "INF" else if (currentAge < 12) "CHD" else "ADT"
                passenger.age = currentAge
            }
            // A passenger who stops being an infant drops their own guardian reference.
            if (type != passenger.type) {
                if ("INF" == type) {
                    passenger.guardianId = 0
                    passenger.guardianName = ""
                }
            }
            // Runs after the new age is stored, so it gets the old age as the argument and sees
            // the new one on the passenger.
            handerInfPassenger(age, passenger)
        }
        // Recount last, after every link in this pass has been cleared.
        handerGuarding()
        // The cast holds while the list is the ObservableArrayList it starts as, since that class
        // extends ArrayList.
        AppPrefs.getInstance().setPassengers(mTicketPassenger as ArrayList<PassengerVO>, "_ticket_passenger");
    }

    /**
     * 更新成人携带
     */
    fun changeGuardianNum() {
        // Sets guardianNumber to 1 when any passenger's guardianId equals this passenger's id and
        // to 0 otherwise, so an adult shows as already carrying an infant.
        for (passenger in mTicketPassenger) {
            var count = 0
            for (passenger2 in mTicketPassenger) {
                val passengerId1 = passenger.id
                val guardian2 = passenger2?.guardianId
                if (passengerId1 == guardian2) {
                    count = 1
                }
            }
            passenger.guardianNumber = count
        }
        // Saves a plain copy of the list once the fare view has been refreshed.
        val newPassenger = arrayListOf<PassengerVO>()
        newPassenger.addAll(mTicketPassenger)
        changeAddPassenger()
        changFareView()
        AppPrefs.getInstance().setPassengers(newPassenger, "_ticket_passenger");
    }

    /**
     * 统计成人携带小孩数量
     */
    private fun handerGuarding() {
        // Same flag rule as changeGuardianNum: 1 when at least one passenger names this one as
        // guardian, otherwise 0; the value never rises above 1.
        for (adtPassenger in mTicketPassenger) {
            var count = 0
            for (infPassenger in mTicketPassenger) {
                val adtPassengerId = adtPassenger.id
                val infPassengerId = infPassenger.guardianId
                if (adtPassengerId == infPassengerId) {
                    count = 1
                }

            }
            adtPassenger.guardianNumber = count
        }

    }

    fun changFareView() {
        handerPriceInfo(getPassengerNum())
    }

    /**
     * With no counted passengers, all three price rows stay visible; otherwise only types that are
     * present are shown. Example: counts [2, 0, 1] show the adult and infant rows and hide the
     * child row.
     */
    private fun handerPriceInfo(passengerNum: IntArray) {
        if (passengerNum[0] == 0 && passengerNum[1] == 0 && passengerNum[2] == 0) {
            mIsShowADT.set(true)
            mIsShowCHD.set(true)
            mIsShowINF.set(true)
        } else {
            mIsShowADT.set(passengerNum[0] != 0)
            mIsShowCHD.set(passengerNum[1] != 0)
            mIsShowINF.set(passengerNum[2] != 0)
        }
        setPriceView(passengerNum)

    }

    /**
     * Example: an adult fare of 500 and tax of 50 with two adults gives adtTotal "¥550.0 x 2",
     * adtFare "¥500.0 x 2" and adtTax "¥50.0 x 2", and adds 1100.0 to ticketTotal; Double
     * concatenation keeps the trailing ".0".
     */
    private fun setPriceView(passengerNum: IntArray) {
        val prices = getPrices(fareInfoList)//double数组0：成人基本票价。1：成人奔储金。2，儿童基本票价。3：儿童奔储票价。4，婴幼票价。5：婴幼奔储票价。
        val flightPriceInfoVO = FlightPriceInfoVO();
        flightPriceInfoVO.adtTotal = "¥" + (prices[0] + prices[1]) + " x " + passengerNum[0];
        flightPriceInfoVO.chdTotal = "¥" + (prices[2] + prices[3]) + " x " + passengerNum[1];
        flightPriceInfoVO.infTotal = "¥" + (prices[4] + prices[5]) + " x " + passengerNum[2];

        flightPriceInfoVO.adtFare = "¥" + (prices[0]) + " x " + passengerNum[0];
        flightPriceInfoVO.chdFare = "¥" + (prices[2]) + " x " + passengerNum[1];
        flightPriceInfoVO.infFare = "¥" + (prices[4]) + " x " + passengerNum[2];

        flightPriceInfoVO.adtTax = "¥" + (prices[1]) + " x " + passengerNum[0];
        flightPriceInfoVO.chdTax = "¥" + (prices[3]) + " x " + passengerNum[1];
        flightPriceInfoVO.infTax = "¥" + (prices[5]) + " x " + passengerNum[2];

        // Multiplies fare plus tax per person by the count of each type; types with no passengers
        // add zero.
        val tatal = (prices[0] + prices[1]) * passengerNum[0] + (prices[2] + prices[3]) * passengerNum[1] + (prices[4] + prices[5]) * passengerNum[2];
        flightPriceInfoVO.ticketTotal = "¥" + tatal;
        mPriceDateild.set(flightPriceInfoVO);
    }

    /**
     * 获取乘客人数根据乘客类型
     */
    private fun getPassengerNum(): IntArray {
        // Index 0 counts ADT, 1 counts CHD and 2 counts INF; any other type string is not counted.
        var passengerNum = intArrayOf(0, 0, 0)
        if (!AndroidUtils.isNullOrEmpty(mTicketPassenger)) {
            for (passenger in mTicketPassenger) {
                if ("ADT" == passenger.type) {
                    passengerNum[0] += 1
                }
                if ("CHD" == passenger.type) {
                    passengerNum[1] += 1
                }
                if ("INF" == passenger.type) {
                    passengerNum[2] += 1
                }
            }

        }
        return passengerNum
    }

    /**
     * 获取总价
     */
    private fun getPrices(fareInfoVOS: List<FareInfoVO>): DoubleArray {
        // Slots hold adult fare, adult tax, child fare, child tax, infant fare and infant tax,
        // each summed across all fare entries. For example, a two-segment trip with adult fares
        // 300 and 200 gives prices[0] = 500.0.
        var prices = doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
        if (!AndroidUtils.isNullOrEmpty(fareInfoVOS)) {
            for (value in fareInfoVOS) {
                setAdtFare(value, prices);
                setChdFare(value, prices);
                setIntFare(value, prices);
            }
        }
        return prices;
    }

    private fun setIntFare(value: FareInfoVO, f: DoubleArray) {
        // Empty or non-numeric strings are skipped, so that slot keeps its sum instead of failing;
        // the child and adult helpers below follow the same rule.
        if (!StringUtils.isEmpty(value.infFare) && CommonUtils.isNumeric(value.infFare)) {
            f[4] += value.infFare.toDouble();
        }
        if (!StringUtils.isEmpty(value.infTax) && CommonUtils.isNumeric(value.infTax)) {
            f[5] += value.infTax.toDouble();
        }
    }

    private fun setChdFare(value: FareInfoVO, f: DoubleArray) {
        if (!StringUtils.isEmpty(value.chdFare) && CommonUtils.isNumeric(value.chdFare)) {
            f[2] += value.chdFare.toDouble();
        }
        if (!StringUtils.isEmpty(value.chdTax) && CommonUtils.isNumeric(value.chdTax)) {
            f[3] += value.chdTax.toDouble();
        }
    }

    private fun setAdtFare(value: FareInfoVO, f: DoubleArray) {
        if (!StringUtils.isEmpty(value.adtFare) && CommonUtils.isNumeric(value.adtFare)) {
            f[0] += value.adtFare.toDouble();
        }
        if (!StringUtils.isEmpty(value.adtTax) && CommonUtils.isNumeric(value.adtTax)) {
            f[1] += value.adtTax.toDouble();
        }
    }


    private fun changeAddPassenger() {
        for (passenger in mTicketPassenger) {
            if ("ADT" == passenger.type) {

            }
            if ("INF" == passenger.type) {

            }
        }
    }


    /**
     * Acts only when the passenger was 18 or older before the update and is under 18 now. The
     * first passenger naming them as guardian is then unlinked, since handerADTPassenger offers
     * only guardians aged 18 or older.
     */
    private fun handerInfPassenger(age: Int, passenger: PassengerVO) {
        if (age >= 18 && passenger.age < 18) {
            for (passenger2 in mTicketPassenger) {
                val passengerId1 = passenger.id
                val guardian2 = passenger2.guardianId
                if (passengerId1 == guardian2) {
                    passenger2.guardianId = 0
                    passenger2.guardianName = ""
                    break
                }
            }
        }

    }

    fun checkOrder() {
        // Validates and assembles the order, then posts it. The && chain stops at the first
        // failing step, which has already shown its hint, so the remaining parts of requstVo are
        // not rebuilt on that attempt.
        var flightCheckOrderRequest = RequestUtils.newRequest(FlightCheckOrderRequest::class.java)
        if (createPassenger() && createContacttel() && createSegments() && createPrice()) {
            // The route area flag comes from the stored "_ticket_type" preference and is left
            // unchanged when none is stored.
            if (null != AppPrefs.getInstance().getValue("_ticket_type")) {
                requstVo.routeAreaFlag = AppPrefs.getInstance().getValue("_ticket_type")
            }
            requstVo.cltType = "2"
            // The whole order object travels as one serialized string inside the request, which is
            // then flattened into a parameter map.
            flightCheckOrderRequest.lccOrderReq = FlightRequestCloner().serialize(requstVo)
            ApiService.api().lccPnrCreate(AesEcbUtils.objectToMap(flightCheckOrderRequest))
                    .compose(RxHttpUtils.handleResult())
                    .subscribe(object : BaseViewModel.LoadingHttpObserver<BaseOperationResponse<String>>() {
                        override fun onNext(t: BaseOperationResponse<String>) {
                            // Success needs both code "1000" and non-null data; any other response
                            // shows no success hint and never reaches the listener.
                            if (null != t.data && "1000" == t.code) {
                                postHintText(R.string.ticket_check_order_success)
                                checkOrder?.onCheckOrder(t.data)
                            }
                        }
                    })
        }
    }

    /*机票支付*/
    fun payOrder(orderNO: String?, payType: Int) {
        // Requests payment for an order number, sending the pay type as its decimal string.
        val payRequest = RequestUtils.newRequest(FlightPayRequest::class.java)
        payRequest.orderno = orderNO
        payRequest.payType = payType.toString()
        ApiService.api().lccPay(AesEcbUtils.objectToMap(payRequest))
                .compose(RxHttpUtils.handleResult())
                .subscribe(object : BaseViewModel.LoadingHttpObserver<BaseOperationResponse<PayRespone>>() {
                    override fun onNext(t: BaseOperationResponse<PayRespone>) {
                        // On code "1000", a non-null payload gives the listener a URL; a null
                        // payload counts as already paid, showing the success hint and passing an
                        // empty URL. orderNO must be non-null here, or the !! throws.
                        if ("1000" == t.code) {
                            var url = ""
                            if (null != t.data) {
                                url = t.data.url;
                            } else {
                                postHintText(R.string.ticket_pay_success)
                            }
                            checkOrder?.onPayOrder(orderNO!!, url)
                        }
                    }
                })
    }

    /*创建机票*/
    private fun createSegments(): Boolean {
        // Maps each displayed segment to a request segment; returns false only when there are no
        // segments.
        if (AndroidUtils.isNullOrEmpty(mSegments)) return false
        var count = 0
        val segments = arrayListOf<SegmentVO>();
        for (segment in mSegments) {
            var requestSegment = SegmentVO()
            // Date and time are joined with one space into a single timestamp string.
            requestSegment.takeoffTime = segment.takeoffDate + " " + segment.takeoffTime
            requestSegment.arriveTime = segment.arriveDate + " " + segment.arriveTime
            requestSegment.takeoffStn = segment.takeoffStn
            requestSegment.arriveStn = segment.arriveStn
            requestSegment.flightNumber = segment.flightNo
            requestSegment.airlineCode = segment.airlineCode
            requestSegment.cabinCode = segment.cabinCode
            // Each segment is tagged with "F" plus its segment index and "O" plus its flight
            // index.
            requestSegment.associationID = "F" + segment.segIndex
            requestSegment.originDestinationID = "O" + segment.flightIndex
            requestSegment.fareRefKey = segment.fareRefKey
            // Prices attach by position: with three segments and two fare entries, the third
            // segment is sent without prices.
            if (count < fareInfoList.size) {
                requestSegment.travelFee = fareInfoList.get(count).adtTax
                requestSegment.aDTPrice = fareInfoList.get(count).adtFare
                requestSegment.iNFPrice = fareInfoList.get(count).infFare
                requestSegment.cHDPrice = fareInfoList.get(count).chdFare
            }
            segments.add(requestSegment)
            count++
        }
        requstVo.segmentVOList = segments
        return true
    }

    /**
     * Requires a non-empty name, a phone of exactly 11 characters and accepted regulations,
     * checked in that order, with one hint per failure. The email field is not sent in this
     * object.
     */
    private fun createContacttel(): Boolean {
        var contactVO = LccContacttelVO()
        contactVO.surName = mContactsName.get()
        contactVO.telephoneNumber = mContactsMobile.get()
        if (StringUtils.isEmpty(contactVO.surName)) {
            postHintText(R.string.ticket_contacts_not)
            return false
        } else {
            if (StringUtils.isEmpty(contactVO.telephoneNumber) || contactVO.telephoneNumber.length != 11) {
                postHintText(R.string.flow_account_phone_error)
                return false
            }
        }
        if (!mIsCheckRegulations.get()) {
            postHintText(R.string.ticket_customer_regulations_hint)
            return false
        }

        requstVo.lccContacttelVO = contactVO
        // Copies the accepted values into the fare response's contact, when it has one.
        flightFares.contactInfo?.name = contactVO.surName
        flightFares.contactInfo?.phone = contactVO.telephoneNumber
        return true
    }

    /**
     * An empty list stops the order with a hint; otherwise each passenger gets the infant check
     * and then the child check, and the first failure aborts the loop.
     */
    private fun createPassenger(): Boolean {
        if (AndroidUtils.isNullOrEmpty(mTicketPassenger)) {
            postHintText(R.string.ticket_passenger_not)
            return false;
        }
        for (passenger in mTicketPassenger) {
            if (getInfPassenger(passenger)) return false
            if (getChdPassenger(passenger)) return false
        }
        requstVo.passengerVOList = mTicketPassenger
        return true
    }

    /**
     * Checks only round trips and only ages 1 and 11, which are one birthday away from a type
     * change under the thresholds in changPassengerInfo. If the age at the return takeoff differs,
     * for example 11 outbound but 12 on return, the listener gets surName plus givenName and the
     * order is blocked.
     */
    private fun getChdPassenger(it: PassengerVO): Boolean {
        if (!StringUtils.isEmpty(mReturnTakeoffDate) && (it.age == 1 || it.age == 11)) {
            val birthdate = DateUtils.parseDateWithPattern(it.dateOfBirth, "yyyy-MM-dd")
            if (birthdate != null && TicketUtil.getYearsBetween(birthdate, DateUtils.parseDate(mReturnTakeoffDate)) != it.age) {
                checkOrder?.onPostString(it.surName + it.givenName)
                return true
            }
        }
        return false
    }

    /**
     * For an infant, carrierID takes the guardian's certNo, matched by id, before the guardian
     * name is checked, so it is set even when the check fails. Returns true, blocking the order,
     * when no guardian name is set.
     */
    private fun getInfPassenger(passenger: PassengerVO): Boolean {
        if ("INF" == passenger.type) {
            for (item in mTicketPassenger) {
                if (passenger.guardianId == item.id) {
                    passenger.carrierID = item.certNo
                }
            }
            if (StringUtils.isEmpty(passenger.guardianName)) {
                postHintText(R.string.ticket_passager_guardian_hint)
                return true
            }
        }
        return false
    }

    /**
     * The total comes from flightFares' per-type totals, not from fareInfoList. A type counts only
     * when both its fare and its tax are numeric: two adults with fare "500" and tax "50" add
     * 1100.0. Always returns true.
     */
    private fun createPrice(): Boolean {
        var lccPriceVO = LccPriceVO()
        var total = 0.0
        val passengerNum = getPassengerNum()
        if (!StringUtils.isEmpty(flightFares.adtTotalFare) && CommonUtils.isNumeric(flightFares.adtTotalFare) && !StringUtils.isEmpty(flightFares.adtTotalTax) && (CommonUtils.isNumeric(flightFares.adtTotalTax))) {
            total += passengerNum[0] * (flightFares.adtTotalFare.toDouble() + flightFares.adtTotalTax.toDouble())
        }
        if (!StringUtils.isEmpty(flightFares.chdTotalFare) && CommonUtils.isNumeric(flightFares.chdTotalFare) && !StringUtils.isEmpty(flightFares.chdTotalTax) && (CommonUtils.isNumeric(flightFares.chdTotalTax))) {
            total += passengerNum[1] * (flightFares.chdTotalFare.toDouble() + flightFares.chdTotalTax.toDouble())
        }
        if (!StringUtils.isEmpty(flightFares.infTotalFare) && CommonUtils.isNumeric(flightFares.infTotalFare) && !StringUtils.isEmpty(flightFares.infTotalTax) && (CommonUtils.isNumeric(flightFares.infTotalTax))) {
            total += passengerNum[2] * (flightFares.infTotalFare.toDouble() + flightFares.infTotalTax.toDouble())
        }
        // Written as Double text, for example "1100.0", with CNY as the currency.
        lccPriceVO.partialAmount = total.toString()
        lccPriceVO.currencyCode = "CNY"
        requstVo.lccPriceVO = lccPriceVO
        return true
    }

    /*飞机*/
    fun initData(tripInfosVO: TripInfosVO, flightFares: FlightFaresRespone?, checkOrderLinstener: CheckOrderLinstener) {
        // Segments of every flight are appended in order, so on a round trip mSegments holds the
        // outbound legs and then the return legs; a second call appends them again.
        for (flightsVO in tripInfosVO.flights) {
            val segments = flightsVO.segments
            mSegments.addAll(segments)
        }
        // With no segments nothing else is set, not even the listener.
        if (mSegments.isEmpty()) return
        initFlightView(tripInfosVO)
        checkOrder = checkOrderLinstener
        // Without supplied fares, prices are fetched and the outbound and return dates are
        // recorded; with supplied fares, both dates stay empty.
        if (null == flightFares) {
            queryFlightFare()
            setTicketDate(tripInfosVO)
        } else {
            this.flightFares = flightFares;
            if (null != flightFares.contactInfo) {
                contactInfoVO = this.flightFares.contactInfo
                changContactView()
            }
            if (this.flightFares.fares != null || !AndroidUtils.isNullOrEmpty(this.flightFares.fares)) {
                fareInfoList = this.flightFares.fares;
                changFareView()
                mIsShowButton.set(true)
            }

        }
        // Shows the content whether or not fares have arrived yet.
        mIsShow.set(true)

    }

    /*设置去程回城时间**/
    private fun setTicketDate(tripInfosVO: TripInfosVO) {
        // The outbound date is the first segment's takeoff date; a return date is kept only for
        // exactly two flights whose second flight has segments.
        mTakeoffDate = mSegments.get(0)?.takeoffDate!!
        if (!AndroidUtils.isNullOrEmpty(tripInfosVO.flights) && tripInfosVO.flights.size == 2 && !AndroidUtils.isNullOrEmpty(tripInfosVO.flights.get(1).segments)) {
            mReturnTakeoffDate = tripInfosVO.flights.get(1).segments.get(0).takeoffDate
        }
    }

    /*查询*/
    private fun queryFlightFare() {
        // Sends all segments as one serialized string. A null response payload leaves the previous
        // flightFares in place; otherwise contact and fares are applied as in initData and the
        // submit button is enabled.
        var fareRequest = RequestUtils.newRequest(FlightFaresRequest::class.java)
        if (null != fareRequest) {
            fareRequest.segments = FlightRequestCloner().serialize(mSegments)
        }
        ApiService.api().queryLccFare(AesEcbUtils.objectToMap(fareRequest))
                .compose(RxHttpUtils.handleResult())
                .subscribe(object : BaseViewModel.LoadingHttpObserver<BaseOperationResponse<FlightFaresRespone>>() {
                    override fun onNext(t: BaseOperationResponse<FlightFaresRespone>) {
                        flightFares = t.data ?: return
                        if (null != flightFares.contactInfo) {
                            contactInfoVO = flightFares.contactInfo
                            changContactView()
                        }
                        if (flightFares.fares != null || !AndroidUtils.isNullOrEmpty(flightFares.fares)) {
                            fareInfoList = flightFares.fares;
                            changFareView()
                            mIsShowButton.set(true)
                        }
                    }
                })
    }

    /**
     * The route line runs from the first segment's takeoff city to the last segment's arrival
     * city, so intermediate stops are not shown; the date line adds the weekday and the first
     * segment's takeoff time.
     */
    private fun initFlightView(tripInfoVO: TripInfosVO) {
        val flightsVO = tripInfoVO.flights?.get(0)
        mDeparture.set(flightsVO?.segments?.get(0)?.takeoffCity + "  —  " + flightsVO?.segments?.let { it[it.size - 1]?.arriveCity })
        mDepartureDate.set(flightsVO?.segments?.get(0)?.takeoffDate + "  " + TicketUtil.getWeekdayName(flightsVO?.segments?.get(0)?.takeoffDate) + "  " + flightsVO?.segments?.get(0)?.takeoffTime)

        // The return row appears only when there are exactly two flights.
        if (null != tripInfoVO.flights && tripInfoVO.flights.size == 2) {
            mIsShowArrival.set(true)
            val arrivalFlight = tripInfoVO.flights?.get(1)
            mArrival.set(arrivalFlight?.segments?.get(0)?.takeoffCity + "  —  " + arrivalFlight?.segments?.let { it[it.size - 1]?.arriveCity })
            mArrivalDate.set(arrivalFlight?.segments?.get(0)?.takeoffDate + "  " + TicketUtil.getWeekdayName(arrivalFlight?.segments?.get(0)?.takeoffDate) + "  " + arrivalFlight?.segments?.get(0)?.takeoffTime)
        } else {
            mIsShowArrival.set(false)
        }
    }

    /**
     * Builds guardian choices for one infant from the saved passenger list, not from
     * mTicketPassenger, so the choices reflect the last save by changPassengerInfo or
     * changeGuardianNum.
     */
    fun initGuardianData(passenger: PassengerVO?) {
        if (null == passenger) return
        if (null != mGuardianData) {
            mGuardianData?.clear()
        }
        if (null != AppPrefs.getInstance().getPassengers("_ticket_passenger")) {
            val passengers = AppPrefs.getInstance().getPassengers("_ticket_passenger")
            if (!AndroidUtils.isNullOrEmpty(passengers)) {
                for (item in passengers) {
                    // A null entry ends the whole scan, so passengers after it are not offered.
                    if (null == item) return
                    handerADTPassenger(item, passenger)

                }
            }

        }
    }

    /**
     * Offers passengers aged 18 or older who carry no infant yet, plus the infant's current
     * guardian so that choice stays selectable. Each item shows surName/givenName-certNo, masked
     * through maskAllButEdges with 4 and 4, and carries the passenger id as text.
     */
    private fun handerADTPassenger(item: PassengerVO, infPassenger: PassengerVO) {

        if (item.age >= 18) {
            if (item.guardianNumber < 1 || item.id == infPassenger.guardianId) {
                val id = item.id.toString()
                val name = item.surName + "/" + item.givenName + "-" + CommonUtils.maskAllButEdges(item.certNo, 4, 4);
                val item = CommonListDialog.TypeItem(false, name, id)
                mGuardianData?.add(item)
            }
        }

    }

    /**
     * Copies the chosen guardian id and name onto the passenger with the same id. It then refills
     * mTicketPassenger with the same objects, so the observable list notifies bound views, and
     * recounts guardian flags through changeGuardianNum.
     */
    fun savaSaveSelectPassenger(item: PassengerVO?) {
        if (!AndroidUtils.isNullOrEmpty(mTicketPassenger)) {
            val passengers = arrayListOf<PassengerVO>()
            passengers.addAll(mTicketPassenger)
            for (item2 in passengers) {
                var passengerId1 = item2.id
                var passengerId2 = item?.id

                if (passengerId1 == passengerId2) {
                    item2.guardianId = item!!.guardianId
                    item2.guardianName = item.guardianName
                }
            }
            mTicketPassenger?.clear()
            mTicketPassenger.addAll(passengers)
            changeGuardianNum()
        }
    }


    /**
     * Callbacks to the screen: the created order data, the name of a passenger who fails the
     * return-age check, and the order number with its pay URL after payment.
     */
    interface CheckOrderLinstener {
        fun onCheckOrder(data: String)
        fun onPostString(data: String)
        fun onPayOrder(orderNo: String, url: String)
    }
}
