/*
 * Shows a paged, searchable list of orders and routes the actions chosen on list rows to order
 * operations. setupView reads the search text, state filter and user permission from the fragment
 * arguments and builds an adapter over orderList. It also wires the refresh layout, search box and
 * popups to small callback objects that hand the fragment back to the static methods here. A load
 * goes through loadOrders, which sends startDate, endDate, searchContent, orderState and
 * currentPage as the request. onOrderListLoaded then merges the response into orderList, replacing
 * it on page 1 and appending on later pages. An event-bus message of type 24 with content "0"
 * resets the list to page 1 and reloads.
 */
package com.tallevia.etermclouds.order;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.order.adapter.OrderListAdapter;
import com.tallevia.etermclouds.order.model.ManualHandlerResponse;
import com.tallevia.etermclouds.order.model.QtePriceResponse;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import com.tallevia.etermclouds.order.model.SegmentVO;
import com.tallevia.etermclouds.order.model.TYOrderListReprotModel;
import com.tallevia.etermclouds.order.model.TYOrderListRequestModel;

import app.callback.ResultCallback;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import input.EditorActionHandler;
import event.EventMessage;
import app.idcard.AesEcbUtils;
import order.OrderHelper;
import order.OrderService;
import app.passenger.FragmentClickListener;
import app.ticket.adapter.ResetClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.KeyboardUtils;
import app.util.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表界面
 */
public class OrderFragment extends BaseFragment {
    /**
     * 默认状态
     */
    public static final int DEFAULT_STATE = 0;
    
    /**
     * 开始日期
     */
    String startDate;
    
    /**
     * 结束日期
     */
    String endDate;
    
    /**
     * 搜索内容
     */
    String searchContent;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_scan_iv)
    ImageView mBackImageView;

    @BindView(R.id.home_more_iv)
    ImageView mSearchImageView;
    
    @BindView(R.id.home_search_et)
    EditText mSearchOrder;
    
    @BindView(R.id.order_list_rv)
    RecyclerView mOrderListView;

    @BindView(R.id.order_linear_layout_bg)
    LinearLayout orderLinearLayout;
    /**
     * 订单列表页面半透明背景
     */
    @BindView(R.id.order_background_view)
    View mBackgrounders;

    /**
     * This is sent as the state filter with every list request; it stays null when the fragment
     * has no arguments.
     */
    private String orderState;
    MainActivity mainActivity;
    private PopupWindow popupWindow;
    OrderService orderService;
    boolean isRefreshing;
    /**
     * The page number starts at 1; page 1 makes a loaded result replace the list instead of being
     * appended to it.
     */
    private int currentPage = 1;
    /**
     * The adapter receives this same list instance, so each change to it is followed by setOrders
     * or notifyDataSetChanged.
     */
    private List<SaleItemVO> orderList;
    private OrderListAdapter orderAdapter;
    private OrderHelper orderViewHelper;
    private ResultCallback<String> popupCallback;
    /**
     * It is set by the REFUND_TICKET action and read by requestRefund, so a refund uses the order
     * number from the last REFUND_TICKET row.
     */
    private String refundOrderNo;

    /**
     * It is passed to the list adapter and to the detail fragment, and stays 0 when the fragment
     * has no arguments.
     */
    private int userAuth = 0;

    public OrderFragment() {
        super();
    }

    /**
     * 构造订单列表fragment
     * @param searchContent 搜索内容
     * @param orderState 订单状态
     * @param userAuth 用户权限
     * @return OrderFragment对象
     */
    public static OrderFragment newInstance(String searchContent, String orderState, int userAuth) {
    	
        // These keys must match the ones setupView reads back.
        Bundle args = new Bundle();
        args.putString("SEARCH_CONTENT", searchContent);
        args.putString("ORDER_STATE", orderState);
        args.putInt("USER_AUTH", userAuth);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected void setupView() {
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) this.getActivity();
        Bundle args = getArguments();
        // Without arguments, searchContent stays null until the empty check below replaces it with
        // "".
        if (args != null) {
        	searchContent = args.getString("SEARCH_CONTENT");
        	orderState = args.getString("ORDER_STATE");
        	userAuth = args.getInt("USER_AUTH");
            mSearchOrder.setText(searchContent);
        }
        mBackImageView.setVisibility(View.VISIBLE);
        orderService = OrderService.getInstance();
        orderViewHelper = OrderHelper.getInstance();
        startDate = "";
        endDate = "";
        //初始化列表
        orderList = new ArrayList<>();
        // The adapter is built over the orderList instance created on the line above, so later
        // clears and appends on that list are what it shows.
        orderAdapter = new OrderListAdapter(orderList, mainActivity, userAuth);
        mOrderListView.setAdapter(orderAdapter);
        mOrderListView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        //列表内按钮的点击回调处理
        orderAdapter.setListener(new OrderFragmentCallbacks(this, 3));
        
        // The Done action is set so that onSearchEditorAction sees IME_ACTION_DONE and reloads
        // when the user presses enter.
        mSearchOrder.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mSearchOrder.setInputType(InputType.TYPE_CLASS_TEXT);
        //搜索框点击回车的回调处理
        mSearchOrder.setOnEditorActionListener(new EditorActionHandler(this));
        //搜索框文本框的回调处理
        mSearchOrder.addTextChangedListener(new SearchTextWatcher(this));
        //初始化刷新界面
        OrderHelper.setupRefreshLayout(refreshLayout);
        
        // Load-more is switched off here, so the load-more listener registered below does not fire
        // from scrolling unless load-more is enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OrderFragmentCallbacks(this, 0));
        refreshLayout.setOnLoadMoreListener(new OrderFragmentCallbacks(this, 1));
        // Both branches reset and auto-refresh; the only difference is that a null or empty search
        // is normalised to "", so the request sends an empty PNR rather than null.
        if (TextUtils.isEmpty(searchContent)) {
            searchContent = "";
            refreshLayout.resetNoMoreData();
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.resetNoMoreData();
            refreshLayout.autoRefresh();
        }
        //状态栏布局
        setupStatus(findView(R.id.order_tital_layout));
        //注册事件监听
        registerEventBus();

        // The refund popups opened by showSelectionPopup pass this callback, so it must be set
        // before any of them can open.
        popupCallback = new OrderFragmentCallbacks(this, 2);
    }

    /**
     * 加载订单列表
     */
    private void loadOrders() {
        //组装请求参数
        TYOrderListRequestModel model = CommonUtils.newRequest(TYOrderListRequestModel.class);
        
        // The filter fields are read when each request is built, so a changed filter takes effect
        // on the next load.
        model.setStartBookDate(startDate);
        model.setEndBookDate(endDate);
        model.setPnr(searchContent);
        model.setState(orderState);
        // The page number is sent as a decimal string; for example, page 2 becomes "2".
        model.setCurrentPage("" + currentPage);
        //http请求
        ApiService.api().queryOrderList(AesEcbUtils.objectToMap(model))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new RxHttpHandle() {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on handleResult delivering a BaseOperationResponse whose
                        // data is a TYOrderListReprotModel.
                        BaseOperationResponse response = (BaseOperationResponse) o;
                        //订单列表加载后的处理
                        onOrderListLoaded(OrderFragment.this, (TYOrderListReprotModel) response.getData());
                        //结束刷新
                        OrderHelper.getInstance().finishRefreshOrLoad(refreshLayout);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to mComDis so it can be disposed together with
                        // the fragment's other subscriptions.
                        mComDis.add(d);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The refresh or load indicator is also stopped on failure; otherwise it
                        // would keep spinning.
                        super.onError(throwable);
                        //结束刷新
                        OrderHelper.getInstance().finishRefreshOrLoad(refreshLayout);
                    }
                });
    }

    @OnClick(R.id.home_scan_iv)
    void clickBack() {
        mainActivity.onBackPressed();
    }

    @OnClick(R.id.home_more_iv)
    void clickSearch() {
        View popupView = LayoutInflater.from(mainActivity).inflate(R.layout.order_search_layout, null);
        TextView startTime =  popupView.findViewById(R.id.journey_starttime);
        TextView endTime =  popupView.findViewById(R.id.journey_endtime);
        TextView reset =  popupView.findViewById(R.id.journey_query_reset);
        TextView query =  popupView.findViewById(R.id.journey_query_list);
        // The last argument, 0 or 1, tells the shared click listener whether it is setting the
        // start date or the end date.
        startTime.setOnClickListener(new OrderClickListener(this, startTime, 0));
        endTime.setOnClickListener(new OrderClickListener(this, endTime, 1));
        reset.setOnClickListener(new ResetClickListener(this, startTime, endTime));
        query.setOnClickListener(new FragmentClickListener(this));
        // The popup window is created only on the first click and reused after that, and its
        // dismiss listener is attached once with code 0.
        if (popupWindow == null) {
            popupWindow = OrderHelper.getInstance().createPopupWindow(popupView, mainActivity);
            popupWindow.setOnDismissListener(new OrderDismissListener(this, 0));
        }
        // The dimmed background is shown before the popup so that both appear together.
        setBackgroundVisible(true);
        popupWindow.showAsDropDown(mSearchImageView);
    }

	/**
	 * 刷新订单列表
	 */
	final void resetAndReload() {
		// The list is emptied and the page reset before the refresh starts, so old rows disappear
		// at once and the next result replaces them.
		orderList.clear();
		currentPage = 1;
		orderAdapter.notifyDataSetChanged();
		refreshLayout.resetNoMoreData();
		refreshLayout.autoRefresh();
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Only type 24 is handled, and within it only the content "0" triggers a reload; every
        // other message is ignored.
        if (message == null || message.getType() != 24) {
            return;
        }
        if ("0".equals(message.getContent())) {
            resetAndReload();
        }
    }

    public void setBackgroundVisible(boolean isShow) {
        mBackgrounders.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The alpha is set to 0.3 on every call, whether the view is being shown or hidden.
        mBackgrounders.setAlpha(0.3f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Event type 18 is posted after the base class's own destroy handling has run.
        AndroidUtils.postEvent(18);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The event bus is unregistered in onStop but registered in setupView, so messages of type
        // 24 are not received after the fragment stops.
        this.unregisterEventBus();
    }

    static void showSelectionPopup(OrderFragment orderFragment, List segmentList, List segmentInfoList) {
        PopupWindow popupWindow;
        // A non-null segmentList selects mode 0 using the segments; otherwise mode 1 is used with
        // segmentInfoList.
        if (segmentList != null) {
            popupWindow = orderFragment.orderViewHelper.createRefundPopup(segmentList, null, orderFragment.mainActivity, 0, orderFragment.mOrderListView, orderFragment.popupCallback);
        } else {
            popupWindow = orderFragment.orderViewHelper.createRefundPopup(null, segmentInfoList, orderFragment.mainActivity, 1, orderFragment.mOrderListView, orderFragment.popupCallback);
        }
        orderFragment.setBackgroundVisible(true);
        // The dismiss listener uses code 1, while the search popup's listener uses code 0.
        popupWindow.setOnDismissListener(new OrderDismissListener(orderFragment, 1));
    }

    static void onOrderListLoaded(OrderFragment orderFragment, TYOrderListReprotModel model) {
        // A non-empty page is appended, but on page 1 the list is cleared first; for example, 20
        // rows plus a page 2 of 10 gives 30, while a new page 1 of 10 gives 10.
        if (!AndroidUtils.isNullOrEmpty(model.getList())) {
            if (orderFragment.currentPage == 1) {
                orderFragment.orderList.clear();
            }
            orderFragment.orderList.addAll(model.getList());
            orderFragment.orderAdapter.setOrders(orderFragment.orderList);
        } else {
            // An empty page 1 clears the list and shows a no-data toast, while an empty later page
            // marks that there is no more data.
            if (orderFragment.currentPage == 1) {
                orderFragment.orderList.clear();
                orderFragment.orderAdapter.setOrders(orderFragment.orderList);
                Toast.makeText(orderFragment.mainActivity, orderFragment.getString(R.string.result_no_data), Toast.LENGTH_SHORT).show();
            } else {
                if (orderFragment.refreshLayout != null) {
                	orderFragment.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    static void queryOrderStatus(OrderFragment orderFragment, String orderNo, String pnr) {
    	// The trip check's result is handled by a TripReportObserver bound to this fragment.
    	orderFragment.orderService.checkJourney(orderNo, pnr, new TripReportObserver(orderFragment));
    }

    static void showQtePrice(OrderFragment orderFragment, SaleItemVO saleItemVO, QtePriceResponse qtePriceResponse) {
    	orderFragment.orderViewHelper.showPriceSelectDialog(orderFragment.mainActivity, saleItemVO, qtePriceResponse, new OrderRefreshObserver(orderFragment));
    }

    static void handleManualResponse(OrderFragment orderFragment, ManualHandlerResponse manualHandlerResponse, SaleItemVO saleItemVO) {
    	orderFragment.orderViewHelper.showRulesDialog(orderFragment.mainActivity, manualHandlerResponse, saleItemVO.getOrderNo(), new OptionResultObserver(orderFragment));
    }

    static void showOrderConfirmation(OrderFragment orderFragment, SaleItemVO saleItemVO) {
    	// The observer is given the state code "66" together with the row's order.
    	orderFragment.orderViewHelper.showGetNoFailedDialog(orderFragment.mainActivity, saleItemVO, new ChangeOptionObserver(orderFragment, "66", saleItemVO));
    }

    public static void showStartDatePicker(OrderFragment orderFragment, TextView textView, View v) {
    	// The chosen time goes to the given TextView through FragmentTextCallback, while the end
    	// picker uses FragmentHintCallback; the view argument v is not used.
    	OrderHelper.getInstance().showTimePicker(orderFragment.mainActivity).setOnTimeSelectListener(new FragmentTextCallback(orderFragment, textView));
    }

    public static void showEndDatePicker(OrderFragment orderFragment, TextView view, View v) {
    	OrderHelper.getInstance().showTimePicker(orderFragment.mainActivity).setOnTimeSelectListener(new FragmentHintCallback(orderFragment, view));
    }

    public static void applySearchFilter(OrderFragment orderFragment, View v) {
        // When the date range is invalid, a toast is shown and the popup stays open without
        // reloading.
        if (app.idcard.CommonUtils.isDateRangeInvalid(
        		orderFragment.startDate, orderFragment.endDate, null)) {
            Toast.makeText(orderFragment.mainActivity, orderFragment.getString(R.string.order_hint_date_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The page is reset to 1 and the list emptied before the refresh, so the filtered result
        // replaces the old rows.
        orderFragment.currentPage = 1;
        orderFragment.orderList.clear();
        orderFragment.orderAdapter.setOrders(orderFragment.orderList);
        orderFragment.refreshLayout.resetNoMoreData();
        orderFragment.refreshLayout.autoRefresh();
        // The popup was created in clickSearch before its query button could be clicked, so
        // popupWindow is set here.
        orderFragment.popupWindow.dismiss();
    }

    public static void resetFilters(OrderFragment orderFragment, TextView startDate, TextView endDate, View v) {
    	// Both the date fields and the text views are cleared, and so are the search text and the
    	// search box, before the reload.
    	orderFragment.startDate = "";
    	orderFragment.endDate = "";
        startDate.setText("");
        endDate.setText("");
        orderFragment.searchContent = "";
        orderFragment.mSearchOrder.setText("");
        orderFragment.refreshLayout.autoRefresh();
        orderFragment.refreshLayout.resetNoMoreData();
        orderFragment.popupWindow.dismiss();
    }

    public static boolean onSearchEditorAction(OrderFragment orderFragment, TextView textView, int actionId, KeyEvent event) {
        // Only the Done action reloads with the trimmed search text; true is returned for every
        // action, so the event is always consumed.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            KeyboardUtils.hideKeyboard(orderFragment.mainActivity);
            orderFragment.searchContent = orderFragment.mSearchOrder.getText().toString().trim();
            orderFragment.refreshLayout.resetNoMoreData();
            orderFragment.refreshLayout.autoRefresh();
    
        }
        return true;
    }

    public static void requestRefund(OrderFragment orderFragment, String orderNo) {
        // The order number comes from refundOrderNo, set by the last REFUND_TICKET action, and the
        // orderNo argument is not used.
        orderFragment.orderViewHelper.refundTicket(orderFragment.refundOrderNo, new RemindObserver(orderFragment));
    }

    public static void refreshOrders(OrderFragment orderFragment, RefreshLayout refreshEvent) {
    	// The page is reset to 1 before loading, and isRefreshing is cleared afterwards.
    	orderFragment.currentPage = 1;
    	orderFragment.loadOrders();
    	orderFragment.isRefreshing = false;
    }

    public static void refreshOrNextPage(OrderFragment orderFragment, RefreshLayout refreshEvent) {
        // When isRefreshing is set the page resets to 1; otherwise the page advances by one, for
        // example from 2 to 3.
        if (orderFragment.isRefreshing) {
            orderFragment.currentPage = 1;
        } else {
        	orderFragment.currentPage = orderFragment.currentPage + 1;
        }
        orderFragment.isRefreshing = false;
        orderFragment.loadOrders();
    }

    public static void handleOrderAction(OrderFragment orderFragment, int orderPosition, String action, int position) {
        // orderPosition must be a valid index into orderList, or get throws.
        SaleItemVO saleItemVO = orderFragment.orderList.get(orderPosition);
        switch (action) {
        case "CABIN_REMIDER":
        {
            // position selects the segment within the row's order; the action is skipped if that
            // segment, the PNR or the segment index is missing.
            SegmentVO segmentVO = saleItemVO.getSegmentVOList().get(position);
            if (segmentVO == null || TextUtils.isEmpty(saleItemVO.getPnr())
                    || TextUtils.isEmpty(segmentVO.getSegIndex())) {
                break;
            }
            // The passenger count is the sum of adults and children, and a parse failure is logged
            // while keeping the partial sum; for example, adults "2" and children "x" give 2.
            int i = 0;
            try {
                if (!TextUtils.isEmpty(saleItemVO.getAdultNum())) {
                    i += Integer.parseInt(saleItemVO.getAdultNum());
                }
                if (!TextUtils.isEmpty(saleItemVO.getChildrenNum())) {
                    i += Integer.parseInt(saleItemVO.getChildrenNum());
                }
            } catch (Exception e) {
                Logger.errorWithCaller(e.getMessage());
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("SegmentVO", segmentVO);
            bundle.putString("PNR", saleItemVO.getPnr());
            bundle.putString("passengerNum", i + "");
            Fragment cabinReminderFragment = new OrderCabinreminderFragment();
            cabinReminderFragment.setArguments(bundle);
            orderFragment.mainActivity.replaceFragment(cabinReminderFragment, R.id.main_content, false);
        }
        break;
        case "JOURNEY":
        	orderFragment.orderService.requestJourney(saleItemVO, new JourneyObserver(orderFragment, saleItemVO));
            break;
        case "CONFIRM_TICKET":
            orderFragment.orderViewHelper.queryFare(saleItemVO, new QtePriceObserver(orderFragment, saleItemVO));
            break;
        case "REFUND_TICKET":
            String orderNo = saleItemVO.getOrderNo();
            // The order number is stored so that requestRefund refunds this order once the refund
            // details are shown.
            orderFragment.refundOrderNo = orderNo;
            orderFragment.orderViewHelper.queryRefundDetails(orderNo, new OrderListObserver(orderFragment));
            break;
        case "RECHECK_TICKET":
            orderFragment.orderViewHelper.issueAgain(saleItemVO, new OptionSuccessObserver(orderFragment));
            break;
        case "REJECT_TICKET":
            // The same state code is passed both to the update call and to the observer, "5" here
            // and "6" for AGREE_TICKET.
            orderFragment.orderViewHelper.updateOrderState(saleItemVO, "5", new ChangeOptionObserver(orderFragment, "5", saleItemVO));
            break;
        case "AGREE_TICKET":
            orderFragment.orderViewHelper.updateOrderState(saleItemVO, "6", new ChangeOptionObserver(orderFragment, "6", saleItemVO));
            break;
        case "MANUAL_HANDLE":
            orderFragment.orderViewHelper.manualReview(saleItemVO.getOrderNo(), new ManualHandlerObserver(orderFragment, saleItemVO));
            break;
        case "MAIL_ADDRESS":
        {
            Bundle bundle = new Bundle();
            // The bundle's ORDER_NO key carries the row's PNR, not its order number.
            bundle.putString("ORDER_NO", saleItemVO.getPnr());
            bundle.putString("PASSENGERS", saleItemVO.getPassengers());
            Fragment mailAddressFragment = new MailAddressFragment();
            mailAddressFragment.setArguments(bundle);
            orderFragment.mainActivity.replaceFragment(mailAddressFragment, R.id.main_content, false);
        }
            break;
        // An empty action opens the detail screen for the row's order, passing on the user
        // permission.
        case "":
            orderFragment.mainActivity.replaceFragment(OrderDetailFragment.newInstance(saleItemVO.getOrderNo(), orderFragment.userAuth), R.id.main_content, false);
            break;
        case "CMD_RT":
            // The command sent is "rt " followed by the row's PNR.
            orderFragment.mainActivity.handleCommandPush("rt " + saleItemVO.getPnr());
            break;
        default:
            break;
        }
    }

}
