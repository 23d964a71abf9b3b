/*
 * Drives a form for one rule: with LOADING_TYPE 0 it starts a new rule, and with RULE_ID and
 * LOADING_TYPE 1 it asks the viewModel for an existing rule and shows it read-only until the edit
 * icon is tapped. The viewModel reports back through onRuleLoaded, which fills the radios and mode
 * texts and records each mode's id in selectedValues, and through onRuleSubmitted, which returns
 * to a rules list. Each single-choice field follows the same loop: a click builds items from an
 * ATSUtil mode map and selectedValues, showDropList opens a VRCDropListView with a
 * RuleDropListener tagged by a number, and the matching on*ItemSelected handler updates
 * selectedValues, the text and the viewModel. Company and city lists are edited in a
 * CityPickerFragment that replaces this screen; its result arrives in onCitiesSelected and is
 * copied into the viewModel lists. Save calls updateRule in detail mode and submitNewRule
 * otherwise.
 */
package com.tallevia.etermclouds.ats.fragment

import android.os.Bundle
import android.view.View
import app.ats.rule.AtsRuleViewModel
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSCityModel
import com.tallevia.etermclouds.ats.model.ATSDialogTypeMode
import com.tallevia.etermclouds.ats.model.ATSRuleAddFModel
import com.tallevia.etermclouds.ats.model.ATSRuleAddRequest
import com.tallevia.etermclouds.ats.model.ATSRuleDateildRequest
import com.tallevia.etermclouds.ats.utils.ATSUtil
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.main.MainActivity
import com.tallevia.mrt.vrc.dialog.VRCDropListView
import com.tallevia.mrt.vrc.dialog.VRCDropListView.ListItem
import app.databinding2.DataLayoutBinding
import app.di.AndroidUtils
import app.di.CommonUtils.newRequest
import app.qr.SoftKeyboardFixer
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.tallevia.etermclouds.ats.widget.ATSTitleView
import app.passenger.MaskTransformation
import app.passenger.TicketUtil
import app.prefs.AppPrefs
import repository.AccountRepository
import app.util.DateUtils
import app.util.KeyboardUtils
import app.idcard.CommonUtils

/**
 * Screen for adding a rule, or for viewing and then editing an existing one, chosen by the int
 * argument LOADING_TYPE. Each field choice is mirrored in selectedValues for the drop lists and
 * also sent to the viewModel.
 */
class NewRuleFragment : BaseBindingFragment<DataLayoutBinding, AtsRuleViewModel>(),
    AtsRuleViewModel.RuleCallback, CityPickerFragment.Listener {

    // Views of fragment_new_rules and its includes, looked up by id.
    private val ats_first_flight_black get() = binding.root.findViewById<RadioButton>(R.id.ats_first_flight_black)
    /**
     * Each of these getters runs findViewById on every read instead of caching the view, so a
     * getter returns null whenever the binding root has no view with that id.
     */
    private val ats_first_flight_unlimited get() = binding.root.findViewById<RadioButton>(R.id.ats_first_flight_unlimited)
    private val ats_first_flight_white get() = binding.root.findViewById<RadioButton>(R.id.ats_first_flight_white)
    private val ats_new_rule_close get() = binding.root.findViewById<RadioButton>(R.id.ats_new_rule_close)
    private val ats_new_rule_open get() = binding.root.findViewById<RadioButton>(R.id.ats_new_rule_open)
    private val ats_new_rule_price_test_close get() = binding.root.findViewById<RadioButton>(R.id.ats_new_rule_price_test_close)
    private val ats_new_rule_price_test_open get() = binding.root.findViewById<RadioButton>(R.id.ats_new_rule_price_test_open)
    private val ats_new_rule_basice get() = binding.root.findViewById<ATSTitleView>(R.id.ats_new_rule_basice)
    private val ats_new_rule_fp get() = binding.root.findViewById<ATSTitleView>(R.id.ats_new_rule_fp)
    private val ats_new_rule_tc get() = binding.root.findViewById<ATSTitleView>(R.id.ats_new_rule_tc)
    private val ats_new_rule_ticket_machine get() = binding.root.findViewById<ATSTitleView>(R.id.ats_new_rule_ticket_machine)
    private val ats_rule_application_date get() = binding.root.findViewById<ATSTitleView>(R.id.ats_rule_application_date)
    private val ats_rule_customer get() = binding.root.findViewById<ATSTitleView>(R.id.ats_rule_customer)
    private val ats_rule_ei get() = binding.root.findViewById<ATSTitleView>(R.id.ats_rule_ei)
    private val ats_rule_first_flight get() = binding.root.findViewById<ATSTitleView>(R.id.ats_rule_first_flight)
    private val ats_rule_flight_rate get() = binding.root.findViewById<ATSTitleView>(R.id.ats_rule_flight_rate)
    private val ats_rule_passenger get() = binding.root.findViewById<ATSTitleView>(R.id.ats_rule_passenger)
    private val ats_rule_pay_setting get() = binding.root.findViewById<ATSTitleView>(R.id.ats_rule_pay_setting)
    private val ats_new_rule_dfsq get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_dfsq)
    private val ats_new_rule_ei_byo get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_ei_byo)
    private val ats_new_rule_ei_mode get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_ei_mode)
    private val ats_new_rule_end get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_end)
    private val ats_new_rule_fp_mode get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_fp_mode)
    private val ats_new_rule_qte get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_qte)
    private val ats_new_rule_rr get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_rr)
    private val ats_new_rule_start get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_start)
    private val ats_new_rule_tc_mode get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_tc_mode)
    private val ats_new_rule_tickerate_mode get() = binding.root.findViewById<TextView>(R.id.ats_new_rule_tickerate_mode)
    private val ats_rule_passenger_type get() = binding.root.findViewById<TextView>(R.id.ats_rule_passenger_type)
    private val ats_rule_pay_setting_mode get() = binding.root.findViewById<TextView>(R.id.ats_rule_pay_setting_mode)
    private val ats_rule_ticket_issuingd_time_mode get() = binding.root.findViewById<TextView>(R.id.ats_rule_ticket_issuingd_time_mode)
    private val ats_rule_cain get() = binding.root.findViewById<TextView>(R.id.ats_rule_cain)
    private val ats_new_rule_state get() = binding.root.findViewById<ImageView>(R.id.ats_new_rule_state)
    private val ats_new_rule_basice_company get() = binding.root.findViewById<View>(R.id.ats_new_rule_basice_company)
    private val ats_new_rule_cancle get() = binding.root.findViewById<View>(R.id.ats_new_rule_cancle)
    private val ats_new_rule_eidt get() = binding.root.findViewById<View>(R.id.ats_new_rule_eidt)
    private val ats_new_rule_state_layout get() = binding.root.findViewById<View>(R.id.ats_new_rule_state_layout)
    private val ats_new_rule_tieketcompany get() = binding.root.findViewById<View>(R.id.ats_new_rule_tieketcompany)
    private val ats_rule_arrival_city get() = binding.root.findViewById<View>(R.id.ats_rule_arrival_city)
    private val ats_rule_departure_city get() = binding.root.findViewById<View>(R.id.ats_rule_departure_city)
    private val ats_rule_shipping_division get() = binding.root.findViewById<View>(R.id.ats_rule_shipping_division)
    private val ats_save_edit get() = binding.root.findViewById<View>(R.id.ats_save_edit)
    private val ats_save_new get() = binding.root.findViewById<View>(R.id.ats_save_new)
    private val view_not_select get() = binding.root.findViewById<View>(R.id.view_not_select)
    private val view_select get() = binding.root.findViewById<View>(R.id.view_select)
    /**
     * The most recent dialog opened by showDropList or onPassengerListClick. It is replaced on
     * each open and stays null until the first one is shown.
     */
    private var dropListView: VRCDropListView? = null

    /**
     * Uses !!, so calling this before any drop list has been shown throws NullPointerException.
     */
    fun getDropListView(): VRCDropListView = dropListView!!

    /**
     * Exposes viewModel to code that only holds this fragment; RuleDropListener and
     * DatePickedListener are both constructed with this.
     */
    fun getPresenter(): AtsRuleViewModel = viewModel
    /**
     * Passenger-type items for the multi-select list. setupView builds them with nothing marked,
     * and onRuleLoaded rebuilds them with the loaded selection marked. Being lateinit, reading it
     * before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mPassengetList: ArrayList<ListItem>
    /**
     * Maps one key per single-choice field (QTE, DFS, EII, EIB, TCM, FPM, PAY, RRM, TIC, ISS) to
     * the id of its current mode, as returned by ATSUtil.getModeId. The click handlers pass this
     * map to buildDropListItems under the same key so the list can show the current choice.
     */
    private var selectedValues: LinkedHashMap<String, Int>? = null//临时参数
    /**
     * True when the screen opened with a nonzero LOADING_TYPE. onSaveClick uses it to choose
     * updateRule or submitNewRule, and the first-flight handlers pass it to the viewModel.
     */
    private var detailMode = false//修改规则标识
    /**
     * Created in onCreate from the host activity. While it is null, onRuleLoaded skips all mode
     * texts and every drop-list click does nothing.
     */
    private var ruleUtil: ATSUtil? = null
    /**
     * The last rule handed to onRuleLoaded. onEditClick returns early and onEditCancelClick skips
     * refilling until it has been set.
     */
    private lateinit var atsRuleAddFModel: ATSRuleAddFModel//临时配置
    /**
     * Set in onCreate by casting the host activity; a host that is not a MainActivity makes that
     * cast throw ClassCastException.
     */
    private lateinit var mActivity: MainActivity

    override fun getLayoutRes(): Int = R.layout.fragment_new_rules

    /**
     * Passes this as the RuleCallback, which is how the viewModel reaches onRuleLoaded and
     * onRuleSubmitted.
     */
    override fun createViewModel(): AtsRuleViewModel = AtsRuleViewModel(AccountRepository(1), this)

    /**
     * Mirrors a loaded rule into the views and selectedValues. The first-flight radio comes from
     * cascadeModel.firstFlightType: 0, 1 and 2 check unlimited, white and black, and any other
     * value leaves all three unchecked. manulReview and lowPriceCheck count as on only when they
     * equal the string "true" exactly; null or any other text counts as off. The data is stored in
     * atsRuleAddFModel only at the end.
     */
    override fun onRuleLoaded(data: ATSRuleAddFModel) {
        // Returns before storing data when the layout's views cannot be found, so onEditClick
        // stays inert until a later load succeeds.
        if (null == ats_new_rule_tc_mode) {
            return// 布局不可用
        }
        // Clearing all three radios first means at most one stays checked and highlighted. The
        // reset also re-decides whether the city fields are enabled.
        resetFirstFlightRadios()
        if (viewModel.cascadeModel.get()?.firstFlightType == 0) {
            ats_first_flight_unlimited?.isChecked = true
            ats_first_flight_unlimited?.setTextColor(
                CommonUtils.getColorCompat(
                    R.color.color_4090FE
                )
            )
        }
        if (viewModel.cascadeModel.get()?.firstFlightType == 1) {
            ats_first_flight_white?.isChecked = true
            ats_first_flight_white?.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
        }
        if (viewModel.cascadeModel.get()?.firstFlightType == 2) {
            ats_first_flight_black?.isChecked = true
            ats_first_flight_black?.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
        }
        // setSelectLayout runs after the radio is set, and it also decides whether the price-test
        // radios are enabled, based on the same on/off value.
        if ("true" == data.manulReview) {
            setManualReviewOpen()
            setSelectLayout(true)
        } else {
            setManualReviewClosed()
            setSelectLayout(false)
        }
        // Both price-test radios are reset in each branch so exactly one ends up checked and
        // highlighted.
        if ("true" == data.lowPriceCheck) {
            resetPriceTestRadios()
            ats_new_rule_price_test_open?.isChecked = true
            ats_new_rule_price_test_open?.setTextColor(
                CommonUtils.getColorCompat(R.color.color_4090FE)
            )
        } else {
            resetPriceTestRadios()
            ats_new_rule_price_test_close?.isChecked = true
            ats_new_rule_price_test_close?.setTextColor(
                CommonUtils.getColorCompat(R.color.color_4090FE)
            )
        }
        // The state image follows viewModel.state, not the loaded data, so it shows whatever state
        // the viewModel holds at this moment.
        ats_new_rule_state?.setImageResource(
            if (viewModel.state.get()) R.mipmap.ic_ats_rule_release else R.mipmap.ic_ats_rule_not
        )
        // Copying ruleUtil into a local val lets the compiler treat it as non-null inside the
        // block.
        val util = ruleUtil
        if (util != null) {
            // For each mode, getModeName turns the stored value into display text, and getModeId
            // turns it into the id kept in selectedValues. The id is what lets the field's drop
            // list mark this value when it is next opened.
            ats_new_rule_qte?.text =
                util.getModeName(util.buildQteModes(), data.qte)
            selectedValues?.put("QTE", util.getModeId(data.qte, util.buildQteModes()))
            ats_new_rule_dfsq?.text = util.getModeName(util.buildDfsqModes(), data.dfsq)
            selectedValues?.put("DFS", util.getModeId(data.dfsq, util.buildDfsqModes()))
            ats_new_rule_ei_mode?.text = util.getModeName(util.buildEiModes(), data.eiType)
            selectedValues?.put("EII", util.getModeId(data.eiType, util.buildEiModes()))
            ats_new_rule_ei_byo?.text =
                util.getModeName(util.buildEiPnrModes(), data.eiInfoType)
            // When the looked-up BYO name comes back empty or null, the field shows the BYO hint
            // text and the viewModel's EI info type is set to CONVER_PNR. The EIB id stored just
            // below is still looked up from data.eiInfoType.
            if (null != ats_new_rule_ei_byo?.text) {
                if ("" == ats_new_rule_ei_byo?.text) {
                    ats_new_rule_ei_byo.text = getString(R.string.ats_new_rule_ei_mode_hint_byo)
                    viewModel.setEiInfoType("CONVER_PNR")
                }
            } else {
                ats_new_rule_ei_byo.text = getString(R.string.ats_new_rule_ei_mode_hint_byo)
                viewModel.setEiInfoType("CONVER_PNR")
            }
            selectedValues?.put("EIB", util.getModeId(data.eiInfoType, util.buildEiPnrModes()))
            ats_new_rule_fp_mode?.text =
                util.getModeName(util.buildFpModes(), data.fp)
            selectedValues?.put("FPM", util.getModeId(data.fp, util.buildFpModes()))
            ats_rule_pay_setting_mode?.text =
                util.getModeName(util.buildPayModes(), data.payType)
            selectedValues?.put("PAY", util.getModeId(data.payType, util.buildPayModes()))
            ats_new_rule_rr?.text = util.getModeName(util.buildRrModes(), data.rr)
            selectedValues?.put("RRM", util.getModeId(data.rr, util.buildRrModes()))
            ats_new_rule_tickerate_mode?.text =
                util.getModeName(util.buildTicketModes(), data.outTktType)
            selectedValues?.put("TIC", util.getModeId(data.outTktType, util.buildTicketModes()))
            ats_rule_ticket_issuingd_time_mode?.text =
                util.getModeName(util.buildIssueTimeModes(), data.issueTime)
            selectedValues?.put("ISS", util.getModeId(data.issueTime, util.buildIssueTimeModes()))
            // tcType is read from cascadeModel. If cascadeModel or tcType is null, toString()
            // yields the text "null", and that text is what gets looked up.
            if (null != ats_new_rule_tc_mode) {
                ats_new_rule_tc_mode?.text =
                    util.getModeName(
                        util.buildTcModes(), viewModel.cascadeModel.get()?.tcType.toString()
                    )
            }
            selectedValues?.put(
                "TCM",
                util.getModeId(viewModel.cascadeModel.get()?.tcType.toString(), util.buildTcModes())
            )
            // viewModel.passengerTypes holds keys. convertPassengerTypes turns them into names,
            // and getSelectedPassengerTypes marks every item whose name is among those names. The
            // label reads ALL when nothing is selected; otherwise it holds the names joined by
            // getSelectString, for example "X/Y/".
            val dataList = util.buildPassengerTypeModes()
            val stringList = viewModel.passengerTypes
            val passengerModes = convertPassengerTypes(util, dataList, stringList)
            val items = util.buildPassengerTypeModes()
            mPassengetList = getSelectedPassengerTypes(items, passengerModes)
            ats_rule_passenger_type?.text =
                if (AndroidUtils.isNullOrEmpty(passengerModes)) {
                    "ALL"
                } else {
                    getSelectString(passengerModes)
                }
        }
        viewModel.resetClickTypes()
        // Stored last, after every view update above has run.
        atsRuleAddFModel = data
    }

    /**
     * Builds ruleUtil and the selectedValues defaults before any view exists, so the view
     * callbacks find both already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity as MainActivity
        ruleUtil = ATSUtil(mActivity)
        // Every field starts at id 0 except RRM, which starts at 1. These are the ids the drop
        // lists mark until a choice or a loaded rule overwrites them.
        selectedValues = linkedMapOf<String, Int>().apply {
            this["QTE"] = 0
            this["DFS"] = 0
            this["EII"] = 0
            this["EIB"] = 0
            this["TCM"] = 0
            this["FPM"] = 0
            this["PAY"] = 0
            this["RRM"] = 1
            this["TIC"] = 0
            this["ISS"] = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the SoftKeyboardFixer.attach made in setupView.
        SoftKeyboardFixer.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing LOADING_TYPE reads as 0 and gives the add screen. Any other value, and also a
        // null arguments bundle (because 0 == null is false), takes the detail branch: the edit
        // icon is visible, fields are disabled and the airline company is locked.
        if (0 == arguments?.getInt("LOADING_TYPE", 0)) {
            ats_save_new?.visibility = View.VISIBLE
            mTitleBar.titleBarRightImageView.visibility = View.GONE
            detailMode = false
            mTitleBar.setTitle(getString(R.string.ats_rule_new))
        } else {
            mTitleBar.titleBarRightImageView.visibility = View.VISIBLE
            setFieldsEnabled(false)
            viewModel.airCompanyEnabled.set(false)
            detailMode = true
            mTitleBar.setTitle(getString(R.string.ats_rule_new_dateild))
        }
        // Both ends of the date range start at today, in the text views and in the viewModel
        // alike, so the two agree until a date is picked.
        ats_new_rule_start?.text = DateUtils.getToday()
        ats_new_rule_end?.text = DateUtils.getToday()
        viewModel.issueStartDate.set(DateUtils.getToday())
        viewModel.issueEndDate.set(DateUtils.getToday())
        // The edit icon and its listener are set up in both modes; only its visibility differs.
        mTitleBar.titleBarRightImageView.setImageResource(R.mipmap.ic_ats_update)
        mTitleBar.titleBarRightImageView.setOnClickListener { onEditClick(it) }
        ats_new_rule_cancle?.setOnClickListener { onEditCancelClick(it) }
        // The departure, arrival and shipping-division views are not wired here; enableCityFields
        // is the only place that gives them click listeners.
        ats_new_rule_basice?.setOnTitleClickListener { onBasicSettingClick(it) }
        ats_new_rule_basice_company?.setOnClickListener { onAirlineCompanyClick(it) }
        ats_rule_first_flight?.setOnTitleClickListener { onFirstFlightSettingClick(it) }
        ats_first_flight_unlimited?.setOnClickListener { onFirstFlightUnlimitedClick(it) }
        ats_first_flight_white?.setOnClickListener { onFirstFlightWhiteClick(it) }
        ats_first_flight_black.setOnClickListener { onFirstFlightBlackClick(it) }
        ats_rule_cain?.transformationMethod = MaskTransformation()
        ats_rule_passenger?.setOnTitleClickListener { onPassengerSettingClick(it) }
        ats_rule_passenger_type?.setOnClickListener { onPassengerListClick(it) }
        ats_rule_flight_rate?.setOnTitleClickListener { onFlightRateSettingClick(it) }
        ats_new_rule_qte?.setOnClickListener { onQteClick(it) }
        ats_new_rule_dfsq?.setOnClickListener { onDfsClick(it) }
        ats_rule_ei?.setOnTitleClickListener { onEiSettingClick(it) }
        ats_new_rule_ei_mode?.setOnClickListener { onEiModeClick(it) }
        ats_new_rule_ei_byo?.setOnClickListener { onByoModeClick(it) }
        ats_new_rule_tc?.setOnTitleClickListener { onTcSettingClick(it) }
        ats_new_rule_tc_mode?.setOnClickListener { onTcModeClick(it) }
        ats_new_rule_fp?.setOnTitleClickListener { onFpSettingClick(it) }
        ats_new_rule_fp_mode?.setOnClickListener { onFpModeClick(it) }
        ats_rule_pay_setting?.setOnTitleClickListener { onPaySettingClick(it) }
        ats_rule_pay_setting_mode?.setOnClickListener { onPayClick(it) }
        ats_new_rule_rr?.setOnClickListener { onRrClick(it) }
        ats_new_rule_ticket_machine?.setOnTitleClickListener { onTicketMachineSettingClick(it) }
        ats_new_rule_tickerate_mode?.setOnClickListener { onTicketRateClick(it) }
        ats_rule_customer?.setOnTitleClickListener { onCustomerSettingClick(it) }
        ats_new_rule_tieketcompany?.setOnClickListener { onTicketCompanyClick(it) }
        ats_rule_ticket_issuingd_time_mode?.setOnClickListener { onIssueTimeClick(it) }
        ats_rule_application_date?.setOnTitleClickListener { onApplicationDateClick(it) }
        ats_new_rule_start?.setOnClickListener { onStartDateClick(it) }
        ats_new_rule_end?.setOnClickListener { onEndDateClick(it) }
        ats_new_rule_open?.setOnClickListener { onManualReviewOpenClick(it) }
        ats_new_rule_close?.setOnClickListener { onManualReviewCloseClick(it) }
        ats_save_new?.setOnClickListener { onSaveClick(it) }
        ats_new_rule_state_layout?.setOnClickListener { onStateToggleClick(it) }
        ats_save_edit?.setOnClickListener { onSaveClick(it) }
        ats_new_rule_price_test_close?.setOnClickListener { onPriceTestCloseClick(it) }
        ats_new_rule_price_test_open?.setOnClickListener { onPriceTestOpenClick(it) }
    }


    /**
     * Picks the success message by LOADING_TYPE, then swaps in a new RulesListFragment with an
     * empty bundle in main_content.
     */
    override fun onRuleSubmitted() {
        if (0 == arguments?.getInt("LOADING_TYPE", 0)) {
            CommonUtils.showToast(mActivity, getString(R.string.ats_rule_add_onsucess))
        } else {
            CommonUtils.showToast(mActivity, getString(R.string.ats_rule_update_onsucess))
        }
        val bundle = Bundle()
        val rulesListFragment = RulesListFragment()
        rulesListFragment.arguments = bundle
        mActivity.replaceFragment(rulesListFragment, R.id.main_content, false)
    }


    /**
     * type carries one of the tag strings that openSelectFragment uses. A matching tag has its
     * viewModel list cleared and refilled, so the list holds exactly the picker's selection. An
     * unknown tag changes no list, but rebuildCityCodes still runs.
     */
    override fun onCitiesSelected(list: ArrayList<ATSCityModel>, type: String) {
        when (type) {
            "AIRLINE_COMPANY" -> {
                viewModel.airCompanyCities.clear()
                viewModel.airCompanyCities.addAll(list)
            }
            "TICKET_AIR_COMPANY" -> {
                viewModel.ticketAirCompanyCities.clear()
                viewModel.ticketAirCompanyCities.addAll(list)
            }
            "SHIPPING_DIVISION" -> {
                // The shipping-division picker writes into firstAirCompanyCities.
                viewModel.firstAirCompanyCities.clear()
                viewModel.firstAirCompanyCities.addAll(list)
            }
            "DEPARTRUE_CITY" -> {
                viewModel.departureCities.clear()
                viewModel.departureCities.addAll(list)
            }
            "ARRIVAL_CITY" -> {
                viewModel.arrivalCities.clear()
                viewModel.arrivalCities.addAll(list)
            }
        }
        viewModel.rebuildCityCodes()
    }

    /**
     * Attaches the keyboard fixer that onDestroy detaches and binds the viewModel to the layout.
     * Only a LOADING_TYPE of exactly 1 loads a rule, so another nonzero value gives
     * onViewCreated's read-only form with no rule requested.
     */
    override fun setupView() {
        super.setupView()
        activity?.let { SoftKeyboardFixer.attach(it) }
        binding.setModel(viewModel)
        if (1 == arguments?.getInt("LOADING_TYPE", 0)) {
            val id = arguments?.getString("RULE_ID", "")
            val dateildRequest = newRequest(ATSRuleDateildRequest::class.java)
            // Appending "" turns a null RULE_ID into the text "null" instead of passing null.
            dateildRequest.ruleId = id + ""
            viewModel.loadRuleDetail(dateildRequest)
            viewModel.ruleModel.id = id + ""
            viewModel.airCompanyEnabled.set(false)
        }
        // The initial passenger list has nothing marked, because the key "" is passed;
        // onRuleLoaded replaces it once a rule arrives.
        ruleUtil?.let {
            mPassengetList = it.buildDropListItems(
                it.buildPassengerTypeModes(), selectedValues, ""
            )
        }
        val ruleAddRequest = newRequest(ATSRuleAddRequest::class.java)
        // A null anywhere in the user-info chain yields the office text "null". The office is set
        // before the request is handed over.
        viewModel.setOffice(AppPrefs.getInstance()?.userInfo?.model?.officeno + "")
        viewModel.setRequest(ruleAddRequest)
    }

    override fun isShowTitleBar(): Boolean = true

    private fun setManualReviewOpen() {
        resetManualReviewRadios()
        ats_new_rule_open?.isChecked = true
        ats_new_rule_open?.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
    }

    private fun setManualReviewClosed() {
        resetManualReviewRadios()
        ats_new_rule_close?.isChecked = true
        ats_new_rule_close?.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
    }

    /**
     * true shows view_select and hides view_not_select, and false does the reverse. The price-test
     * radios are enabled only when the flag is true and airCompanyEnabled is also true. For
     * example, after onEditCancelClick sets airCompanyEnabled to false, both stay disabled even
     * while manual review is open.
     */
    private fun setSelectLayout(boolean: Boolean) {
        view_not_select.visibility = if (boolean) View.GONE else View.VISIBLE
        view_select.visibility = if (boolean) View.VISIBLE else View.GONE
        ats_new_rule_price_test_open?.isEnabled =
            boolean && viewModel.airCompanyEnabled.get()
        ats_new_rule_price_test_close?.isEnabled =
            boolean && viewModel.airCompanyEnabled.get()
    }

    /**
     * Unchecks both manual-review radios and returns them to the normal text color, so the caller
     * can then check and highlight just one.
     */
    private fun resetManualReviewRadios() {
        ats_new_rule_open?.isChecked = false
        ats_new_rule_close?.isChecked = false
        ats_new_rule_close?.setTextColor(CommonUtils.getColorCompat(R.color.font_3C3C3C))
        ats_new_rule_open?.setTextColor(CommonUtils.getColorCompat(R.color.font_3C3C3C))
    }

    /**
     * Besides clearing the radios, this re-decides the city fields: when
     * viewModel.isCompanyFieldEnabled() is true they are enabled and wired through
     * enableCityFields; otherwise all three are disabled.
     */
    private fun resetFirstFlightRadios() {
        ats_first_flight_unlimited?.isChecked = false
        ats_first_flight_white?.isChecked = false
        ats_first_flight_black?.isChecked = false
        ats_first_flight_unlimited?.setTextColor(CommonUtils.getColorCompat(R.color.font_3C3C3C))
        ats_first_flight_white?.setTextColor(CommonUtils.getColorCompat(R.color.font_3C3C3C))
        ats_first_flight_black?.setTextColor(CommonUtils.getColorCompat(R.color.font_3C3C3C))
        if (viewModel.isCompanyFieldEnabled()) {
            enableCityFields()
        } else {
            ats_rule_departure_city?.isEnabled = false
            ats_rule_arrival_city?.isEnabled = false
            ats_rule_shipping_division?.isEnabled = false
        }
    }

    private fun resetPriceTestRadios() {
        ats_new_rule_price_test_close?.isChecked = false
        ats_new_rule_price_test_open?.isChecked = false
        ats_new_rule_price_test_close?.setTextColor(CommonUtils.getColorCompat(R.color.font_3C3C3C))
        ats_new_rule_price_test_open?.setTextColor(CommonUtils.getColorCompat(R.color.font_3C3C3C))
    }


    /**
     * clickTyep tells RuleDropListener which field the list belongs to. The click handlers below
     * use 1 for QTE, 2 DFS, 3 EI mode, 4 EI BYO, 5 TC, 6 FP, 7 pay, 8 RR, 9 ticket rate and 10
     * issue time; onPassengerListClick uses 0. The shown dialog is kept in dropListView.
     */
    private fun showDropList(items: ArrayList<ListItem>, clickTyep: Int) {
        val builder = VRCDropListView.Builder(mActivity)
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.ast_new_rule_selsect))
        builder.setDoneText(getString(R.string.common_finish))
        builder.setDividerRightMargin(10)
        builder.setDividerLeftMargin(10)
        builder.setListener(RuleDropListener(this, clickTyep))
        builder.setItems(items)
        dropListView = builder.show()
    }

    /**
     * QTE选中
     *
     * @param item
     */
    fun onQteItemSelected(item: ListItem?) {
        // A null item looks up a null key and leaves the field empty. It also sends the text
        // "null" to the presenter, because item?.subText + "" turns null into "null". The other
        // single-choice handlers behave the same way.
        ruleUtil?.let { selectedValues?.put("QTE", it.getModeId(item?.subText, it.buildQteModes())) }
        ats_new_rule_qte?.text = item?.text
        viewModel.onQteSelected(item?.subText + "")
    }

    /**
     * DFSQ选中
     *
     * @param item
     */
    fun onDfsItemSelected(item: ListItem?) {
        // Same pattern as QTE, with the DFS key and the DFSQ modes.
        ruleUtil?.let { selectedValues?.put("DFS", it.getModeId(item?.subText, it.buildDfsqModes())) }
        ats_new_rule_dfsq?.text = item?.text
        viewModel.onDfsqTypeSelected(item?.subText + "")
    }

    /**
     * EI模式选中
     *
     * @param item
     */
    fun onEiItemSelected(item: ListItem?) {
        ruleUtil?.let { selectedValues?.put("EII", it.getModeId(item?.subText, it.buildEiModes())) }
        ats_new_rule_ei_mode?.text = item?.text
        // An item whose display text is exactly "2" is shown with the BYO hint string instead; the
        // viewModel still receives the item's subText.
        if ("2" == item?.text) {
            ats_new_rule_ei_mode?.text = getString(R.string.ats_new_rule_ei_mode_hint_byo)
        }
        viewModel.onEiTypeSelected(item?.subText + "")
    }

    /**
     * EI BYO选中
     *
     * @param item
     */
    fun onEiByoItemSelected(item: ListItem?) {
        // The chosen BYO value goes to viewModel.updateEiInfo, unlike the other fields, which use
        // on*Selected setters.
        ruleUtil?.let { selectedValues?.put("EIB", it.getModeId(item?.subText, it.buildEiPnrModes())) }
        ats_new_rule_ei_byo?.text = item?.text
        viewModel.updateEiInfo(item?.subText + "")
    }

    /**
     * TC模式选中
     *
     * @param item
     */
    fun onTcItemSelected(item: ListItem?) {
        ruleUtil?.let { selectedValues?.put("TCM", it.getModeId(item?.subText, it.buildTcModes())) }
        ats_new_rule_tc_mode?.text = item?.text
        viewModel.onTcTypeSelected(item?.subText + "")
    }

    /**
     * FP模式选中
     *
     * @param item
     */
    fun onFpItemSelected(item: ListItem?) {
        ruleUtil?.let { selectedValues?.put("FPM", it.getModeId(item?.subText, it.buildFpModes())) }
        ats_new_rule_fp_mode?.text = item?.text
        viewModel.onFpTypeSelected(item?.subText + "")
    }

    /**
     * 支付方式选中
     *
     * @param item
     */
    fun onPayItemSelected(item: ListItem?) {
        ruleUtil?.let { selectedValues?.put("PAY", it.getModeId(item?.subText, it.buildPayModes())) }
        ats_rule_pay_setting_mode?.text = item?.text
        viewModel.onPayTypeSelected(item?.subText + "")
    }

    /**
     * RR选中
     *
     * @param item
     */
    fun onRrItemSelected(item: ListItem?) {
        // The id written here replaces the RRM default of 1 set in onCreate.
        ruleUtil?.let { selectedValues?.put("RRM", it.getModeId(item?.subText, it.buildRrModes())) }
        ats_new_rule_rr?.text = item?.text
        viewModel.setRr(item?.subText + "")
    }

    /**
     * 出票速率模式选中
     *
     * @param item
     */
    fun onTicketRateItemSelected(item: ListItem?) {
        ruleUtil?.let { selectedValues?.put("TIC", it.getModeId(item?.subText, it.buildTicketModes())) }
        // toString() turns a null item into the text "null", where the other handlers set a null
        // text.
        ats_new_rule_tickerate_mode?.text = item?.text.toString()
        viewModel.onOutTktTypeSelected(item?.subText + "")
    }

    /**
     * 出票时间模式选中
     *
     * @param item
     */
    fun onIssueTimeItemSelected(item: ListItem?) {
        ruleUtil?.let { selectedValues?.put("ISS", it.getModeId(item?.subText, it.buildIssueTimeModes())) }
        ats_rule_ticket_issuingd_time_mode.text = item?.text
        // subText is passed as is, so a null item sends null instead of the text "null".
        viewModel.setIssueTime(item?.subText)
    }

    /**
     * 获取人群的选中状态
     *
     * @param passengerTypes
     * @param selectedTypes
     * @return
     */
    private fun getSelectedPassengerTypes(
        passengerTypes: Map<String, ATSDialogTypeMode>, selectedTypes: List<String>
    ): ArrayList<ListItem> {
        // Makes one item per map entry in the map's iteration order, marked when the entry's name
        // is among selectedTypes. For example, {a→A, b→B} with selected [B] gives (false, A, a)
        // and (true, B, b). An empty map gives an empty list, and an empty selection gives every
        // item unmarked.
        val list = ArrayList<ListItem>()
        if (!passengerTypes.isEmpty()) {
            for ((key, value) in passengerTypes) {
                if (selectedTypes.isEmpty()) {
                    list.add(ListItem(false, value.name, key))
                    continue
                }
                val isSelect = selectedTypes.contains(value.name)
                list.add(ListItem(isSelect, value.name, key))
            }
        }
        return list
    }

    /**
     * 获得这部分选中的人群
     *
     * @param passengerTypes 参数列表
     * @param stringList     选中的key列表
     * @return
     */
    private fun convertPassengerTypes(
        util: ATSUtil, passengerTypes: LinkedHashMap<String, ATSDialogTypeMode>, stringList: List<String>
    ): List<String> {
        // Looks up the display name for each selected key through getModeName, keeping
        // stringList's order; an empty stringList gives an empty list.
        val list: MutableList<String> = ArrayList()
        if (!stringList.isEmpty()) {
            for (key in stringList) {
                list.add(util.getModeName(passengerTypes, key))
            }
        }
        return list
    }

    /**
     * 获得选中集合
     *
     * @param list 集合
     * @return
     */
    private fun getSelectString(list: List<String>): String {
        // Appends every non-empty string followed by "/". For example, [X, "", Y] gives "X/Y/",
        // and an empty list gives "".
        var result: String? = null
        if (!list.isEmpty()) {
            if (!AndroidUtils.isNullOrEmpty(list)) {
                result = ""
                for (str in list) {
                    if ("" != str) {
                        result += "$str/"
                    }
                }
            }
        }
        return result ?: ""
    }

    /**
     * 价格测试--开启
     *
     * @param view
     */
    fun onPriceTestOpenClick(view: View?) {
        // The price-test handlers only change the radios and their colors; the viewModel is not
        // called here.
        resetPriceTestRadios()
        ats_new_rule_price_test_open?.isChecked = true
        ats_new_rule_price_test_open?.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
    }

    /**
     * 价格测试--关闭
     *
     * @param view
     */
    fun onPriceTestCloseClick(view: View?) {
        resetPriceTestRadios()
        ats_new_rule_price_test_close?.isChecked = true
        ats_new_rule_price_test_close?.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
    }

    /**
     * 人工审单--打开
     *
     * @param view
     */
    fun onManualReviewOpenClick(view: View?) {
        // The viewModel flag is set before setSelectLayout, which then shows the selected layout
        // and enables the price-test radios if airCompanyEnabled allows it.
        KeyboardUtils.hideKeyboard(mActivity)
        setManualReviewOpen()
        viewModel.manulReview.set(true)
        setSelectLayout(true)
    }

    /**
     * 人工审单--关闭
     *
     * @param view
     */
    fun onManualReviewCloseClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        viewModel.manulReview.set(false)
        setManualReviewClosed()
        setSelectLayout(false)
    }

    /**
     * 规则状态
     *
     * @param view
     */
    fun onStateToggleClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        // Flips the viewModel state, then picks the image from the new value, so the image always
        // matches what will be saved.
        viewModel.state.set(!viewModel.state.get())
        ats_new_rule_state?.setImageResource(if (viewModel.state.get()) R.mipmap.ic_ats_rule_release else R.mipmap.ic_ats_rule_not)
    }

    /**
     * 航空公司
     *
     * @param view
     */
    fun onAirlineCompanyClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        // COMPANY tells the picker what to list, and the AIRLINE_COMPANY tag selects
        // airCompanyCities as both its starting selection and its result list.
        openSelectFragment("COMPANY", "AIRLINE_COMPANY")
    }

    /**
     * 首选执行航空公司设置
     *
     * @param view
     */
    fun onFirstFlightSettingClick(view: View?) {
        // Each section header toggles its panel and records the new expanded flag in settingStates
        // under the section's key. The recorded value is null if the view cannot be found.
        ats_rule_first_flight?.toggleExpanded()
        KeyboardUtils.hideKeyboard(mActivity)
        viewModel.settingStates.put(
            "FIRST_FLIGHT_SETTING", ats_rule_first_flight?.isExpanded()
        )
    }

    /**
     * 不限
     *
     * @param view
     */
    fun onFirstFlightUnlimitedClick(view: View?) {
        // The viewModel is updated before resetFirstFlightRadios, which reads
        // viewModel.isCompanyFieldEnabled() to enable or disable the city fields, so that check
        // runs after the new type is set.
        viewModel.onFirstFlightTypeSelected(0)
        viewModel.onFirstAirCompanyChecked(detailMode, 0)
        resetFirstFlightRadios()
        KeyboardUtils.hideKeyboard(mActivity)
        ats_first_flight_unlimited?.isChecked = true
        ats_first_flight_unlimited?.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
    }

    /**
     * 白名单
     *
     * @param view
     */
    fun onFirstFlightWhiteClick(view: View?) {
        // Type 1; the same order as the unlimited case.
        viewModel.onFirstFlightTypeSelected(1)
        viewModel.onFirstAirCompanyChecked(detailMode, 1)
        resetFirstFlightRadios()
        KeyboardUtils.hideKeyboard(mActivity)
        ats_first_flight_white?.isChecked = true
        ats_first_flight_white?.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
    }

    /**
     * 黑名单
     *
     * @param view
     */
    fun onFirstFlightBlackClick(view: View?) {
        // Type 2; the same order as the other two first-flight cases.
        viewModel.onFirstFlightTypeSelected(2)
        viewModel.onFirstAirCompanyChecked(detailMode, 1)
        resetFirstFlightRadios()
        KeyboardUtils.hideKeyboard(mActivity)
        ats_first_flight_black.isChecked = true
        ats_first_flight_black.setTextColor(CommonUtils.getColorCompat(R.color.color_4090FE))
    }

    /**
     * 出发城市
     *
     * @param view
     */
    fun onDepartureCityClick(view: View?) {
        // Departure and arrival cities open the picker in CITY mode; their tags choose
        // departureCities or arrivalCities.
        openSelectFragment("CITY", "DEPARTRUE_CITY")
    }

    /**
     * 到达城市
     *
     * @param view
     */
    fun onArrivalCityClick(view: View?) {
        openSelectFragment("CITY", "ARRIVAL_CITY")
    }

    /**
     * 配舱单位
     *
     * @param view
     */
    fun onShippingDivisionClick(view: View?) {
        openSelectFragment("COMPANY", "SHIPPING_DIVISION")
    }

    /**
     * 乘机人设置
     *
     * @param view
     */
    fun onPassengerSettingClick(view: View?) {
        ats_rule_passenger?.toggleExpanded()
        KeyboardUtils.hideKeyboard(mActivity)
        viewModel.settingStates.put(
            "PASSENGER_SETTING", ats_rule_passenger?.isExpanded()
        )
    }

    /**
     * 乘机人设置--乘机人类型选中
     *
     * @param selectList
     */
    fun onPassengerTypeSelected(selectList: List<ListItem>?) {
        // Only the label changes here; viewModel.joinPassengerNames builds the text from the
        // chosen items.
        ats_rule_passenger_type?.text = viewModel.joinPassengerNames(selectList)
    }

    /**
     * 乘机人设置--乘机人类型点击
     *
     * @param view
     */
    fun onPassengerListClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        // Unlike showDropList, this multi-select list shows a done button, has a fixed height of
        // 1000 and is set to dismiss on empty. It uses listener type 0 and the shared
        // mPassengetList, so setupView or onRuleLoaded must have built that list first.
        val builder = VRCDropListView.Builder(mActivity)
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.ast_new_rule_selsect))
        builder.setShowDone(true)
        builder.setDoneText(getString(R.string.common_finish))
        builder.setDividerRightMargin(10)
        builder.setDividerLeftMargin(10)
        builder.setHeight(1000)
        builder.setDismissOnEmpty(true)
        builder.setListener(RuleDropListener(this, 0))
        builder.setItems(mPassengetList)
        dropListView = builder.show()
    }

    /**
     * 运价设置
     *
     * @param view
     */
    fun onFlightRateSettingClick(view: View?) {
        ats_rule_flight_rate.toggleExpanded()
        KeyboardUtils.hideKeyboard(mActivity)
        viewModel.settingStates.put(
            "FREIGHT_RATE_SETTING", ats_rule_flight_rate?.isExpanded()
        )
    }

    /**
     * QTE点击
     *
     * @param view
     */
    fun onQteClick(view: View?) {
        // The items are rebuilt on every click from the QTE modes, with selectedValues passed
        // under the QTE key so the current id can be marked; the list opens with type 1.
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildQteModes(), selectedValues, "QTE"
                ), 1
            )
        }
    }

    /**
     * DFSQ点击
     *
     * @param view
     */
    fun onDfsClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildDfsqModes(), selectedValues, "DFS"
                ), 2
            )
        }
    }

    /**
     * EI设置
     *
     * @param view
     */
    fun onEiSettingClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ats_rule_ei.toggleExpanded()
        viewModel.settingStates.put(
            "EI_MODE", ats_rule_ei?.isExpanded()
        )
    }

    /**
     * EI模式点击
     *
     * @param view
     */
    fun onEiModeClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildEiModes(), selectedValues, "EII"
                ), 3
            )
        }
    }

    /**
     * EI BYO点击
     *
     * @param view
     */
    fun onByoModeClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildEiPnrModes(), selectedValues, "EIB"
                ), 4
            )
        }
    }

    /**
     * TC设置
     *
     * @param view
     */
    fun onTcSettingClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ats_new_rule_tc.toggleExpanded()
        viewModel.settingStates.put(
            "TC_MODE", ats_new_rule_tc?.isExpanded()
        )
    }

    /**
     * TC模式点击
     *
     * @param view
     */
    fun onTcModeClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildTcModes(), selectedValues, "TCM"
                ), 5
            )
        }
    }

    /**
     * FP模式
     *
     * @param view
     */
    fun onFpSettingClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ats_new_rule_fp.toggleExpanded()
        viewModel.settingStates.put(
            "FP_MODE", ats_new_rule_fp?.isExpanded()
        )
    }

    /**
     * FP模式点击
     *
     * @param view
     */
    fun onFpModeClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildFpModes(), selectedValues, "FPM"
                ), 6
            )
        }
    }

    /**
     * 付款配置
     *
     * @param view
     */
    fun onPaySettingClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ats_rule_pay_setting.toggleExpanded()
        viewModel.settingStates.put(
            "PAY_SETTING", ats_rule_pay_setting?.isExpanded()
        )
    }

    /**
     * 支付设置
     *
     * @param view
     */
    fun onPayClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildPayModes(), selectedValues, "PAY"
                ), 7
            )
        }
    }

    /**
     * Opens the RR list with type 8; the choice comes back through onRrItemSelected.
     */
    fun onRrClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildRrModes(), selectedValues, "RRM"
                ), 8
            )
        }
    }

    /**
     * 票证设置
     *
     * @param view
     */
    fun onTicketMachineSettingClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ats_new_rule_ticket_machine.toggleExpanded()
        viewModel.settingStates.put(
            "TICKET_MACHINE_SETTING", ats_new_rule_ticket_machine?.isExpanded()
        )
    }

    /**
     * 出票速率模式设置点击
     *
     * @param view
     */
    fun onTicketRateClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildTicketModes(), selectedValues, "TIC"
                ), 9
            )
        }
    }

    /**
     * 出票时间模式设置点击
     *
     * @param view
     */
    fun onIssueTimeClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ruleUtil?.let {
            showDropList(
                it.buildDropListItems(
                    it.buildIssueTimeModes(), selectedValues, "ISS"
                ), 10
            )
        }
    }

    /**
     * 客户信息配置
     *
     * @param view
     */
    fun onCustomerSettingClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ats_rule_customer.toggleExpanded()
        viewModel.settingStates.put(
            "CUSTOMER_SETTING", ats_rule_customer?.isExpanded()
        )
    }

    /**
     * 客户信息配置--票务航空公司
     *
     * @param view
     */
    fun onTicketCompanyClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        openSelectFragment("COMPANY", "TICKET_AIR_COMPANY")
    }

    /**
     * 规则适用时间设置
     *
     * @param view
     */
    fun onApplicationDateClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        ats_rule_application_date.toggleExpanded()
        viewModel.settingStates.put(
            "APPLICATION_DATE", ats_rule_application_date?.isExpanded()
        )
    }

    /**
     * 规则适用时间设置--开始时间点击
     *
     * @param view
     */
    fun onStartDateClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        // Type 0 asks the date picker for the start date, and onEndDateClick uses 1 for the end
        // date.
        showConfirmDialog(0)
    }

    /**
     * 规则适用时间设置--截止时间点击
     *
     * @param view
     */
    fun onEndDateClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        showConfirmDialog(1)
    }

    /**
     * 保存按钮
     *
     * @param view
     */
    fun onSaveClick(view: View?) {
        KeyboardUtils.hideKeyboard(mActivity)
        // detailMode, fixed in onViewCreated, decides whether saving updates the loaded rule or
        // submits a new one.
        if (detailMode) {
            viewModel.updateRule()
        } else {
            viewModel.submitNewRule()
        }
    }

    /**
     * 编辑按钮
     *
     * @param view
     */
    fun onEditClick(view: View?) {
        // Makes the form editable and re-sends the loaded pay, RR, QTE, DFSQ, EI type and TC type
        // to the viewModel. It needs atsRuleAddFModel from an earlier load.
        if (!::atsRuleAddFModel.isInitialized) {
            return
        }
        ats_new_rule_eidt?.visibility = View.VISIBLE
        viewModel.airCompanyEnabled.set(true)
        setFieldsEnabled(true)
        viewModel.onPayTypeSelected(atsRuleAddFModel.payType)
        viewModel.setRr(atsRuleAddFModel.rr)
        viewModel.onQteSelected(atsRuleAddFModel.qte)
        viewModel.onDfsqTypeSelected(atsRuleAddFModel.dfsq)
        viewModel.onEiTypeSelected(atsRuleAddFModel.eiType)
        // The TC type comes from cascadeModel rather than the stored rule; a null gives the text
        // "null".
        viewModel.onTcTypeSelected(viewModel.cascadeModel.get()?.tcType.toString())
    }

    /**
     * Sets each form control to enable. The three city views are then decided again: they are
     * enabled, and given click listeners, only when enable is true and
     * viewModel.isCompanyFieldEnabled() also holds; otherwise they end up disabled whatever enable
     * was.
     */
    private fun setFieldsEnabled(enable: Boolean) {
        ats_rule_passenger_type?.isEnabled = enable //乘机人设置
        ats_new_rule_qte?.isEnabled = enable
        ats_new_rule_dfsq?.isEnabled = enable
        ats_new_rule_ei_mode?.isEnabled = enable
        ats_new_rule_ei_byo?.isEnabled = enable
        ats_new_rule_tc_mode?.isEnabled = enable
        ats_new_rule_fp_mode?.isEnabled = enable
        ats_rule_pay_setting_mode?.isEnabled = enable //付款配置
        ats_new_rule_rr?.isEnabled = enable//RR码
        ats_new_rule_tickerate_mode?.isEnabled = enable
        ats_rule_ticket_issuingd_time_mode?.isEnabled = enable //出票时间
        ats_new_rule_start?.isEnabled = enable// 规则适用时间设置--开始时间
        ats_new_rule_end?.isEnabled = enable
        ats_new_rule_open?.isEnabled = enable //人工审单
        ats_new_rule_close?.isEnabled = enable
        ats_new_rule_price_test_open?.isEnabled = enable //价格测试
        ats_new_rule_price_test_close?.isEnabled = enable
        ats_rule_departure_city?.isEnabled = enable
        ats_rule_arrival_city?.isEnabled = enable
        ats_rule_shipping_division?.isEnabled = enable
        ats_new_rule_state_layout?.isEnabled = enable//规则状态
        if (viewModel.isCompanyFieldEnabled() && enable) {
            enableCityFields()
        } else {
            ats_rule_departure_city?.isEnabled = false
            ats_rule_arrival_city?.isEnabled = false
            ats_rule_shipping_division?.isEnabled = false
        }
    }

    /**
     * 取消按钮
     *
     * @param view
     */
    fun onEditCancelClick(view: View?) {
        // Hides the edit bar, locks the form again and hands the stored rule back to the viewModel
        // through fillFromRule. Without a stored rule, only the locking happens.
        ats_new_rule_eidt?.visibility = View.GONE
        viewModel.airCompanyEnabled.set(false)
        setFieldsEnabled(false)
        if (::atsRuleAddFModel.isInitialized) {
            viewModel.fillFromRule(atsRuleAddFModel)
        }
    }

    /**
     * 基本设置
     *
     * @param view
     */
    fun onBasicSettingClick(view: View?) {
        ats_new_rule_basice?.toggleExpanded()
        KeyboardUtils.hideKeyboard(mActivity)
        viewModel.settingStates.put(
            "BASIC_SETTIING", ats_new_rule_basice?.isExpanded()
        )
    }

    /**
     * Type 0 picks the start date and 1 picks the end date. DatePickedListener receives the type.
     */
    private fun showConfirmDialog(type: Int) {
        // DatePickedListener gets the type and this fragment, so it can tell the start date from
        // the end date when a date is picked.
        val selectDateDialog = TicketUtil.createWideDatePicker(mActivity, DatePickedListener(type, this), "")
        selectDateDialog.build().show()
    }

    /**
     * type is sent to the picker as its LOADING_TYPE string (COMPANY or CITY), and tag picks which
     * viewModel list is pre-selected. onCitiesSelected switches on the same five tag strings, so a
     * new tag must be added in both places.
     */
    private fun openSelectFragment(type: String, tag: String) {
        val bundle = Bundle()
        val cityPickerFragment = CityPickerFragment()
        bundle.putString("LOADING_TYPE", type)// COMPANY -> 公司 CITY -> 城市
        cityPickerFragment.arguments = bundle
        cityPickerFragment.setListener(this)
        cityPickerFragment.setTag(tag)
        // Clears first, so the picker starts with exactly the current list for this tag and
        // nothing else.
        cityPickerFragment.getSelectedCities().clear()
        when (tag) {
            "AIRLINE_COMPANY" -> cityPickerFragment.getSelectedCities().addAll(
                viewModel.airCompanyCities
            )

            "TICKET_AIR_COMPANY" -> cityPickerFragment.getSelectedCities().addAll(
                viewModel.ticketAirCompanyCities
            )

            "SHIPPING_DIVISION" -> cityPickerFragment.getSelectedCities().addAll(
                viewModel.firstAirCompanyCities
            )

            "DEPARTRUE_CITY" -> cityPickerFragment.getSelectedCities().addAll(
                viewModel.departureCities
            )

            "ARRIVAL_CITY" -> cityPickerFragment.getSelectedCities().addAll(
                viewModel.arrivalCities
            )
        }

        // The picker takes this fragment's place in main_content.
        mActivity.replaceFragment(cityPickerFragment, R.id.main_content, false)
    }

    /**
     * Enables the three city views and sets their click listeners. setOnClickListener replaces any
     * earlier listener, so repeated calls do not stack handlers.
     */
    private fun enableCityFields() {
        ats_rule_departure_city?.isEnabled = true
        ats_rule_arrival_city?.isEnabled = true
        ats_rule_shipping_division?.isEnabled = true

        ats_rule_departure_city?.setOnClickListener { onDepartureCityClick(it) }
        ats_rule_arrival_city?.setOnClickListener { onArrivalCityClick(it) }
        ats_rule_shipping_division?.setOnClickListener { onShippingDivisionClick(it) }
    }

}
