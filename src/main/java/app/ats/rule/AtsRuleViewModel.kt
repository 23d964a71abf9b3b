/*
 * Holds the editable state of one ATS rule as data-binding observables, turns it into a serialized
 * request for the repository, and fills it back from a rule loaded through queryRuleDetail. Each
 * selection handler stores the chosen code in a private string, mirrors it as integer flags on the
 * shared ATSRulesCascadeModel, then calls notifyChange so bound views refresh. validateRule reads
 * those flags to decide which fields go into ruleModel and which are blanked, so the handlers must
 * run before submitNewRule or updateRule. fillFromRule replays the same handlers from a loaded
 * model, and the inner observers pass repository results on to RuleCallback.
 */
package app.ats.rule

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import app.di.AndroidUtils
import app.di.StringUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSCityModel
import com.tallevia.etermclouds.ats.model.ATSRuleAddFModel
import com.tallevia.etermclouds.ats.model.ATSRuleAddRequest
import com.tallevia.etermclouds.ats.model.ATSRuleDateildRequest
import com.tallevia.etermclouds.ats.model.ATSRulesCascadeModel
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.mrt.vrc.dialog.VRCDropListView
import repository.AccountRepository
import app.codec.FlightRequestCloner

/**
 * Takes the repository that sends add, update and detail requests, and the listener that is told
 * when a rule has loaded or a submit has succeeded.
 */
class AtsRuleViewModel(
    private val repository: AccountRepository,
    val listener: RuleCallback
) : BaseViewModel() {

    // -- Per-section flags, keyed by section name --
    val settingStates = ObservableArrayMap<String, Boolean>()


    // -- Basic Settings --
    val ruleName = ObservableField<String>()
    /**
     * Sent as "0" when unset. A null availableCabin is sent as "ALL".
     */
    val priority = ObservableField<String>()
    val availableCabin = ObservableField<String>()

    // -- Passenger type --
    private var passengerBuffer = StringBuffer()
    /**
     * Filled from a loaded rule's passengerType split on "/". validateRule sends passengerBuffer,
     * not this list.
     */
    var passengerTypes = ObservableArrayList<String>()

    // -- Voucher / Freight Rate --
    private var qte = "QTE_AIRCODE"
    /**
     * Sent only while qteType is 1, which happens when qte is one of the two *_THREE codes.
     */
    val tripartiteAgreementId = ObservableField<String>()
    /**
     * Starts at "FDSQ_A". agencyFee is sent only after onDfsqTypeSelected has chosen
     * "FDSQ_A_UPDATE".
     */
    private var dfsq = "FDSQ_A"
    val agencyFee = ObservableField<String>()

    // -- EI Mode --
    private var eiType: String = "0"
    /**
     * Sent only while the cascade eiType flag is 1. Otherwise it is sent as "".
     */
    val ei = ObservableField<String>()
    /**
     * Sent only while the cascade eiType flag is 2. Choosing that mode resets it to "CONVER_PNR".
     */
    private var eiInfoType: String = "CONVER_PNR"

    // -- FP Mode --
    private var fp: String = "FP_CASH_CNY"
    /**
     * validateRule blanks both fp and fpInfo for any payType other than "NOMAL".
     */
    val fpInfo = ObservableField<String>()
    /**
     * Held without the "F/" prefix. validateRule adds the prefix back when tcType is 2, and
     * fillFromRule strips it on load.
     */
    val tc = ObservableField<String>()

    // -- Payment Settings --
    private var payType: String = "NOMAL"
    /**
     * With payType "UATP" (payNumberType 0), this field and uatpExpireDate must be non-empty, or
     * validateRule fails.
     */
    val uatpNumber = ObservableField<String>()
    /**
     * Display copy set only by fillFromRule. validateRule sends uatpNumber, not this field.
     */
    private val maskedUatpNumber = ObservableField<String>()
    /**
     * Written into ruleModel only in UATP mode, and then defaults to "0".
     */
    val maxLimit = ObservableField<String>()
    val uatpExpireDate = ObservableField<String>()
    val taxDeviation = ObservableField<String>()
    /**
     * Like taxDeviation, sent as "0" when null.
     */
    val deviation = ObservableField<String>()
    /**
     * Set through setRr and sent as-is.
     */
    private var rr: String = "NO_RR"
    /**
     * "BOP" makes validateRule send dPayPassword and blank the machine numbers. Any other value
     * does the reverse.
     */
    private var outTktType = "BSP"
    val ticketMachineNum = ObservableField<String>()
    val dPayPassword = ObservableField<String>()
    val subTicketMachineNum = ObservableField<String>()

    // -- Customer Settings --
    val availableUser = ObservableField<String>()

    // -- City / Company lists --
    val airCompanyCities = ObservableArrayList<ATSCityModel>()
    /**
     * Each list is joined into its string field by rebuildCityCodes and rebuilt from that string
     * by parseCityCodes.
     */
    val departureCities = ObservableArrayList<ATSCityModel>()
    val arrivalCities = ObservableArrayList<ATSCityModel>()
    val firstAirCompanyCities = ObservableArrayList<ATSCityModel>()
    val ticketAirCompanyCities = ObservableArrayList<ATSCityModel>()

    // -- City / Company selected strings --
    val airCompany = ObservableField<String>()
    /**
     * Slash-joined codes. validateRule sends "ALL" in place of any value shorter than 2
     * characters, unless firstFlightType is 0, which forces "ALL".
     */
    val firstDepartureCity = ObservableField<String>()
    val firstArrivalCity = ObservableField<String>()
    val firstAirCompany = ObservableField<String>()
    val ticketAirCompany = ObservableField<String>()

    // -- Date range --
    val issueStartDate = ObservableField<String>()
    /**
     * Both issue dates are sent as "" when null.
     */
    val issueEndDate = ObservableField<String>()

    // -- Flags --
    val manulReview = ObservableBoolean(true)
    val lowPriceCheck = ObservableBoolean(false)
    /**
     * Sent as "ON" or "OFF".
     */
    val state = ObservableBoolean(true)

    // -- Cascade model: tracks which sub-sections are visible/enabled --
    val cascadeModel = ObservableField<ATSRulesCascadeModel>()

    // -- Internal state --
    private var issueTime = "NOW"
    /**
     * validateRule overwrites this request's rule field with the serialized ruleModel. setRequest
     * can replace the object before a submit.
     */
    private var ruleRequest = ATSRuleAddRequest()
    /**
     * Reused across validateRule calls. Fields not written on a given path keep their earlier
     * values, for example the UATP fields when payNumberType is not 0.
     */
    val ruleModel = ATSRuleAddFModel()
    /**
     * Set by setOffice or fillFromRule and sent unchanged.
     */
    private var office = ""
    /**
     * One of "ALL", "WHITE" or "BLACK", set by onFirstFlightTypeSelected.
     */
    private var firstSegmentType = "ALL"
    /**
     * The last model passed to fillFromRule. onFirstAirCompanyChecked restores the first-segment
     * company from it.
     */
    private var originalRule = ATSRuleAddFModel()
    // -- Callback interface --
    interface RuleCallback {
        // Called at the very end of fillFromRule, after every field and flag is set.
        fun onRuleLoaded(rule: ATSRuleAddFModel)
        // Called from the add and update observers after their super.onNext.
        fun onRuleSubmitted()
    }

    /**
     * Every section flag starts false, and a cascade model is installed before any handler can run
     * its get()?.x!! reads.
     */
    init {
        settingStates["BASIC_SETTIING"] = false
        settingStates["FIRST_FLIGHT_SETTING"] = false
        settingStates["PASSENGER_SETTING"] = false
        settingStates["FREIGHT_RATE_SETTING"] = false
        settingStates["EI_MODE"] = false
        settingStates["TC_MODE"] = false
        settingStates["FP_MODE"] = false
        settingStates["PAY_SETTING"] = false
        settingStates["TICKET_MACHINE_SETTING"] = false
        settingStates["CUSTOMER_SETTING"] = false
        settingStates["APPLICATION_DATE"] = false

        cascadeModel.set(ATSRulesCascadeModel())
    }

    /**
     * Maps the "ALL" wildcard to an empty string. Any other value, including "", is returned
     * unchanged.
     */
    private fun normalizeAll(value: String): String {
        return if ("ALL" == value) "" else value
    }

    /**
     * Joins codes with "/" and drops the trailing slash. For example, codes PEK and SHA give
     * "PEK/SHA". An empty list leaves target untouched, which is why rebuildCityCodes clears the
     * targets first.
     */
    private fun joinCityCodes(list: ObservableList<ATSCityModel>, target: ObservableField<String>) {
        val sb = StringBuffer()
        for (model in list) {
            sb.append(model.code).append("/")
        }
        // A list holding only one empty code builds "/", of length 1, and also returns without
        // setting the target.
        if (TextUtils.isEmpty(sb) || sb.length < 2) return
        target.set(sb.toString().substring(0, sb.toString().length - 1))
    }

    /**
     * Reverses joinCityCodes. It clears the list, then adds one model per "/"-separated code.
     * "ALL" and "" leave the list empty, and "A/B" adds two entries.
     */
    private fun parseCityCodes(value: String, list: ObservableArrayList<ATSCityModel>) {
        if (!AndroidUtils.isNullOrEmpty(list)) list.clear()
        if (value.isNotEmpty() && !value.contains("/") && "ALL" != value) {
            list.add(ATSCityModel().apply { code = value })
        } else if (value.isNotEmpty() && "ALL" != value && value.contains("/")) {
            val items = value.split("/")
            for (item in items) {
                list.add(ATSCityModel().apply { code = item })
            }
        }
    }

    /**
     * Checks the three required inputs, posting a hint and returning false at the first failure.
     * It then copies every field into ruleModel and serializes it into ruleRequest.rule. The
     * cascade flags decide which optional fields are sent or blanked, so the selection handlers
     * must already have run.
     */
    private fun validateRule(): Boolean {
        if (TextUtils.isEmpty(ruleName.get())) {
            postHintText(R.string.ats_rules_name_error_hint)
            return false
        }
        // UATP number and expiry are required only when payType is "UATP", which sets
        // payNumberType to 0.
        if (cascadeModel.get()?.payNumberType == 0 && TextUtils.isEmpty(uatpNumber.get())) {
            postHintText(R.string.ats_rules_uatp_error_hint)
            return false
        }
        if (cascadeModel.get()?.payNumberType == 0 && TextUtils.isEmpty(uatpExpireDate.get())) {
            postHintText(R.string.ats_rules_uatp_date_error_hint)
            return false
        }

        ruleModel.name = ruleName.get().toString()
        // Codes shorter than 2 characters, including empty ones, are sent as the "ALL" wildcard.
        ruleModel.airCompany = if (!TextUtils.isEmpty(airCompany.get()) && airCompany.get()!!.length >= 2) {
            airCompany.get().toString()
        } else {
            "ALL"
        }
        ruleModel.priority = priority.get()?.toString() ?: "0"
        ruleModel.firstSegmentType = firstSegmentType

        // ruleModel is reused across calls, so a first-segment city shorter than 2 characters is
        // written as "ALL". Type 0 forces all three fields to "ALL".
        if (cascadeModel.get()?.firstFlightType != 0) {
            if (!TextUtils.isEmpty(firstDepartureCity.get()) && firstDepartureCity.get()!!.length >= 2) {
                ruleModel.firstSegmentDepartureCity = firstDepartureCity.get().toString()
            } else {
                ruleModel.firstSegmentDepartureCity = "ALL"
            }
            if (!TextUtils.isEmpty(firstArrivalCity.get()) && firstArrivalCity.get()!!.length >= 2) {
                ruleModel.firstSegmentArrivalCity = firstArrivalCity.get().toString()
            } else {
                ruleModel.firstSegmentArrivalCity = "ALL"
            }
            ruleModel.firstSegmentAirCompany = if (!TextUtils.isEmpty(firstAirCompany.get()) && firstAirCompany.get()!!.length >= 2) {
                firstAirCompany.get().toString()
            } else {
                "ALL"
            }
        } else {
            ruleModel.firstSegmentDepartureCity = "ALL"
            ruleModel.firstSegmentArrivalCity = "ALL"
            ruleModel.firstSegmentAirCompany = "ALL"
        }

        ruleModel.availableCabin = availableCabin.get()?.toString() ?: "ALL"
        ruleModel.passengerType = if (passengerBuffer.toString().isEmpty()) {
            "ALL"
        } else {
            passengerBuffer.toString()
        }
        ruleModel.qte = qte
        // Sent only when the field is non-null and qteType is not 0. Otherwise it is sent as "".
        ruleModel.tripartitleAgreementID = if (tripartiteAgreementId.get() != null && cascadeModel.get()?.qteType != 0) {
            tripartiteAgreementId.get().toString()
        } else {
            ""
        }
        ruleModel.dfsq = dfsq
        // Exactly "0.0" counts as unset, but "0" would still be sent. The fee is also dropped when
        // dfsqType is 0.
        ruleModel.agencyFee = if (agencyFee.get() != null && "0.0" != agencyFee.get() && cascadeModel.get()?.dfsqType != 0) {
            agencyFee.get().toString()
        } else {
            ""
        }
        ruleModel.eiType = eiType
        // ei is sent only in eiType mode 1 and eiInfoType only in mode 2. Both are "" otherwise,
        // while the eiType code itself is always sent.
        ruleModel.ei = if (ei.get() == null || cascadeModel.get()?.eiType != 1) {
            ""
        } else {
            ei.get().toString()
        }
        ruleModel.eiInfoType = if (cascadeModel.get()?.eiType != 2) {
            ""
        } else {
            eiInfoType
        }
        ruleModel.fp = fp
        ruleModel.fpInfo = fpInfo.get()?.toString() ?: ""
        // With tcType 2, a value "ABC" is sent as "F/ABC". fillFromRule strips the prefix when
        // loading.
        ruleModel.tc = if (tc.get() == null) {
            ""
        } else if (cascadeModel.get()?.tcType == 2) {
            "F/${tc.get()}"
        } else {
            tc.get().toString()
        }
        ruleModel.payType = payType
        if (cascadeModel.get()?.payNumberType == 0) {
            ruleModel.uatpNumber = uatpNumber.get()?.toString() ?: ""
            ruleModel.maxLimit = maxLimit.get()?.toString() ?: "0"
            ruleModel.uatpExpireDate = uatpExpireDate.get()?.toString() ?: ""
        }
        // Any payType other than "NOMAL" clears fp and fpInfo, overriding the values set just
        // above.
        if (cascadeModel.get()?.payAndFpType != 0) {
            ruleModel.fpInfo = ""
            ruleModel.fp = ""
        }
        ruleModel.deviation = deviation.get()?.toString() ?: "0"
        ruleModel.taxDeviation = taxDeviation.get()?.toString() ?: "0"
        ruleModel.rr = rr
        // Only one ticketing option is sent. With outTktType "BOP" the machine numbers are blanked
        // and dPayPassword is sent; otherwise it is the reverse.
        if (cascadeModel.get()?.payShowTieketType != 1) {
            ruleModel.dPayPassword = ""
            ruleModel.ticketMachineNum = ticketMachineNum.get()?.toString() ?: ""
            ruleModel.subTicketMachineNum = subTicketMachineNum.get()?.toString() ?: ""
        } else {
            ruleModel.ticketMachineNum = ""
            ruleModel.subTicketMachineNum = ""
            ruleModel.dPayPassword = dPayPassword.get()?.toString() ?: ""
        }
        ruleModel.ticketAirCompany = if (ticketAirCompany.get() != null) ticketAirCompany.get().toString() else ""
        ruleModel.issueStartDate = issueStartDate.get() ?: ""
        ruleModel.issueEndDate = issueEndDate.get() ?: ""
        // The boolean is sent as the text "true" or "false".
        ruleModel.manulReview = manulReview.get().toString()
        ruleModel.lowPriceCheck = if (manulReview.get()) {
            lowPriceCheck.get().toString()
        } else {
            "false"
        }
        ruleModel.state = if (state.get()) "ON" else "OFF"
        ruleModel.office = office
        ruleModel.outTktType = outTktType
        ruleModel.issueTime = issueTime
        ruleModel.availableUser = availableUser.get()?.toString() ?: "ALL"

        // Serializes the whole model into the request's rule field. True is returned only after
        // this step.
        ruleRequest.rule = FlightRequestCloner().serialize(ruleModel)
        return true
    }

    /**
     * Calls addRule only if validateRule succeeded. AddRuleObserver then notifies the listener.
     */
    fun submitNewRule() {
        if (!validateRule()) return
        repository.addRule(ruleRequest, AddRuleObserver())
    }

    /**
     * Only "FDSQ_A_UPDATE" sets dfsqType to 1, which lets validateRule send agencyFee. The click
     * flag copies the value flag.
     */
    fun onDfsqTypeSelected(item: String) {
        cascadeModel.get()?.dfsqType =
            if ("FDSQ_A_UPDATE" == item) 1 else 0
        cascadeModel.get()?.dfsqClickType = cascadeModel.get()?.dfsqType!!

        dfsq = "$item"
        cascadeModel.notifyChange()
    }
    /**
     * Maps 0, 1 and any other value to ALL, WHITE and BLACK. A non-zero type rebuilds all five
     * code strings from their lists. Type 0 clears only the three first-segment strings.
     */
    fun onFirstFlightTypeSelected(type: Int) {
        firstSegmentType = when (type) {
            0 -> "ALL"
            1 -> "WHITE"
            else -> "BLACK"
        }
        cascadeModel.get()?.firstFlightType = type
        if (cascadeModel.get()?.firstFlightType != 0) {
            rebuildCityCodes()
        } else {
            firstDepartureCity.set("")
            firstArrivalCity.set("")
            firstAirCompany.set("")
        }
        cascadeModel.notifyChange()
    }
    /**
     * The response reaches QueryRuleObserver, which passes the rule to fillFromRule.
     */
    fun loadRuleDetail(request: ATSRuleDateildRequest) {
        repository.queryRuleDetail(request, QueryRuleObserver())
    }
    /**
     * Takes effect only when the stored eiType code is "2". Any other mode clears eiInfoType.
     */
    fun updateEiInfo(selectedContent: String) {
        if ("2" == eiType) {
            eiInfoType = "$selectedContent"
        } else {
            eiInfoType = ""
        }
    }
    /**
     * Same as submitNewRule, but calls updateRule and reports through UpdateRuleObserver.
     */
    fun updateRule() {
        if (!validateRule()) return
        repository.updateRule(ruleRequest, UpdateRuleObserver())
    }
    /**
     * The two *_THREE codes set qteType to 1, so tripartiteAgreementId is sent. Any other code
     * sets 0.
     */
    fun onQteSelected(item: String) {
        cascadeModel.get()?.qteType =
            if ("QTE_AIRCODE_NEGO_THREE" == item || "QTE_AIRCODE_THREE" == item) 1 else 0
        cascadeModel.get()?.qteClickType = cascadeModel.get()?.qteType!!
        qte = "$item"
        cascadeModel.notifyChange()
    }
    /**
     * Derives two flags from one code. For example, "UATP" gives payNumberType 0 and payAndFpType
     * 1, so the UATP fields become required and fp is cleared on submit. When payAndFpType is 1,
     * fpType is forced to 0. Otherwise fpType is recomputed from the stored fp code.
     */
    fun onPayTypeSelected(item: String) {
        cascadeModel.get()?.payNumberType =
            if ("UATP" == item) 0 else 1
        cascadeModel.get()?.payAndFpType =
            if ("NOMAL" == item) 0 else 1
        cascadeModel.get()?.payNumberClickType = cascadeModel.get()?.payNumberType!!
        cascadeModel.get()?.payAndClickFpType = cascadeModel.get()?.payAndFpType!!
        payType = "$item"
        if (cascadeModel.get()?.payAndFpType == 1) {
            cascadeModel.get()?.fpType = 0
            cascadeModel.get()?.fpClickType = cascadeModel.get()?.fpType!!
        } else {
            cascadeModel.get()?.fpType =
                if ("FP_ORDER" == fp) 0 else 1
            cascadeModel.get()?.fpClickType = cascadeModel.get()?.fpType!!
        }
        cascadeModel.notifyChange()
    }
    /**
     * "1" and "2" map to the same integers, and anything else maps to 0. Choosing 2 resets
     * eiInfoType to "CONVER_PNR", so fillFromRule assigns eiInfoType after calling this.
     */
    fun onEiTypeSelected(item: String) {
        cascadeModel.get()?.eiType = when (item) {
            "1" -> 1
            "2" -> 2
            else -> 0
        }
        cascadeModel.get()?.eiClickType = cascadeModel.get()?.eiType!!
        eiType = "$item"
        if (cascadeModel.get()?.eiType == 2) {
            eiInfoType = "CONVER_PNR"
        }
        cascadeModel.notifyChange()
    }
    /**
     * "FP_ORDER" gives fpType 0, and "FP_CC" gives fpHintType 1. Each click flag mirrors its value
     * flag.
     */
    fun onFpTypeSelected(item: String) {
            cascadeModel.get()?.fpType =
            if ("FP_ORDER" == item) 0 else 1
        cascadeModel.get()?.fpHintType =
            if ("FP_CC" == item) 1 else 0
        cascadeModel.get()?.fpClickType = cascadeModel.get()?.fpType!!
        cascadeModel.get()?.fpHintClickType = cascadeModel.get()?.fpHintType!!
        fp = "$item"
        cascadeModel.notifyChange()
    }
    /**
     * "0" and "2" map to themselves and anything else maps to 1. The click flag only separates "0"
     * from every other code.
     */
    fun onTcTypeSelected(item: String) {
        cascadeModel.get()?.tcType = when (item) {
            "0" -> 0
            "2" ->
                2
            else -> 1
        }
        cascadeModel.get()?.tcClickType =
            if ("0" != item) 1 else 0
        cascadeModel.notifyChange()
    }
    /**
     * "BOP" sets payShowTieketType to 1, which selects the dPayPassword branch in validateRule.
     */
    fun onOutTktTypeSelected(item: String) {
        cascadeModel.get()?.payShowTieketType =
            if ("BOP" == item) 1 else 0
        cascadeModel.get()?.payShowTieketClickType = cascadeModel.get()?.payShowTieketType!!
        outTktType = "$item"
        cascadeModel.notifyChange()
    }
    /**
     * Sets the click flags to 0 and forces payAndFpType to 1 and fpType to 0. Value flags such as
     * qteType and eiType are left unchanged.
     */
    fun resetClickTypes() {
        cascadeModel.get()?.fpType = 0
        cascadeModel.get()?.payAndFpType = 1
        cascadeModel.get()?.fpClickType = cascadeModel.get()?.fpType!!
        cascadeModel.get()?.qteClickType = 0
        cascadeModel.get()?.dfsqClickType = 0
        cascadeModel.get()?.eiClickType = 0
        cascadeModel.get()?.tcClickType = 0
        cascadeModel.notifyChange()
    }
    /**
     * When checked, index 0 clears the first-segment company and any other index restores it from
     * originalRule. Unchecking changes nothing.
     */
    fun onFirstAirCompanyChecked(isChecked: Boolean, index: Int) {
        if (isChecked) {
            firstAirCompany.set(
                if (index != 0) originalRule.firstSegmentAirCompany else ""
            )
        }
    }
    /**
     * Stores the value sent as issueTime, which starts as "NOW".
     */
    fun setIssueTime(data: String?) {
        issueTime = "$data"
    }
    /**
     * Copies a loaded model into every field, calling the selection handlers so that the cascade
     * flags and private codes match. It finishes by remembering the model as originalRule and
     * calling onRuleLoaded. Order matters: each handler runs before the fields it would reset are
     * assigned.
     */
    fun fillFromRule(atsRuleAddFModel: ATSRuleAddFModel) {
        ruleName.set(atsRuleAddFModel.name)
        airCompany.set(atsRuleAddFModel.airCompany)
        parseCityCodes(atsRuleAddFModel.airCompany, airCompanyCities)
        priority.set(atsRuleAddFModel.priority)
        // A non-zero type rebuilds the code strings from the lists, so the first-segment strings
        // are assigned right after to override that result.
        onFirstFlightTypeSelected(
            if ("ALL" == atsRuleAddFModel.firstSegmentType) {
                0
            } else if ("WHITE" == atsRuleAddFModel.firstSegmentType) {
                1
            } else {
                2
            }
        )
        firstDepartureCity.set(normalizeAll(atsRuleAddFModel.firstSegmentDepartureCity))
        parseCityCodes(atsRuleAddFModel.firstSegmentDepartureCity, departureCities)
        firstArrivalCity.set(normalizeAll(atsRuleAddFModel.firstSegmentArrivalCity))
        parseCityCodes(atsRuleAddFModel.firstSegmentArrivalCity, arrivalCities)
        // In ALL mode a stored "ALL" is shown as empty. WHITE and BLACK keep the stored text.
        if ("ALL" == firstSegmentType) {
            firstAirCompany.set(normalizeAll(atsRuleAddFModel.firstSegmentAirCompany))
        } else {
            firstAirCompany.set(atsRuleAddFModel.firstSegmentAirCompany)
        }
        parseCityCodes(atsRuleAddFModel.firstSegmentAirCompany, firstAirCompanyCities)
        availableCabin.set(atsRuleAddFModel.availableCabin)
        // The buffer takes the stored codes verbatim, so a resubmit without joinPassengerNames
        // sends them unchanged, "ALL" included.
        passengerBuffer = StringBuffer("")
        passengerBuffer.append(atsRuleAddFModel.passengerType)
        val passengerCodes = atsRuleAddFModel.passengerType
        passengerTypes.clear()
        if ("ALL" != passengerCodes && passengerCodes.contains("/")) {
            for (item in passengerCodes.split("/")) {
                passengerTypes.add(item)
            }
        } else if ("ALL" != passengerCodes) {
            passengerTypes.add(passengerCodes)
        }
        onQteSelected(atsRuleAddFModel.qte)
        tripartiteAgreementId.set(atsRuleAddFModel.tripartitleAgreementID)
        onDfsqTypeSelected(atsRuleAddFModel.dfsq)
        agencyFee.set(atsRuleAddFModel.agencyFee)
        onEiTypeSelected(atsRuleAddFModel.eiType)
        ei.set(atsRuleAddFModel.ei)
        // Assigned after onEiTypeSelected, which would otherwise leave "CONVER_PNR" in mode 2.
        eiInfoType = atsRuleAddFModel.eiInfoType
        onFpTypeSelected(atsRuleAddFModel.fp)
        fpInfo.set(atsRuleAddFModel.fpInfo)
        // For example, "F/ABC" is shown as "ABC". A value without the prefix is shown as stored.
        tc.set(
            if (TextUtils.isEmpty(atsRuleAddFModel.tc)) {
                ""
            } else if (atsRuleAddFModel.tc.length >= 2 && atsRuleAddFModel.tc.startsWith("F/")) {
                atsRuleAddFModel.tc.substring(2, atsRuleAddFModel.tc.length)
            } else {
                atsRuleAddFModel.tc
            }
        )
        // The flag comes from the raw stored tc: "" gives "0", a value starting with "F/" gives
        // "2", and anything else gives "1".
        onTcTypeSelected(
            if ("" == atsRuleAddFModel.tc) {
                "0"
            } else if (atsRuleAddFModel.tc.length >= 2 && atsRuleAddFModel.tc.startsWith("F/")) {
                "2"
            } else {
                "1"
            }
        )
        // Runs after onFpTypeSelected, so in "NOMAL" mode fpType is recomputed from the freshly
        // stored fp code.
        onPayTypeSelected(atsRuleAddFModel.payType)
        // UATP fields are loaded only when the restored payType is "UATP".
        if ("UATP" == payType) {
            uatpNumber.set(atsRuleAddFModel.uatpNumber)
            // Keeps the first 6 and last 4 digits, masks the rest
            maskedUatpNumber.set(
                if (!TextUtils.isEmpty(atsRuleAddFModel.uatpNumber) && 6 <= atsRuleAddFModel.uatpNumber.length && 4 <= atsRuleAddFModel.uatpNumber.length && 10 <= atsRuleAddFModel.uatpNumber.length) {
                    val stringBuilder = StringBuilder(atsRuleAddFModel.uatpNumber)
                    val length = atsRuleAddFModel.uatpNumber.length
                    val buffer = StringBuffer()
                    var i = 0
                    // Appends length - 10 asterisks. For a 16-character number that is 6, and
                    // replace(6, 12, ...) keeps the length at 16. Numbers shorter than 10
                    // characters go to StringUtils.format instead.
                    while (i < length - 6 - 4) {
                        buffer.append("*")
                        i++
                    }
                    stringBuilder.replace(6, length - 4, buffer.toString())
                    stringBuilder.toString()
                } else {
                    // Empty values and values shorter than 10 characters go through
                    // StringUtils.toSafeString instead of being masked here.
                    StringUtils.toSafeString(atsRuleAddFModel.uatpNumber)
                }
            )
            maxLimit.set(atsRuleAddFModel.maxLimit)
            uatpExpireDate.set(atsRuleAddFModel.uatpExpireDate)
        }
        deviation.set(atsRuleAddFModel.deviation)
        taxDeviation.set(atsRuleAddFModel.taxDeviation)
        setRr(atsRuleAddFModel.rr)
        ticketMachineNum.set(atsRuleAddFModel.ticketMachineNum)
        subTicketMachineNum.set(atsRuleAddFModel.subTicketMachineNum)
        ticketAirCompany.set(atsRuleAddFModel.ticketAirCompany)
        parseCityCodes(atsRuleAddFModel.ticketAirCompany, ticketAirCompanyCities)
        issueStartDate.set(atsRuleAddFModel.issueStartDate)
        issueEndDate.set(atsRuleAddFModel.issueEndDate)
        availableUser.set(atsRuleAddFModel.availableUser)
        // Only the exact texts "true" and "ON" turn these flags on.
        manulReview.set("true" == atsRuleAddFModel.manulReview)
        lowPriceCheck.set("true" == atsRuleAddFModel.lowPriceCheck)
        state.set("ON" == atsRuleAddFModel.state)
        office = atsRuleAddFModel.office
        // Restores the ticketing flag before dPayPassword is set.
        onOutTktTypeSelected(atsRuleAddFModel.outTktType)
        dPayPassword.set(atsRuleAddFModel.dPayPassword)
        originalRule = atsRuleAddFModel
        listener.onRuleLoaded(atsRuleAddFModel)
    }
    /**
     * Builds two parallel slash-joined strings from the chosen items. The texts are returned, and
     * the subTexts are kept in passengerBuffer for validateRule. For example, items (A,a) and
     * (B,b) return "A/B" and leave "a/b". A null or empty list returns "" and empties the buffer,
     * which validateRule then sends as "ALL".
     */
    fun joinPassengerNames(passengerNames: List<VRCDropListView.ListItem>?): String {
        val sb = StringBuffer()
        passengerBuffer = StringBuffer("")
        if (passengerNames != null) {
            for (item in passengerNames) {
                sb.append(item.text)
                sb.append("/")
                passengerBuffer.append(item.subText)
                passengerBuffer.append("/")
            }
        }
        // Both builders get one trailing slash per item, so when any item exists, each has its
        // last character removed.
        if (!TextUtils.isEmpty(sb)) {
            val sasList =
                passengerBuffer.substring(0, passengerBuffer.length - 1)
            passengerBuffer = StringBuffer(sasList)
            return sb.substring(0, sb.length - 1)
        }
        passengerBuffer = StringBuffer("")
        return ""
    }

    /**
     * All five strings are cleared first because joinCityCodes leaves a target unchanged for an
     * empty list.
     */
    fun rebuildCityCodes() {
        firstDepartureCity.set("")
        firstArrivalCity.set("")
        firstAirCompany.set("")
        airCompany.set("")
        ticketAirCompany.set("")

        joinCityCodes(airCompanyCities, airCompany)
        joinCityCodes(departureCities, firstDepartureCity)
        joinCityCodes(arrivalCities, firstArrivalCity)
        joinCityCodes(firstAirCompanyCities, firstAirCompany)
        joinCityCodes(ticketAirCompanyCities, ticketAirCompany)
    }
    // -- Configuration setters --
    fun setRequest(request: ATSRuleAddRequest) {
        // Replaces the request object that validateRule fills. Later submits send this one.
        ruleRequest = request
    }
    fun setRr(data: String) {
        rr = "$data"
    }
    fun setEiInfoType(data: String) {
        eiInfoType = data
    }
    fun setOffice(data: String) {
        office = data
    }
    /**
     * True only when the first-segment type is not ALL and airCompanyEnabled is set.
     */
    fun isCompanyFieldEnabled(): Boolean {
        return cascadeModel.get()?.firstFlightType != 0 && airCompanyEnabled.get()
    }
    val airCompanyEnabled = ObservableBoolean(true)

    /**
     * super.onNext runs first, then the listener is told the rule was saved.
     */
    inner class AddRuleObserver : LoadingHttpObserver<Any>() {
        override fun onNext(data: Any) {
            super.onNext(data)
            listener.onRuleSubmitted()
        }
    }

    inner class UpdateRuleObserver : LoadingHttpObserver<Any>() {
        override fun onNext(data: Any) {
            super.onNext(data)
            listener.onRuleSubmitted()
        }
    }

    /**
     * Casts the response to BaseOperationResponse and its data to ATSRuleAddFModel. Any other
     * shape throws ClassCastException before fillFromRule runs.
     */
    inner class QueryRuleObserver : LoadingHttpObserver<Any>() {
        override fun onNext(data: Any) {
            super.onNext(data)
            data as BaseOperationResponse<*>
            fillFromRule(data.data as ATSRuleAddFModel)
        }
    }
}
