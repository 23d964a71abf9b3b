/*
 * Shows the details of one order and lets the user act on it according to the order's state and
 * the user's authority. setupView reads the order number and authority from the arguments, builds
 * the services and lists, and calls loadOrder. On the normal path OrderDetailCallback then binds
 * the texts, stores saleItem, and sets the buttons and the price editor. Button handlers branch on
 * the order state and pass the work to OrderHelper or OrderService, with observer classes
 * receiving the answers. Static helpers take the fragment as their first argument, which lets
 * callbacks such as OrderDetailCallback drive it from outside. Requests that change the order set
 * hasChanged, which onStop reports through EventBus.
 */
package com.tallevia.etermclouds.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.bean.FlightPayRequest;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.order.adapter.OrderDetailFlightAdapter;
import com.tallevia.etermclouds.order.adapter.OrderDetailPassengersAdapter;
import com.tallevia.etermclouds.order.model.JourneyPriceRequest;
import com.tallevia.etermclouds.order.model.ManualHandlerResponse;
import com.tallevia.etermclouds.order.model.QtePriceResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import com.tallevia.etermclouds.order.model.SegmentVO;
import com.tallevia.etermclouds.order.view.JourneyPriceView;

import org.greenrobot.eventbus.EventBus;

import app.callback.ResultCallback;
import app.idcard.AesEcbUtils;
import event.EventMessage;
import order.OrderHelper;
import order.OrderService;
import app.passenger.DialogActionListener;
import app.passenger.DialogButtonListener;
import app.passenger.TicketUtil;
import app.prefs.AppPrefs;
import io.reactivex.Observable;
import schedulers.SchedulerProvider;
import app.di.AndroidUtils;
import app.di.CommonUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetailFragment extends BaseDrawerFragment {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.order_detail_layout)
    transient LinearLayout mOrderLayout;
    @BindView(R.id.order_number_tv)
    transient TextView mOrderNumber;
    @BindView(R.id.order_pnr_tv)
    transient TextView mOrderPnr;
    @BindView(R.id.order_status_tv)
    transient TextView mOrderStatus;
    @BindView(R.id.order_trip_tv)
    transient TextView mOrderTrip;
    @BindView(R.id.order_scheduled_time_tv)
    transient TextView mOrderScheduledTime;
    @BindView(R.id.order_ticket_number_layout)
    LinearLayout mOrderTicketNumberLayout;
    @BindView(R.id.order_ticket_number_tv)
    TextView mOrderTicketNumber;

    @BindView(R.id.order_detail_passenger_rv)
    transient RecyclerView mOrderDetailPassengerRv;
    @BindView(R.id.order_detail_flight_rv)
    transient RecyclerView mOrderDetailFlightRv;

    @BindView(R.id.order_detail_option_layout)
    transient LinearLayout mOrderOption;

    @BindView(R.id.order_detail_btn1)
    transient TextView mOptingBtn1;

    @BindView(R.id.order_detail_btn2)
    transient TextView mOptingBtn2;

    @BindView(R.id.order_detail_btn3)
    transient TextView mOptingBtn3;

    @BindView(R.id.order_detail_segments_layout)
    transient LinearLayout mSegmentLayout;

    @BindView(R.id.journey_price_view)
    JourneyPriceView mJourneyPriceView;
    @BindView(R.id.layout_9c)
    transient LinearLayout m9cLayoutl;
    @BindView(R.id.price_view)
    transient TextView mPriceView;
    @BindView(R.id.ticket_bottom_botton)
    transient TextView ticketBottom;
    @BindView(R.id.pay_type)
    TextView mSpayType;

    /**
     * Cast in setupView from getActivity(). setWindowAlpha, onDestroy, the dialogs and the popups
     * dereference it without a null check, so they need setupView to have run with a host
     * attached.
     */
    transient MainActivity activity;
    /**
     * Only ever assigned true, just before a request that changes the order. Once set, it stays
     * set for this fragment instance and is reported by every later onStop.
     */
    private transient boolean hasChanged;
    /**
     * Taken from the ORDER_NO argument and stays null without arguments. It is the key for every
     * load, reload and offer update.
     */
    transient String orderNo;

    /**
     * Holds the latest order from OrderDetailCallback and is null until the first load succeeds.
     * clickBtn2 and clickBtn3 read it without a null check.
     */
    transient SaleItemVO saleItem;
    private transient OrderDetailPassengersAdapter passengersAdapter;
    OrderService journeyService;
    private OrderHelper orderManager;

    /**
     * Recomputed by updateOrderOptions from isNineCFlight. It chooses between the m9cLayoutl pay
     * bar and the classic button rules, and it makes clickBtn1 query refund details instead of
     * acting on the state.
     */
    private transient boolean isNewFlow;

    /**
     * Read from USER_AUTH. A value of -100 sends loadOrder down the admin query. A value of 1
     * turns several state-changing buttons into journey dialogs. Only 0 or 1 lets the new-flow
     * buttons show.
     */
    private transient int userAuth;

    /**
     * Created once in setupView and shared by every refund popup that showOptionPopup builds.
     */
    private ResultCallback<String> popupAnchorCallback;

    /**
     * The values go into the arguments Bundle, so they survive fragment recreation. setupView
     * reads them back under the same two keys.
     */
    public static OrderDetailFragment newInstance(String orderNo, int userAuth) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_NO", orderNo);
        bundle.putInt("USER_AUTH", userAuth);
        OrderDetailFragment odt = new OrderDetailFragment();
        odt.setArguments(bundle);
        return odt;
    }

    /**
     * Only ticket_bottom_botton has a case. It opens the pay-mode popup anchored on that button
     * and dims the window to half opacity. The DetailPopupDismissListener is attached after the
     * popup is returned, so it runs on dismissal.
     */
    @OnClick({R.id.ticket_bottom_botton, R.id.pay_type})
    public void onViewClicked(View view) {

        int id = view.getId();

        switch (id) {
            case R.id.ticket_bottom_botton:

                PopupWindow popupWindow = TicketUtil.Companion.getInstance().showPayModePopup(activity, findView(R.id.ticket_bottom_botton), new DetailCallback(this, 2));
                setWindowAlpha(0.5f);
                popupWindow.setOnDismissListener(new DetailPopupDismissListener(this, 1));
                break;
        }
    }

    /*
     * 设置阴影
     */
    public void setWindowAlpha(float f) {

        // The alpha applies to the whole activity window and only takes effect once the attributes
        // are written back with setAttributes. FLAG_DIM_BEHIND is added on every call and this
        // method never clears it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * A null payType shows nothing. A pt of 1 selects the ticket_pay_zfb label, and any other
     * value selects ticket_pay_dft. The label fills the ticket_sury_pay format, and pt is passed
     * on to DialogButtonListener together with the dialog.
     */
    public static void showPayTypeDialog(OrderDetailFragment fragment, Integer payType) {
        if (payType == null) return;
        int pt = payType;
        CommonNormalDialogFragment commonNoemalDialogFragment = new CommonNormalDialogFragment();
        commonNoemalDialogFragment.setTitle(fragment.getString(R.string.dialog_title_tip));
        String ptStr = (pt == 1) ? fragment.getString(R.string.ticket_pay_zfb) : fragment.getString(R.string.ticket_pay_dft);

        commonNoemalDialogFragment.setMessage(String.format(fragment.getString(R.string.ticket_sury_pay), ptStr));
        commonNoemalDialogFragment.setRightButtonText(fragment.getString(R.string.i_know));
        commonNoemalDialogFragment.setLeftButtonText(fragment.getString(R.string.common_cancel));
        commonNoemalDialogFragment.setIsLeftRightButtonShow(true);
        //是否显示单个底部按钮
        commonNoemalDialogFragment.setIsBottomButtonShow(false);
        commonNoemalDialogFragment.setIOnDialogButtonClick(new DialogButtonListener(fragment, commonNoemalDialogFragment, pt));
        commonNoemalDialogFragment.show(fragment.activity.getSupportFragmentManager(), fragment.getTag());
    }

    public static void startPaymentRequest(OrderDetailFragment fragment, String message) {
        // The order is marked changed before OrderHelper.refundTicket runs for the current
        // orderNo, with OrderRemindObserver receiving the answer.
        fragment.hasChanged = true;
        fragment.orderManager.refundTicket(fragment.orderNo, new OrderRemindObserver(fragment));
    }

    /**
     * The left button only closes the dialog. The right button closes it, marks the order changed
     * and sends lccPay for the loaded order, so saleItem must be set. The pay type goes as text,
     * for example pt 1 becomes "1". AesEcbUtils.objectToMap turns the request into the call's map,
     * and RxHttpUtils.handleResult processes the response before PayResultObserver sees it.
     */
    public static void onPayDialogButtonClick(OrderDetailFragment fragment, CommonNormalDialogFragment dialog, int pt, View view) {
        int id = view.getId();
        if (id == R.id.common_normal_dialog_fragment_left_button) {
            dialog.dismiss();
        } else if (id == R.id.common_normal_dialog_fragment_right_button) {
            dialog.dismiss();
            fragment.hasChanged = true;

            FlightPayRequest flightPayRequest = CommonUtils.newRequest(FlightPayRequest.class);

            flightPayRequest.setOrderno(fragment.saleItem.getOrderNo());
            flightPayRequest.setPayType("" + pt);

            ApiService.api().lccPay(AesEcbUtils.objectToMap(flightPayRequest))
                    .compose(RxHttpUtils.handleResult())
                    .subscribe(new PayResultObserver(fragment));
        }
    }

    /**
     * A non-null mGets wins: the popup is built from mGets with 0 as the fourth argument.
     * Otherwise it uses mBackS with 1, even when mBackS is null. Both anchor on the ticket number
     * row and share popupAnchorCallback. The returned popup is dereferenced directly afterwards.
     */
    static void showOptionPopup(OrderDetailFragment orderDetailFragment, List mGets, List mBackS) {
        PopupWindow popupWindow = null;
        if (mGets != null) {
            popupWindow = orderDetailFragment.orderManager.createRefundPopup(mGets, null, orderDetailFragment.activity, 0, orderDetailFragment.mOrderTicketNumberLayout, orderDetailFragment.popupAnchorCallback);
        } else {
            popupWindow = orderDetailFragment.orderManager.createRefundPopup(null, mBackS, orderDetailFragment.activity, 1, orderDetailFragment.mOrderTicketNumberLayout, orderDetailFragment.popupAnchorCallback);
        }

        orderDetailFragment.setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new DetailPopupDismissListener(orderDetailFragment, 0));
    }

    static void requestRefundApplication(OrderDetailFragment context, SaleItemVO saleItem) {
        // The observer is built with the code "66" and this sale item, and showGetNoFailedDialog
        // delivers the dialog's outcome to it.
        OrderOptionResultObserver orderResultObserver = new OrderOptionResultObserver(context, "66", saleItem);
        context.orderManager.showGetNoFailedDialog(context.activity, saleItem, orderResultObserver);
    }

    /**
     * With no quote data, a success toast is shown on the application context and the order
     * reloads after the 500 ms delay of reloadOrderDelayed. Otherwise the quote opens a price
     * selection dialog, whose result DetailOptionObserver handles.
     */
    static void onQuotePriceResult(OrderDetailFragment context, BaseOperationResponse baseOperationResponse, SaleItemVO saleItemVO) {
        QtePriceResponse tyQuotePriceResponse = (QtePriceResponse) baseOperationResponse.getData();
        if (tyQuotePriceResponse == null) {
            Toast.makeText(WFXApplication.getInstance(), context.activity.getString(R.string.order_option_succeed),
                    Toast.LENGTH_LONG).show();
            context.reloadOrderDelayed(context.orderNo);
        } else {
            context.orderManager.showPriceSelectDialog(context.activity, saleItemVO, tyQuotePriceResponse, new DetailOptionObserver(context));
        }
    }

    static void requestVerification(OrderDetailFragment orderDetailFragment, String orderNo, String passengers) {
        // OrderService checks the journey for this order and passenger string, and
        // DetailTripReportObserver receives the result.
        orderDetailFragment.journeyService.checkJourney(orderNo, passengers, new DetailTripReportObserver(orderDetailFragment));
    }

    /**
     * Called after each load with the order's state. The "1" test reads saleItem's own ordState
     * while the "6" test reads saleStatus; OrderDetailCallback passes the same value for both. All
     * three buttons go through OrderHelper.updateVisibility before any branch sets them.
     */
    static void updateOrderOptions(OrderDetailFragment orderDetailFragment, String saleStatus) {

        // Nothing is touched until an order has been loaded, since isNineCFlight and the branches
        // below read saleItem.
        if (orderDetailFragment.saleItem == null) return;

        orderDetailFragment.isNewFlow = OrderHelper.getInstance().isNineCFlight(orderDetailFragment.saleItem);

        orderDetailFragment.mOrderOption.setVisibility(orderDetailFragment.isNewFlow ? View.GONE : View.VISIBLE);
        orderDetailFragment.m9cLayoutl.setVisibility(orderDetailFragment.isNewFlow ? View.VISIBLE : View.GONE);
        orderDetailFragment.orderManager.updateVisibility(orderDetailFragment.mOptingBtn1, orderDetailFragment.mOptingBtn2, orderDetailFragment.mOptingBtn3);
        if (!orderDetailFragment.isNewFlow) {
            // In the classic flow, OrderHelper picks the button texts and visibility from userAuth
            // and the state.
            orderDetailFragment.orderManager.updateOrderButtons(orderDetailFragment.activity, orderDetailFragment.userAuth, saleStatus,
                    orderDetailFragment.mOptingBtn1, orderDetailFragment.mOptingBtn2, orderDetailFragment.mOptingBtn3);
        } else if (orderDetailFragment.saleItem != null && "1".equals(orderDetailFragment.saleItem.getOrdState())) {
            // New flow in state "1" shows the bottom pay button and the total. For example, a par
            // value total of 1280 is displayed as ￥1280.
            orderDetailFragment.ticketBottom.setVisibility(View.VISIBLE);
            orderDetailFragment.mPriceView.setText(new StringBuilder().append("￥").append(orderDetailFragment.saleItem.getParValueTotal()).toString());
        } else {
            // New flow in any other state hides the pay bar again and reuses the three option
            // buttons instead.
            orderDetailFragment.m9cLayoutl.setVisibility(View.GONE);

            orderDetailFragment.orderManager.updateVisibility(orderDetailFragment.mOptingBtn1, orderDetailFragment.mOptingBtn2, orderDetailFragment.mOptingBtn3);
            // journey button for auth 0 and 1; refund and mail buttons only for state "6"
            boolean canOperate = orderDetailFragment.userAuth == 0 || orderDetailFragment.userAuth == 1;
            orderDetailFragment.mOptingBtn3.setText(orderDetailFragment.activity.getString(R.string.order_list_journey));
            orderDetailFragment.mOptingBtn3.setVisibility(canOperate ? View.VISIBLE : View.GONE);
            // In state "6" with userAuth 0, refund, mail and journey all show. With userAuth 2 all
            // three are hidden, even though their texts are set.
            if ("6".equals(saleStatus)) {
                orderDetailFragment.mOptingBtn1.setText(orderDetailFragment.activity.getString(R.string.order_detail_ord_state_application_for_refundable));
                orderDetailFragment.mOptingBtn1.setVisibility(canOperate ? View.VISIBLE : View.GONE);
                orderDetailFragment.mOptingBtn2.setText(orderDetailFragment.activity.getString(R.string.order_detail_ord_state_application_for_mail));
                orderDetailFragment.mOptingBtn2.setVisibility(canOperate ? View.VISIBLE : View.GONE);
            }
        }
        // Runs after every branch and replaces the earlier mOrderOption visibility. Special users
        // never see the option row, and all others see it, in the new flow as well.
        orderDetailFragment.mOrderOption.setVisibility(orderDetailFragment.orderManager.isSpecialUser() ? View.GONE : View.VISIBLE);

    }

    /**
     * The editor shows only when a user is stored, the loaded order's orderAuth is "0" and the
     * user's auth is not 2. For example, auth 1 with orderAuth "0" shows it, while auth 2 hides
     * it. orderAuth is read from the fragment's saleItem, not from saleItemVO, so saleItem must
     * already be assigned.
     */
    static void updateJourneyPrice(OrderDetailFragment orderDetailFragment, SaleItemVO saleItemVO) {
        final UserVO userVO = AppPrefs.getInstance().getUserInfo();
        if (userVO != null && "0".equals(orderDetailFragment.saleItem.getOrderAuth())
                && (userVO.getAuth() != 2)) {
            orderDetailFragment.mJourneyPriceView.setSaleItem(saleItemVO);
            orderDetailFragment.mJourneyPriceView.setVisibility(View.VISIBLE);
        } else {
            orderDetailFragment.mJourneyPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a two-button prompt whose handler, DialogActionListener, receives the fragment, the
     * passenger string and the dialog itself.
     */
    static void showSigningDialog(OrderDetailFragment orderDetailFragment, String passengers) {
        CommonNormalDialogFragment commonNoemalDialogFragment = new CommonNormalDialogFragment();
        commonNoemalDialogFragment.setTitle(orderDetailFragment.getString(R.string.dialog_title_tip));
        commonNoemalDialogFragment.setMessage(orderDetailFragment.getString(R.string.ticket_signing_hint));
        commonNoemalDialogFragment.setRightButtonText(orderDetailFragment.getString(R.string.ticket_signing_go));
        commonNoemalDialogFragment.setLeftButtonText(orderDetailFragment.getString(R.string.ticket_signing_close));

        commonNoemalDialogFragment.setIsLeftRightButtonShow(true);
        //是否显示单个底部按钮
        commonNoemalDialogFragment.setIsBottomButtonShow(false);
        commonNoemalDialogFragment.setIOnDialogButtonClick(new DialogActionListener(orderDetailFragment, passengers, commonNoemalDialogFragment));
        commonNoemalDialogFragment.show(orderDetailFragment.activity.getSupportFragmentManager(), orderDetailFragment.getTag());
    }

    /**
     * No dialog opens here. OrderService fetches the journey, and JourneyCallback displays it once
     * the response arrives.
     */
    private void showJourneyDialog(SaleItemVO saleItem) {
        journeyService.requestJourney(saleItem, new JourneyCallback(this));
    }

    /**
     * The fragment's order number overwrites whatever number the request held.
     * JourneyPriceObserver receives the same request object along with the fragment.
     */
    public static void requestOrderOffer(OrderDetailFragment orderDetailFragment, JourneyPriceRequest response) {
        response.setOrderNo(orderDetailFragment.orderNo);
        ApiService.api().updateOrderOffer(AesEcbUtils.objectToMap(response))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new JourneyPriceObserver(orderDetailFragment, response));
    }

    static void handleManualResponse(OrderDetailFragment context, ManualHandlerResponse manualHandlerResponse, SaleItemVO saleItem) {
        // The rules dialog is keyed by the order's own number, and DetailRefreshObserver handles
        // what it returns.
        context.orderManager.showRulesDialog(context.activity, manualHandlerResponse, saleItem.getOrderNo(), new DetailRefreshObserver(context));
    }

    /**
     * In the new flow, refund details are queried whatever the state. In the classic flow, state
     * "1" opens the journey and states "2" or "7" request state "5"; for example, ordState "7"
     * marks the order changed and moves it to "5". Other states do nothing, and a null state makes
     * the String switch throw NullPointerException.
     */
    @OnClick(R.id.order_detail_btn1)
    public void clickBtn1() {
        if (isNewFlow) {
            orderManager.queryRefundDetails(orderNo, new DetailOrderListObserver(this));
        } else {
            switch (saleItem.getOrdState()) {
                case "1":
                    showJourneyDialog(saleItem);
                    break;
                case "2":
                case "7":
                    hasChanged = true;
                    orderManager.updateOrderState(saleItem, "5", new OrderOptionSuccessObserver(this));
                    break;
            }
        }
    }

    /**
     * State "6" opens the mail address screen. It passes the PNR under the ORDER_NO key together
     * with the passenger string, and replaces the fragment in main_content. Any other state
     * reissues the order and marks it changed. The constant-first equals handles a null state
     * without throwing.
     */
    @OnClick(R.id.order_detail_btn2)
    void clickBtn2() {
        if ("6".equals(saleItem.getOrdState())) {
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_NO", saleItem.getPnr());
            bundle.putString("PASSENGERS", saleItem.getPassengers());
            Fragment fragment = new MailAddressFragment();
            fragment.setArguments(bundle);
            activity.replaceFragment(fragment, R.id.main_content, false);
        } else {
            hasChanged = true;
            orderManager.issueAgain(saleItem, new OrderOptionCompleteObserver(this));
        }
    }

    /**
     * States "3" to "6", "8" and "10" only open the journey. State "9" opens it for userAuth 1 and
     * otherwise requests manual review. State "1" queries the fare, and "2" or "7" go to
     * requestStatusAction. Unlisted states do nothing, and a null state makes the switch throw
     * NullPointerException.
     */
    @OnClick(R.id.order_detail_btn3)
    void clickBtn3() {
        switch (saleItem.getOrdState()) {
            case "3":
            case "4":
            case "5":
            case "6":
            case "8":
            case "10":
                showJourneyDialog(saleItem);
                break;
            case "9":
                if (userAuth == 1) {
                    showJourneyDialog(saleItem);
                } else {
                    hasChanged = true;
                    orderManager.manualReview(saleItem.getOrderNo(), new DetailManualHandlerObserver(this));
                }
                break;
            case "1":
                // The local reference keeps the clicked order for both the query and its observer,
                // even if a reload replaces saleItem before the fare arrives.
                SaleItemVO itemSale = saleItem;
                hasChanged = true;
                orderManager.queryFare(itemSale, new DetailSaleItemObserver(this, itemSale));
                break;
            case "2":
            case "7":
                requestStatusAction();
                break;
        }
    }

    /**
     * With userAuth 1 the journey opens and nothing changes. Any other authority marks the order
     * changed and requests state "6"; for example, auth 0 on an order in state "2" asks to move it
     * to "6".
     */
    private void requestStatusAction() {
        if (userAuth == 1) {
            showJourneyDialog(saleItem);
        } else {
            hasChanged = true;
            SaleItemVO itemSale = saleItem;
            orderManager.updateOrderState(itemSale, "6", new DetailStatusObserver(this, itemSale));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the FLAG_SECURE that setupView added, so the activity's other screens can be
        // captured again.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // tells the order list whether this order was changed: "0" changed, "1" unchanged
        EventBus.getDefault().post(new EventMessage<>(24, hasChanged ? "0" : "1"));
    }

    /**
     * Fills the header texts from the order, then rebuilds the segment views. Null text fields
     * concatenate as "null".
     */
    static void bindOrderDetail(OrderDetailFragment orderDetailFragment, SaleItemVO saleItem) {
        orderDetailFragment.mOrderLayout.setVisibility(View.VISIBLE); //订单详情整块信息
        String orderNumberText = orderDetailFragment.getString(R.string.order_detail_orderNo)
                + saleItem.getOrderNo();
        orderDetailFragment.mOrderNumber.setText(orderNumberText);

        String orderPnrText = orderDetailFragment.getString(R.string.order_detail_pnr) + saleItem.getPnr();
        orderDetailFragment.mOrderPnr.setText(orderPnrText);

        String orderTripText = orderDetailFragment.getString(R.string.order_detail_segments) + saleItem.getSegments();
        orderDetailFragment.mOrderTrip.setText(orderTripText);

        // Keeps the first 10 characters when the value has at least 10. For example, a
        // 19-character timestamp shows only its first 10, a shorter value shows whole, and null
        // appears as "null".
        String detrDateText = orderDetailFragment.getString(R.string.order_detail_bookdate) + (!TextUtils.isEmpty(saleItem.getBookDate()) && saleItem.getBookDate().length() >= 10 ? saleItem.getBookDate().substring(0, 10) : saleItem.getBookDate());
        orderDetailFragment.mOrderScheduledTime.setText(detrDateText);

        // The ticket number row is shown only in state "6", and a null or empty remark is shown as
        // an empty text.
        orderDetailFragment.mOrderTicketNumberLayout.setVisibility(TextUtils.equals(saleItem.getOrdState(), "6") ? View.VISIBLE : View.GONE);
        orderDetailFragment.mOrderTicketNumber.setText(TextUtils.isEmpty(saleItem.getRemark()) ? "" : saleItem.getRemark());

        // An empty state leaves the previous status text. Special users get the plain state text,
        // while others get a text that also depends on the context and userAuth.
        if (!TextUtils.isEmpty(saleItem.getOrdState())) {

            if (OrderHelper.getInstance().isSpecialUser()) {
                orderDetailFragment.mOrderStatus.setText(new StringBuilder().append(orderDetailFragment.getString(R.string.order_detail_ord_state)).append(
                        OrderHelper.getInstance().getOrderStateText(saleItem.getOrdState())).toString());
            } else {
                orderDetailFragment.mOrderStatus.setText(new StringBuilder().append(orderDetailFragment.getString(R.string.order_detail_ord_state))
                        .append(OrderHelper.getInstance().getOrderStateTextForDisplay(orderDetailFragment.getContext(), saleItem.getOrdState(), orderDetailFragment.userAuth)).toString());
            }
        }
        /* 旅客信息 */
        if (!AndroidUtils.isNullOrEmpty(saleItem.getPassengerVOList())) {
            // An empty passenger list skips the update, so rows from an earlier load stay visible.
            orderDetailFragment.passengersAdapter.notifyData(saleItem.getPassengerVOList());
        }
        List<SegmentVO> segmentListVO = saleItem.getSegmentVOList();
        // The layout is cleared first so a reload does not append a second set of flight views.
        orderDetailFragment.mSegmentLayout.removeAllViews();
        if (!AndroidUtils.isNullOrEmpty(segmentListVO)) {
            for (int i = 0, size = segmentListVO.size(); i < size; i++) {
                SegmentVO segmentVO = segmentListVO.get(i);
                orderDetailFragment.orderManager.addFlightView(orderDetailFragment.activity, orderDetailFragment.mSegmentLayout, segmentVO);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void setupView() {
        // Order matters here: services, callbacks and adapters must exist before loadOrder,
        // because its callbacks use orderManager, passengersAdapter and the bound views.
        super.setupView();
        activity = (MainActivity) getActivity();
        if (activity != null) {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the
            // order is shown. onDestroy clears it.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        mTitleBar.setTitle(getString(R.string.order_detail_title));
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        journeyService = OrderService.getInstance();
        this.orderManager = OrderHelper.getInstance();
        popupAnchorCallback = new DetailCallback(this, 0);
        this.mJourneyPriceView.setListener(new DetailCallback(this, 1));
        // Without arguments, orderNo stays null and userAuth keeps its default of 0, which is also
        // what getInt returns for a missing key.
        Bundle bundle = getArguments();
        if (null != bundle) {
            orderNo = bundle.getString("ORDER_NO");
            userAuth = bundle.getInt("USER_AUTH");
        }

        OrderDetailFlightAdapter flightAdapter = new OrderDetailFlightAdapter(activity);
        passengersAdapter = new OrderDetailPassengersAdapter(activity);
        AutoLinearLayoutManager layoutManager = new AutoLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        AutoLinearLayoutManager layoutManager2 = new AutoLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mOrderDetailFlightRv.setLayoutManager(layoutManager);
        this.mOrderDetailPassengerRv.setLayoutManager(layoutManager2);
        SimpleDividerLine dividerLine = new SimpleDividerLine(this.activity);
        SimpleDividerLine dividerLine2 = new SimpleDividerLine(this.activity);
        this.mOrderDetailFlightRv.addItemDecoration(dividerLine);
        this.mOrderDetailPassengerRv.addItemDecoration(dividerLine2);
        this.mOrderDetailPassengerRv.setAdapter(passengersAdapter);
        this.mOrderDetailFlightRv.setAdapter(flightAdapter);
        this.mOrderDetailFlightRv.setNestedScrollingEnabled(false);
        this.mOrderDetailPassengerRv.setNestedScrollingEnabled(false);

        loadOrder();
    }


    /**
     * Observable.timer emits on a computation thread, so observeOn moves onConfirm to the main
     * thread, 500 ms after the call.
     */
    final void reloadOrderDelayed(String orderNo) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Observable.timer(500L, unit).observeOn(SchedulerProvider.mainThread()).subscribe(new SaleItemActionListener(this, orderNo)::onConfirm);
    }

    final void queryOrderDetail(String orderNo) {
        // On success, OrderDetailCallback binds the result and refreshes the buttons.
        this.orderManager.getOrderDetail(orderNo,
                new OrderDetailCallback(this));
    }

    /**
     * A userAuth of -100 hides the option row and uses the admin query with SaleItemObserver.
     * Every other value goes through queryOrderDetail.
     */
    final void loadOrder() {
        if (-100 == userAuth) {
            this.mOrderOption.setVisibility(View.GONE);
            this.orderManager.queryOrderForAdmin(orderNo, new SaleItemObserver(this));
        } else {
            queryOrderDetail(orderNo);
        }
    }

    /**
     * Reloads at once through queryOrderDetail, unlike reloadOrderDelayed.
     */
    public static void reloadOrder(OrderDetailFragment context, String orderNo, Long time) {
        context.queryOrderDetail(orderNo);
    }

}
