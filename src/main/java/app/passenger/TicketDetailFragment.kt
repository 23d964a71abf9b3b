/*
 * Shows an air-ticket order screen whose mode comes from the LOADING_TYPE argument: type 1 lets
 * the user edit passengers and submit, type 2 offers payment, and type 3 links to the order
 * detail. setupView reads the arguments, sets the TicketDetailedModel flags and data, loads saved
 * passengers from AppPrefs under "_ticket_passenger", and builds the flight-detail popup ahead of
 * time. The model reports back through the CheckOrderLinstener callbacks, which replace this
 * fragment with a new instance in the next mode carrying ORDER_ID. An event bus message with code
 * 40 reloads the stored passenger list, and passenger deletions write the list back to the same
 * preference key.
 */
package app.passenger

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.TicketDetailBaseBinding
import app.di.AndroidUtils
import app.di.StringUtils
import event.EventMessage
import app.idcard.CommonUtils
import app.prefs.AppPrefs
import app.callback.ResultCallback
import app.ticket.adapter.PassengerListAdapter
import app.util.KeyboardUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.fragment.PopupDismissClickListener
import com.tallevia.etermclouds.chunqiu.bean.FareInfoVO
import com.tallevia.etermclouds.chunqiu.bean.FlightFaresRespone
import com.tallevia.etermclouds.chunqiu.bean.FlightsVO
import com.tallevia.etermclouds.chunqiu.bean.PassengerVO
import com.tallevia.etermclouds.chunqiu.bean.SegmentsVO
import com.tallevia.etermclouds.chunqiu.bean.TripInfosVO
import com.tallevia.etermclouds.chunqiu.model.TicketDetailedModel
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.widget.CommonListDialog
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment
import com.tallevia.etermclouds.main.MainActivity
import com.tallevia.etermclouds.order.OrderDetailFragment
import org.greenrobot.eventbus.Subscribe
import repository.TicketRepository

/**
 * Implements the model's order listener so the model can hand back order ids, payment URLs and
 * error hints; setupView passes this instance to initData.
 */
class TicketDetailFragment : BaseBindingFragment<TicketDetailBaseBinding, TicketDetailedModel>(), TicketDetailedModel.CheckOrderLinstener {

    /**
     * Set in onCreate by casting the host activity; the private setter keeps it read-only outside
     * the class.
     */
    var mainActivity: MainActivity? = null
        private set
    /**
     * Flight-detail popup built once in setupView and shown only by showPaymentPopup; its dismiss
     * listener restores the window alpha.
     */
    private var detailPopup: PopupWindow? = null
    /**
     * Screen mode: 1 is editable submit, 2 is pay, 3 is view order; 0 only when the fragment has
     * no arguments Bundle.
     */
    private var loadingType = 0
    /**
     * Read from TRIPINFO when loadingType is non-zero; passed into the model and reused when the
     * next-mode fragment is created.
     */
    private var tripInfo: TripInfosVO? = null
    /**
     * Read from FLIGHTFARE only when loadingType is not 1, so it stays null in edit mode.
     */
    private var flightFares: FlightFaresRespone? = null
    /**
     * Taken from ORDER_ID, which only onCheckOrder and onPayOrder put into the next fragment's
     * arguments; used by the order-detail link and by payOrder.
     */
    private var orderId: String? = null
    /**
     * Created in setupView by createGuardianDialog; its selections go to onGuardianSelected.
     */
    var guardianDialog: CommonListDialog? = null
    /**
     * Passenger whose guardian is being chosen; it is not assigned inside this class, and
     * onGuardianSelected does nothing while it is null.
     */
    var selectedPassenger: PassengerVO? = null

    companion object {

        /**
         * Value of loadingType when the fragment has no arguments Bundle.
         */
        const val DEFAULT_LOADING_TYPE = 0

        /**
         * Packs the mode, trip and fares (which may be null) into the arguments read by setupView;
         * ORDER_ID is not set here, so callers add it to the returned fragment's arguments
         * afterwards.
         */
        fun newInstance(loadingType: Int, tripInfosVO: TripInfosVO, respone: FlightFaresRespone?): TicketDetailFragment {
            val args = Bundle()
            val fragment = TicketDetailFragment()
            args.putInt("LOADING_TYPE", loadingType)
            args.putSerializable("TRIPINFO", tripInfosVO)
            args.putSerializable("FLIGHTFARE", respone)
            fragment.arguments = args
            return fragment
        }

    }

    override fun isShowTitleBar(): Boolean = true

    /**
     * Each fragment instance builds its own model with a fresh TicketRepository.
     */
    override fun createViewModel(): TicketDetailedModel = TicketDetailedModel(TicketRepository())

    /**
     * Public accessor to the base class's viewModel.
     */
    fun getModel(): TicketDetailedModel = viewModel

    override fun getLayoutRes(): Int = R.layout.fragment_ticket_dataild

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later calls use safe calls on mainActivity, but this cast throws for any host that is
        // not a MainActivity.
        mainActivity = activity as MainActivity
        // ORDER_ID is present only when this instance was created by onCheckOrder or onPayOrder.
        orderId = arguments?.getString("ORDER_ID")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus at the end of setupView, so event() keeps receiving messages
        // until the fragment is destroyed, not just until its view goes away.
        unregisterEventBus()
    }

    override fun setupView() {
        mainActivity?.apply {
            // Pans the window instead of resizing it when the soft keyboard opens.
            window?.apply { setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) }
        }
        binding.ticketDetailed = viewModel
        // With a Bundle but no stored LOADING_TYPE, the default is 1, the editable mode; only a
        // missing Bundle gives 0.
        loadingType = if (arguments == null) DEFAULT_LOADING_TYPE else arguments!!.getInt("LOADING_TYPE", 1);
        if (loadingType != DEFAULT_LOADING_TYPE) {
            tripInfo = arguments?.getSerializable("TRIPINFO") as TripInfosVO
        }
        // Edit mode shows the detail and hides the payment section; flightFares is not read here
        // and stays null.
        if (1 == loadingType) {
            viewModel.mIsEditable.set(true)
            viewModel.mIsShowDetailed.set(true)
            viewModel.mIsShowPaymentMabe.set(false)
        } else {
            // Modes other than 1 start with regulations marked as checked, and onRegulationsClick
            // will not toggle the mark in those modes.
            viewModel.mIsCheckRegulations.set(true)
            if (3 == loadingType) {
                viewModel.mIsShowPaymentMabe.set(true)
                viewModel.mIsShowDetailed.set(true)
                // Mode 3 labels the bottom button for viewing orders and other modes label it for
                // paying, matching the branches in onBottomButtonClick.
                binding.timeText.text = getString(R.string.ticket_view_orders)
            } else {
                viewModel.mIsShowDetailed.set(true)
                binding.timeText.text = getString(R.string.ticket_go_pay_money)
            }
            viewModel.mIsEditable.set(false)
            flightFares = arguments?.getSerializable("FLIGHTFARE") as FlightFaresRespone
        }
        tripInfo?.let {
            // initData runs only when a trip was read, and receives this fragment as the listener
            // for the later onCheckOrder, onPayOrder and onPostString calls.
            binding.ticketDetailed?.initData(it, flightFares, this)
        }
        mTitleBar.setTitle(getString(R.string.white_ticket_detailed))
        // Tap handlers are bound by view here; for example, tapping seatText opens
        // PassengerEditFragment and tapping priceText shows the flight-detail popup.
        binding.timeText.setOnClickListener { onBottomButtonClick(it) }
        binding.seatText.setOnClickListener { openTimeDetail(it) }
        binding.priceText.setOnClickListener { showPaymentPopup(it) }
        binding.rootLayout.setOnClickListener { showFareInfoPopup(it) }
        binding.totalText.setOnClickListener { onDetailToggleClick(it) }
        binding.divider.setOnClickListener { onDividerClick(it) }
        binding.detailLayout.setOnClickListener { onRegulationsClick(it) }

        // Passengers saved under "_ticket_passenger" replace the model's list; when nothing is
        // saved, the list ends up empty.
        var passengers = ArrayList<PassengerVO>()
        if (AppPrefs.getInstance().getPassengers("_ticket_passenger") != null) {
            passengers = AppPrefs.getInstance().getPassengers("_ticket_passenger");
        }
        //设置乘机人
        if (!AndroidUtils.isNullOrEmpty(viewModel?.mTicketPassenger)) {
            viewModel?.mTicketPassenger?.clear()
        }
        viewModel?.mTicketPassenger?.addAll(passengers)
        //刷新乘机人信息
        viewModel?.changPassengerInfo()
        //设置价格明细
        viewModel?.changFareView()
        binding.passengerList.layoutManager = LinearLayoutManager(mainActivity)
        // The adapter reads the editable flag once, at creation, so it matches the mode set above;
        // no adapter is set if mainActivity is null.
        binding.passengerList.adapter = mainActivity?.run {
            PassengerListAdapter(PassengerItemListener(this, this@TicketDetailFragment),
                    this@TicketDetailFragment.viewModel.mIsEditable.get(), this)
        }
        val layoutInflater = LayoutInflater.from(mainActivity)
        // Popup content is inflated once; addTransferViews and the code below fill it before it is
        // ever shown.
        val popW = layoutInflater.inflate(R.layout.popu_ticket_detailed, null);
        val dm = DisplayMetrics()
        mainActivity?.windowManager?.defaultDisplay?.getMetrics(dm)
        var mDetailed: PopupWindow? = null
        // More than two segments cap the popup at half the screen height, for example 960 px on a
        // 1920 px screen; otherwise the popup wraps its content.
        if (!AndroidUtils.isNullOrEmpty(viewModel?.mSegments)) {
            if ((viewModel?.mSegments?.size ?: 0) > 2) {
                val multiHeight = dm.heightPixels
                mDetailed = PopupWindow(popW, ViewGroup.LayoutParams.MATCH_PARENT, multiHeight / 2)
            }
        }
        if (null == mDetailed) {
            mDetailed = PopupWindow(popW, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Focusable and outside-touchable together let a tap outside close the popup, which fires
        // the dismiss listener that restores alpha.
        mDetailed.isOutsideTouchable = true
        mDetailed.isFocusable = true
        detailPopup = mDetailed
        // Index 0 of flights is the outbound trip and index 1 the return; each one gets a transfer
        // row per segment.
        if (!AndroidUtils.isNullOrEmpty(tripInfo?.flights)) {
            //去程
            val goFlight = tripInfo?.flights?.getOrNull(0)
            goFlight?.let {
                addTransferViews(it, popW, false)
            }
            //返程
            if ((tripInfo?.flights?.size ?: 0) > 1) {
                val returnFlight = tripInfo?.flights?.getOrNull(1)
                returnFlight?.let {
                    addTransferViews(it, popW, true)
                }
            }
        }
        // A one-way trip shows the back image and hides the trip-type label.
        if ((tripInfo?.flights?.size ?: 0) == 1) {
            popW.findViewById<ImageView>(R.id.tv_ticket_back_img).visibility = View.VISIBLE
            popW.findViewById<TextView>(R.id.tv_ticket_type).visibility = View.GONE
        }
        if ((tripInfo?.flights?.size ?: 0) >= 1) {
            val goFlight = tripInfo?.flights?.get(0)
            popW.findViewById<TextView>(R.id.takeoffdate).text = buildTakeoffInfo(goFlight)
            popW.findViewById<TextView>(R.id.gotime).text = goFlight?.flyTime
        }
        // The return block is shown only when a second flight exists.
        if ((tripInfo?.flights?.size ?: 0) >= 2) {
            popW.findViewById<LinearLayout>(R.id.ticket_layot_return).visibility = View.VISIBLE
            val goReturn = tripInfo?.flights?.get(1)
            popW.findViewById<TextView>(R.id.r_takeoffdate).text = buildTakeoffInfo(goReturn)
            popW.findViewById<TextView>(R.id.returntime).text = goReturn?.flyTime
        }
        detailPopup?.setOnDismissListener { restoreWindowAlphaOnDismiss() }
        // Registered after the view and model are set up so event() can update them; unregistered
        // in onDestroy.
        registerEventBus()
        createGuardianDialog()
    }

    @Subscribe
    fun event(eventMessage: EventMessage<*>?) {
        // Code 40 reloads passengers from preferences, then recomputes fares and guardian counts;
        // other codes and null messages are ignored.
        if (eventMessage != null && (eventMessage.code == 40)) {
            var passengerlist = ArrayList<PassengerVO>();
            if (AppPrefs.getInstance().getPassengers("_ticket_passenger") != null) {
                passengerlist = AppPrefs.getInstance().getPassengers("_ticket_passenger");
            }
            // Here the list is cleared unconditionally and refilled from storage, or left empty if
            // nothing is stored.
            this.viewModel?.mTicketPassenger?.clear()
            this.viewModel?.mTicketPassenger?.addAll(passengerlist)
            this.viewModel?.changFareView()
            this.viewModel?.changeGuardianNum()
        }
    }

    /**
     * 删除乘机人确认弹框
     */
    fun showDeletePassengerDialog(passengerVO: PassengerVO) {
        // Two-button confirmation: the right button attempts the delete through
        // onDeletePassengerClick and the left one only closes; nothing is shown if mainActivity is
        // null.
        val dialogFragment = CommonNormalDialogFragment()
        dialogFragment.setTitle(getString(R.string.dialog_title_tip))
        dialogFragment.setMessage(getString(R.string.white_ticket_delete_passenger_hint))
        dialogFragment.setRightButtonText(getString(R.string.i_know))
        dialogFragment.setLeftButtonText(getString(R.string.common_cancel))
        dialogFragment.setIsLeftRightButtonShow(true)
        //设置只有两个按钮，不也显示底部按钮
        dialogFragment.setIsBottomButtonShow(false)
        dialogFragment.setIOnDialogButtonClick { view -> onDeletePassengerClick(passengerVO, dialogFragment, view) }
        val manager: FragmentManager? = mainActivity?.supportFragmentManager
        manager?.let { dialogFragment.show(it, tag) }
    }

    /**
     * 删除乘机人
     */
    fun onDeletePassengerClick(passengerVO: PassengerVO, dialogFragment: CommonNormalDialogFragment, view: View) {
        when (view.id) {
            R.id.common_normal_dialog_fragment_right_button -> {
                var isError = false
                // An adult (type "ADT") whose guardianNumber is non-zero cannot be removed: for
                // example, 2 blocks deletion and shows the toast, while 0 allows it.
                if ("ADT" == passengerVO.type && passengerVO.guardianNumber != 0) {
                    CommonUtils.showToast(mainActivity, getString(R.string.white_ticket_delete_passenger_hint_error))
                    isError = true
                }
                // 删除选中的乘机人信息
                if (!isError) {
                    // Guardian numbers are recalculated after removal, then the remaining list is
                    // copied and saved under the same key that setupView and event() read.
                    viewModel.mTicketPassenger.remove(passengerVO)
                    viewModel.changeGuardianNum()
                    val passengerlist = ArrayList<PassengerVO>();
                    passengerlist.addAll(viewModel.mTicketPassenger)
                    AppPrefs.getInstance().setPassengers(passengerlist, "_ticket_passenger")
                }
                // The dialog closes whether or not the deletion happened.
                dialogFragment.dismiss();
            }
            else -> {
                dialogFragment.dismiss();
            }
        }
    }

    /**
     * 显示或者隐藏详情
     */
    private fun onDetailToggleClick(view: View) {
        KeyboardUtils.hideKeyboard(mainActivity)
        // Shows or hides the info panel and the divider overlay together, so tapping either
        // totalText or the divider flips the same state.
        if (binding.infoLayout.visibility == View.GONE) {
            binding.infoLayout.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.infoLayout.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * 点击遮罩时显示或者隐藏详情
     */
    private fun onDividerClick(view: View) {
        // Same toggle as onDetailToggleClick, but without hiding the keyboard.
        if (binding.infoLayout.visibility == View.GONE) {
            binding.infoLayout.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.infoLayout.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * 创建陪护人Dialog
     */
    fun createGuardianDialog() {
        // Built once in setupView with no items added here; the chosen item is passed to
        // onGuardianSelected.
        val dialog = CommonListDialog(mainActivity) { item -> onGuardianSelected(item) }
        dialog.setFullParentWidth(true)
        dialog.setTitle(getString(R.string.ticket_guardian_selection))
        dialog.isShowCompleteButton(true)
        dialog.setCanceledOnTouchOutside(true)
        this.guardianDialog = dialog
    }

    /**
     * 底部按钮点击
     */
    private fun onBottomButtonClick(v: View) {
        KeyboardUtils.hideKeyboard(mainActivity)
        // The mode picks the action: 1 submits through checkOrder, whose result comes back in
        // onCheckOrder or onPayOrder; 2 opens the pay-mode popup; 3 opens the order detail for
        // orderId.
        when (loadingType) {
            //立即申请
            1 -> viewModel.checkOrder()
            //去支付
            2 -> {
                val payPopup = mainActivity?.let {
                    val anchor: View = findView(R.id.ticket_bottom_botton)
                    // The chosen pay type is passed to showPayTypeDialog for confirmation.
                    TicketUtil.getInstance().showPayModePopup(it, anchor, ResultCallback { payType -> showPayTypeDialog(payType) })
                }
                // Dims the window while the pay popup is open; dismissing it restores full alpha.
                setWindowAlpha(0.5f)
                payPopup?.setOnDismissListener { restoreWindowAlphaOnDismiss() }
            }
            //查看订单
            3 -> {
                //去订单详情
                val mUserAuth = AppPrefs.getInstance().userInfo
                // Opens OrderDetailFragment with this screen's orderId and the auth value of the
                // saved user info.
                mainActivity?.replaceFragment(OrderDetailFragment.newInstance(orderId, mUserAuth.auth), R.id.main_content, false)
            }
        }
    }

    /**
     * 显示航班详情弹框
     */
    private fun showPaymentPopup(v: View) {
        KeyboardUtils.hideKeyboard(mainActivity)
        // Shows the popup only if it was built and is not already open, so repeated taps do not
        // stack; it is anchored to the fragment's root view at bottom center.
        val detailedPop = detailPopup
        if ((detailedPop != null) && !detailedPop.isShowing) {
            setWindowAlpha(0.3f)
            detailPopup?.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * 显示退改签
     */
    private fun showFareInfoPopup(v: View) {
        KeyboardUtils.hideKeyboard(mainActivity)
        // Opening the regulations marks them as checked.
        viewModel.mIsCheckRegulations.set(true)
        val layoutInflater = LayoutInflater.from(mainActivity)
        val popW = layoutInflater.inflate(R.layout.popu_ticket_change, null);
        val infoTextView = popW.findViewById<View>(R.id.ticket_info) as TextView
        // 按航段拼接行李、改期、转签、更名和退票说明
        val fareInfoList: List<FareInfoVO?> = viewModel.fareInfoList
        val segments: List<SegmentsVO> = viewModel.mSegments
        val buffer = StringBuffer()
        // With no segments, the text view keeps its layout text.
        if (!AndroidUtils.isNullOrEmpty(segments)) {
            if (!AndroidUtils.isNullOrEmpty(fareInfoList)) {
                fareInfoList.forEachIndexed { index, fareInfo: FareInfoVO? ->
                    if (index < segments.size) {
                        buffer.append("\n")
                        buffer.append(segments[index].takeoffStn + "—" + segments[index].arriveStn)
                        buffer.append("\n")
                    }
                    if (fareInfo == null) {
                        buffer.append(infoTextView.context.getString(R.string.white_ticket_not_description))
                        buffer.append("\n")
                    } else {
                        var hasDescription = false
                        if (!StringUtils.isEmpty(fareInfo.bagDescription)) {
                            buffer.append(infoTextView.context.getString(R.string.ticket_luggage_description))
                            buffer.append("\n")
                            buffer.append(fareInfo.bagDescription)
                            hasDescription = true
                        }
                        if (!StringUtils.isEmpty(fareInfo.changeDescription)) {
                            buffer.append("\n")
                            buffer.append(infoTextView.context.getString(R.string.ticket_change_description))
                            buffer.append("\n")
                            buffer.append(fareInfo.changeDescription)
                            hasDescription = true
                        }
                        if (!StringUtils.isEmpty(fareInfo.memoDescription)) {
                            buffer.append("\n")
                            buffer.append(infoTextView.context.getString(R.string.ticket_connecting_description))
                            buffer.append("\n")
                            buffer.append(fareInfo.memoDescription)
                            hasDescription = true
                        }
                        if (!StringUtils.isEmpty(fareInfo.nameDescription)) {
                            buffer.append("\n")
                            buffer.append(infoTextView.context.getString(R.string.ticket_name_description))
                            buffer.append("\n")
                            buffer.append(fareInfo.nameDescription)
                            hasDescription = true
                        }
                        if (!StringUtils.isEmpty(fareInfo.returnDescription)) {
                            buffer.append("\n")
                            buffer.append(infoTextView.context.getString(R.string.ticket_to_refund_description))
                            buffer.append("\n")
                            buffer.append(fareInfo.returnDescription)
                            buffer.append("\n")
                            hasDescription = true
                        }
                        if (!hasDescription) {
                            buffer.append(infoTextView.context.getString(R.string.white_ticket_not_description))
                            buffer.append("\n")
                        }
                    }
                }
            } else {
                // Without fare data, each segment writes its city pair followed by the
                // no-description text, and a single newline is added after the loop.
                for (segment in segments) {
                    buffer.append(segment.takeoffCity + "—" + segment.arriveCity)
                    buffer.append(infoTextView.context.getString(R.string.white_ticket_not_description))
                }
                buffer.append("\n")
            }
            infoTextView.text = buffer.toString()
        }
        // A new popup is built on every tap, with a transparent background; both the root view and
        // the text view get a PopupDismissClickListener, each with its own second argument.
        val mPopup = PopupWindow(popW, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopup.setBackgroundDrawable(ColorDrawable(0))
        mPopup.isFocusable = true
        mPopup.isOutsideTouchable = true
        popW.setOnClickListener(PopupDismissClickListener(mPopup, 1))
        infoTextView.setOnClickListener(PopupDismissClickListener(mPopup, 2))
        // Centered relative to priceText and shifted by 100 px on both axes.
        mPopup.showAtLocation(binding.priceText, Gravity.CENTER, 100, 100)
    }

    /**
     * 打开时间显示操作
     */
    private fun openTimeDetail(v: View) {
        KeyboardUtils.hideKeyboard(mainActivity)
        // Passes null and the model's takeoff date to PassengerEditFragment.
        mainActivity?.replaceFragment(PassengerEditFragment.newInstance(null, viewModel.mTakeoffDate), R.id.main_content, false)
    }

    /**
     * Called after checkOrder succeeds: replaces this screen with a mode-2 instance for the same
     * trip, the model's current fares and the new order id.
     */
    override fun onCheckOrder(orderId: String) {
        tripInfo?.let {
            var fragment = newInstance(2, it, viewModel.flightFares)
            // ORDER_ID is added after newInstance so the new fragment's onCreate can read it.
            fragment.arguments?.putString("ORDER_ID", orderId)
            mainActivity?.replaceFragment(fragment, R.id.main_content, true)
        }
    }

    /**
     * A non-empty url asks the user to proceed through DialogActionListener with that url; an
     * empty url opens a mode-3 instance showing the order.
     */
    override fun onPayOrder(orderId: String, url: String) {
        if (!TextUtils.isEmpty(url)) {
            //去支付
            if (!TextUtils.isEmpty(url)) {
                val dialogFragment = CommonNormalDialogFragment()
                dialogFragment.setTitle(getString(R.string.dialog_title_tip))
                dialogFragment.setMessage(getString(R.string.ticket_signing_hint))
                dialogFragment.setRightButtonText(getString(R.string.ticket_signing_go))
                dialogFragment.setLeftButtonText(getString(R.string.ticket_signing_close))
                dialogFragment.setIsLeftRightButtonShow(true)
                dialogFragment.setIsBottomButtonShow(false)
                dialogFragment.setIOnDialogButtonClick(DialogActionListener(this, url, dialogFragment))
                val manager: FragmentManager? = mainActivity?.supportFragmentManager
                manager?.let { dialogFragment.show(it, tag) }
            }
        } else {
            //打开订单
            tripInfo?.let {
                var fragment = newInstance(3, it, viewModel.flightFares)
                fragment.arguments?.putString("ORDER_ID", orderId)
                mainActivity?.replaceFragment(fragment, R.id.main_content, true)
            }
        }
    }

    override fun onPostString(hint: String) {
        // Inserts the model's hint into the passenger-type error format.
        val errorInfo = String.format(getString(R.string.ticket_passagert_type_error), hint)
        CommonUtils.showToast(mainActivity, errorInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the pay and view-order modes call resetLayout when the view is torn down.
        if (loadingType == 2 || loadingType == 3) {
            mainActivity?.resetLayout()
        }
    }

    /**
     * A chosen item sets guardianId from its typeId, which must be non-null or !! throws, and
     * guardianName from its type; a null item resets them to 0 and an empty name. Either way, the
     * passenger is then passed to savaSaveSelectPassenger.
     */
    private fun onGuardianSelected(data: CommonListDialog.TypeItem?) {
        selectedPassenger?.apply {
            if (data != null) {
                this.guardianId = data.typeId?.toLong()!!
                selectedPassenger?.guardianName = data.type
            } else {
                this.guardianId = 0L
                selectedPassenger?.guardianName = ""
            }
            this@TicketDetailFragment.viewModel.savaSaveSelectPassenger(selectedPassenger)
        }
    }

    private fun onRegulationsClick(v: View) {
        // Only edit mode lets the user toggle the regulations check.
        if (1 == loadingType) {
            viewModel.mIsCheckRegulations.set(!viewModel.mIsCheckRegulations.get())
        }
    }

    /**
     * 弹框消失时恢复窗口透明度
     */
    private fun restoreWindowAlphaOnDismiss() {
        // Used by both the flight-detail popup and the pay popup.
        setWindowAlpha(1.0f)
    }

    private fun showPayTypeDialog(type: Int) {
        val dialogFragment = CommonNormalDialogFragment()
        dialogFragment.setTitle(getString(R.string.dialog_title_tip))
        val tip_pay_mode: String
        // Type 1 selects one pay-mode label and any other value selects the other; the label is
        // inserted into the confirmation message.
        if (type == 1) {
            tip_pay_mode = getString(R.string.ticket_pay_zfb)
        } else {
            tip_pay_mode = getString(R.string.ticket_pay_dft)
        }
        val hint = getString(R.string.ticket_sury_pay)
        val sureHint = String.format(hint, tip_pay_mode);
        dialogFragment.setMessage(sureHint)
        dialogFragment.setRightButtonText(getString(R.string.i_know))
        dialogFragment.setLeftButtonText(getString(R.string.common_cancel))
        dialogFragment.setIsLeftRightButtonShow(true)
        dialogFragment.setIsBottomButtonShow(false)
        dialogFragment.setIOnDialogButtonClick { view -> confirmPayOrder(type, dialogFragment, view) }
        val manager: FragmentManager? = mainActivity?.supportFragmentManager
        manager?.let { dialogFragment.show(it, tag) }
    }

    fun confirmPayOrder(type: Int, dialogFragment: CommonNormalDialogFragment, v: View) {
        when (v.id) {
            R.id.common_normal_dialog_fragment_right_button -> {
                // The right button pays orderId with the chosen type; any other button only closes
                // the dialog.
                viewModel.payOrder(orderId, type)
                dialogFragment.dismiss();
            }
            else -> {
                dialogFragment.dismiss();
            }
        }
    }

    private fun setWindowAlpha(alpha: Float) {
        // Writes alpha into the activity window's attributes: 1.0 is opaque, while 0.3 and 0.5 dim
        // the screen behind popups; nothing changes without an activity.
        val lp = mainActivity?.window?.attributes
        lp?.alpha = alpha
        mainActivity?.window?.attributes = lp
    }

    /**
     * 添加各航段的中转视图
     */
    private fun addTransferViews(flights: FlightsVO, pop: View, returnTrip: Boolean) {
        // One transfer row per segment; the transfer marker shows on every row except the last, so
        // 3 segments show it on indexes 0 and 1.
        if (!AndroidUtils.isNullOrEmpty(flights.segments)) {
            flights.segments!!.forEachIndexed { index, segmentsVO: SegmentsVO ->
                val layoutInflater = LayoutInflater.from(mainActivity)
                val popw = layoutInflater.inflate(R.layout.popu_ticket_transfer, null);
                popw.findViewById<TextView>(R.id.takeofftime).text = segmentsVO.takeoffTime
                popw.findViewById<TextView>(R.id.arrivetime).text = segmentsVO.arriveTime
                popw.findViewById<TextView>(R.id.arrivedate).text = segmentsVO.arriveDate
                popw.findViewById<TextView>(R.id.takeocity).text = segmentsVO.takeoffCity
                popw.findViewById<TextView>(R.id.arrivecity).text = segmentsVO.arriveCity
                popw.findViewById<TextView>(R.id.fly_time).text = segmentsVO.flyTime
                // Flight number is a fixed string resource followed by the airline code and flight
                // number.
                popw.findViewById<TextView>(R.id.flight_no).text = getString(R.string.ticket_9c) + segmentsVO.airlineCode + segmentsVO.flightNo
                val showView = popw.findViewById<LinearLayout>(R.id.show_transfer)
                showView?.visibility = if ((flights.segments?.size ?: 0) - 1 > index) View.VISIBLE else View.GONE
                if (returnTrip) {
                    // Return rows go into the return container, and outbound rows into the
                    // outbound container.
                    pop.findViewById<LinearLayout>(R.id.tikcet_return_info).addView(popw)
                } else {
                    pop.findViewById<LinearLayout>(R.id.ticket_go_info)?.apply { addView(popw) }
                }
            }
        }
    }

    /**
     * 构建出发信息
     */
    private fun buildTakeoffInfo(tripInfo: FlightsVO?): String {
        // Returns an empty string when there are no segments; otherwise it joins the first
        // segment's date, weekday and takeoff city with the last segment's arrival city, so a
        // multi-leg flight reads as one route.
        if ((tripInfo?.segments?.size ?: 0) < 1) return ""
        return StringBuilder("")
                .apply {
                    append(tripInfo?.segments?.get(0)?.takeoffDate).append("\t\t")
                    append(TicketUtil.getWeekdayName(tripInfo?.segments?.get(0)?.takeoffDate)).append("\t\t")
                    append(tripInfo?.segments?.get(0)?.takeoffCity).append(" — ")
                    append(tripInfo?.segments?.get((tripInfo.segments?.size ?: 0) - 1)?.arriveCity)
                }.toString()
    }

}
