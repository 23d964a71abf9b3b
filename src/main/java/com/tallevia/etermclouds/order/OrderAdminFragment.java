/*
 * Shows the admin order list and loads it page by page through a refresh layout. refreshOrders
 * resets currentPage to 1 and loadMoreOrders advances it; both then call queryOrders, which sends
 * the PNR, the date range and the page to the API. updateOrderList then replaces the shared
 * saleItems list on page 1 or appends to it on later pages. The PNR comes from the fragment
 * arguments or the search box, and the dates come from a filter popup. The static helpers take the
 * fragment as a parameter so separate listener and callback classes can drive it, and most reloads
 * go through finishRefreshing.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.FragmentDismissListener;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.order.adapter.SaleItemAdapter;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import com.tallevia.etermclouds.order.model.TYOrderListReprotModel;
import com.tallevia.etermclouds.order.model.TYOrderListRequestModel;

import app.di.AndroidUtils;
import event.EventMessage;
import order.OrderHelper;
import app.idcard.AesEcbUtils;
import app.idcard.CommonUtils;
import app.passenger.FragmentClickListener;
import app.ticket.adapter.ResetClickListener;
import input.EditorActionHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.KeyboardUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAdminFragment extends BaseFragment {
    public static final int INITIAL_CODE = 0;
    @BindView(R.id.order_list_rv)
    transient RecyclerView mOrderListView;
    @BindView(R.id.home_more_iv)
    transient ImageView mSearchImageView;
    @BindView(R.id.home_scan_iv)
    transient ImageView mBackImageView;
    @BindView(R.id.home_search_et)
    transient EditText mSearchOrder;
    @BindView(R.id.order_linear_layout_bg)
    transient LinearLayout orderLinearLayout;
    @BindView(R.id.order_background_view)
    transient View mBackgrounders;
    @BindView(R.id.refreshLayout)
    transient SmartRefreshLayout refreshLayout;
    /**
     * Date bounds and PNR sent with every query; setupView and resetFilter set the dates to empty
     * strings, and setupView turns a missing PNR into an empty string.
     */
    transient String startDate;
    transient String endDate;
    transient String pnr;
    private transient MainActivity mainActivity;
    /**
     * One-based page number for the next query; refresh, filter confirm and list resets put it
     * back to 1.
     */
    private transient int currentPage = 1;
    /**
     * Built on the first search click and reused on later ones.
     */
    private transient PopupWindow popupWindow;
    private transient SaleItemAdapter orderAdapter;
    /**
     * One list instance is given to the adapter and is cleared and refilled in place, so the
     * adapter shows changes after notifyDataSetChanged or setSaleItems.
     */
    private transient List<SaleItemVO> saleItems;

    @OnClick(R.id.home_scan_iv)
    void clickBack() {
        mainActivity.onBackPressed();
    }

    @OnClick(R.id.home_more_iv)
    void clickSearch() {
        // Inflates the filter layout, wires its date labels and buttons to listener objects, then
        // shows the popup under the search icon with the background mask at alpha 0.3.
        View contentView = LayoutInflater.from(mainActivity).inflate(R.layout.order_search_layout, null);
        TextView journeyStartTime = contentView.findViewById(R.id.journey_starttime);
        TextView journeyEndTime = contentView.findViewById(R.id.journey_endtime);

        TextView journeyReset = contentView.findViewById(R.id.journey_query_reset);
        TextView journeyQuery = contentView.findViewById(R.id.journey_query_list);

        // Each label gets its own listener with a distinct index: 0 for the start label and 1 for
        // the end label.
        journeyStartTime.setOnClickListener(new AdminClickListener(this, journeyStartTime, 0));
        journeyEndTime.setOnClickListener(new AdminClickListener(this, journeyEndTime, 1));
        journeyReset.setOnClickListener(new ResetClickListener(this, journeyStartTime, journeyEndTime));
        journeyQuery.setOnClickListener(new FragmentClickListener(this));

        // The popup and its dismiss listener are built only once; later clicks show the existing
        // window.
        if (popupWindow == null) {
            popupWindow = OrderHelper.getInstance().createPopupWindow(contentView, mainActivity);
            popupWindow.setOnDismissListener(new FragmentDismissListener(this));
        }
        mBackgrounders.setVisibility(View.VISIBLE);
        mBackgrounders.setAlpha(0.3f);
        popupWindow.showAsDropDown(mSearchImageView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // A null message or any type other than 24 is ignored. Type 24 empties the list, goes back
        // to page 1 and starts a new refresh, the same steps as resetList.
        if (eventMessage != null) {
            if (eventMessage.getType() == 24) {
                saleItems.clear();
                currentPage = 1;
                orderAdapter.notifyDataSetChanged();
                finishRefreshing();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, posts event type 18 through AndroidUtils.
        AndroidUtils.postEvent(18);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the registration made in setupView, so event() gets no further messages.
        unregisterEventBus();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_admin_order;
    }

    @Override
    protected void setupView() {
        // The host activity is cast to MainActivity, so the fragment must be shown inside it. A
        // PNR passed under SEARCH_CONTENT fills both the filter field and the search box.
        mainActivity = (MainActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            pnr = bundle.getString("SEARCH_CONTENT");
            mSearchOrder.setText(pnr);
        }
        mBackImageView.setVisibility(View.VISIBLE);
        startDate = "";
        endDate = "";
        // The list is created before the adapter that wraps it and before any listener can fire.
        saleItems = new ArrayList<>();
        orderAdapter = new SaleItemAdapter(saleItems, mainActivity);
        mOrderListView.setAdapter(orderAdapter);
        orderAdapter.setListener(new AdminCallback(this, 0));
        mOrderListView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        mSearchOrder.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mSearchOrder.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchOrder.setOnEditorActionListener(new EditorActionHandler(this));
        mSearchOrder.addTextChangedListener(new SearchTextWatcher(this));
        // Keeps the layout the helper returns; the refresh options below are set on that instance.
        refreshLayout = OrderHelper.getInstance().setupRefreshLayout(refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new AdminCallback(this, 1));
        refreshLayout.setOnLoadMoreListener(new AdminCallback(this, 2));
        // A null or empty PNR becomes an empty string before the first load, so the request never
        // carries null.
        if (TextUtils.isEmpty(pnr)) {
            pnr = "";
        }
        // Triggers the first load of the list.
        finishRefreshing();
        setupStatus(findView(R.id.order_tital_layout));
        registerEventBus();
        mBackImageView.setVisibility(View.GONE);
    }

    /**
     * Clears the rows at once, returns to page 1 and refreshes.
     */
    static void resetList(OrderAdminFragment instance) {
        instance.saleItems.clear();
        instance.currentPage = 1;
        instance.orderAdapter.notifyDataSetChanged();
        instance.finishRefreshing();
    }

    /**
     * Clears the no-more-data flag so load-more can fire again, then starts a refresh, which
     * queries page 1.
     */
    private void finishRefreshing() {
        refreshLayout.resetNoMoreData();
        refreshLayout.autoRefresh();
    }

    /**
     * 编辑EditText后按搜索按钮事件监听器
     */
    public static boolean handleSearchAction(OrderAdminFragment instance, TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            KeyboardUtils.hideKeyboard(instance.mainActivity);
            instance.pnr = instance.mSearchOrder.getText().toString().trim();
            instance.finishRefreshing();
        }
        return true;
    }

    /**
     * Builds the request from the current filters and page, with state fixed to "0" and the page
     * sent as text (page 3 becomes "3"). It flattens the request into a map and posts it to the
     * admin order-list endpoint.
     */
    private void queryOrders() {
        TYOrderListRequestModel orderListRequestModel =
                app.di.CommonUtils.newRequest(TYOrderListRequestModel.class);
        orderListRequestModel.setStartBookDate(startDate);
        orderListRequestModel.setEndBookDate(endDate);
        orderListRequestModel.setPnr(pnr);
        orderListRequestModel.setState("0");
        orderListRequestModel.setCurrentPage(currentPage + "");
        Api api = ApiService.api();
        Map<String, Object> baseModelMap = AesEcbUtils.objectToMap(orderListRequestModel);
        api.queryOrderListForAdmin(baseModelMap)
                .compose(RxHttpUtils.handleResult())
                .subscribe(new RxHttpHandle() {
                    @Override
                    public void onNext(Object object) {
                        TYOrderListReprotModel orderListReprotModel =
                                (TYOrderListReprotModel) ((BaseOperationResponse) object).getData();

                        updateOrderList(OrderAdminFragment.this, orderListReprotModel);
                        OrderHelper.getInstance().finishRefreshOrLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OrderHelper.getInstance().finishRefreshOrLoad(refreshLayout);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mComDis.add(d);
                    }
                });
    }

    /**
     * There are four cases. Rows on page 1 replace the list, and rows on a later page are
     * appended: page 2 with 10 rows after 20 gives 30. No rows on page 1 clears the list and shows
     * a no-data toast. No rows on a later page only ends the load-more and leaves the list and
     * currentPage as they are.
     */
    static void updateOrderList(OrderAdminFragment instance, TYOrderListReprotModel orderListReprotModel) {
        if (!AndroidUtils.isNullOrEmpty(orderListReprotModel.getList())) {
            if (instance.currentPage == 1) {
                instance.saleItems.clear();
            }
            instance.saleItems.addAll(orderListReprotModel.getList());
            instance.orderAdapter.setSaleItems(instance.saleItems);
            return;
        }
        if (instance.currentPage == 1) {
            instance.saleItems.clear();
            instance.orderAdapter.setSaleItems(instance.saleItems);
            Toast.makeText(instance.mainActivity, instance.getString(R.string.result_no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        if (instance.refreshLayout != null) {
            instance.refreshLayout.finishLoadMore();
        }
    }

    public static void refreshOrders(OrderAdminFragment instance, RefreshLayout refreshEvent) {
        // Starts over from page 1; the old rows stay until the reply arrives and updateOrderList
        // replaces them.
        instance.currentPage = 1;
        instance.queryOrders();
    }

    public static void loadMoreOrders(OrderAdminFragment instance, RefreshLayout refreshEvent) {
        // Advances the page before the query, so page 1 becomes 2.
        instance.currentPage = instance.currentPage + 1;
        instance.queryOrders();
    }

    public static void confirmFilter(OrderAdminFragment instance, View v) {
        // A true result from isDateRangeInvalid shows the date error and leaves the popup open with
        // the list untouched.
        if (CommonUtils.isDateRangeInvalid(instance.startDate, instance.endDate, null)) {
            Toast.makeText(instance.mainActivity, instance.getString(R.string.order_hint_date_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // For a valid range, the rows are cleared at once, the list reloads from page 1 with the
        // new dates, and the popup closes.
        instance.currentPage = 1;
        instance.saleItems.clear();
        instance.orderAdapter.setSaleItems(instance.saleItems);
        instance.finishRefreshing();
        instance.popupWindow.dismiss();
    }

    public static void resetFilter(OrderAdminFragment instance, TextView journeyStartTime, TextView journeyEndTime, View v) {
        // Clears both dates, their labels, the PNR and the search box, then reloads and closes the
        // popup; unlike confirmFilter it does no date check.
        instance.startDate = "";
        instance.endDate = "";
        journeyStartTime.setText("");
        journeyEndTime.setText("");
        instance.pnr = "";
        instance.mSearchOrder.setText("");
        instance.finishRefreshing();
        instance.popupWindow.dismiss();
    }

    public static void openOrderDetail(OrderAdminFragment instance, int position) {
        // The position indexes saleItems, the list the adapter shows; that row's order number
        // opens OrderDetailFragment in main_content.
        instance.mainActivity.replaceFragment(OrderDetailFragment.newInstance(instance.saleItems.get(position).getOrderNo(), -100), R.id.main_content, false);
    }

    public static void hideMask(OrderAdminFragment instance) {
        // Hides the background mask shown by clickSearch; the alpha stays at the 0.3 it is shown
        // with.
        instance.mBackgrounders.setVisibility(View.GONE);
        instance.mBackgrounders.setAlpha(0.3f);
    }

    public static void pickStartDate(OrderAdminFragment instance, TextView journeyStartTime, View v) {
        // Opens the shared time picker and sends the chosen value to an AdminTextCallback bound to
        // the start label; pickEndDate uses AdminHintCallback for the end label.
        OrderHelper.getInstance().showTimePicker(instance.mainActivity)
                .setOnTimeSelectListener(new AdminTextCallback(instance, journeyStartTime));
    }

    public static void pickEndDate(OrderAdminFragment instance, TextView journeyEndTime, View v) {
        OrderHelper.getInstance().showTimePicker(instance.mainActivity)
                .setOnTimeSelectListener(new AdminHintCallback(instance, journeyEndTime));
    }
}
