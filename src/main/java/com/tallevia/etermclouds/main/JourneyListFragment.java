/*
 * Shows journeys in a swipeable list that loads page by page through queryTripList, with sort
 * headers, a filter popup, keyword search, swipe-to-delete and tap-for-detail. All these paths
 * share one mutable query state (startPage, sortType, sortOrder with ascending, searchKeyword,
 * outDateFlag, shareFlag) and one tripList that the adapter displays. Each path changes that
 * state, clears the list when it starts over at page 1, then calls queryTripList, whose response
 * handler replaces or appends rows. queryIdle is false while a list request is in flight, and the
 * sort handlers refuse to start another then. setupView must run before anything else, since it
 * creates tripList and adapter, which the static helpers reach through the fragment passed as
 * their first argument.
 */
package com.tallevia.etermclouds.main;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeItemClickListener;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenu;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuBridge;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuCreator;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuItem;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuItemClickListener;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.FragmentDismissListener;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.model.TYBasePritRequestModel;
import com.tallevia.etermclouds.main.model.TYJourneyRequstModel;
import com.tallevia.etermclouds.main.model.TYTripListReprotModel;
import com.tallevia.etermclouds.order.OrderFragment;
import com.tallevia.etermclouds.order.SimpleDividerLine;

import ui.adapter.JourneyListAdapter;
import input.EditorActionHandler;
import event.EventMessage;
import order.OrderHelper;
import app.util.KeyboardUtils;
import app.idcard.AesEcbUtils;
import app.passenger.FragmentClickListener;
import app.ticket.adapter.ResetClickListener;
import app.di.CommonUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JourneyListFragment extends BaseFragment implements SwipeItemClickListener {

    /**
     * Initial value of sortType, the creation-time order in the sortType comment below.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Page number sent as startPage, counted from 1. Every path that starts over resets it to 1,
     * onLoadMore increments it, and handleTripListResponse reads it to choose between replacing
     * and appending rows.
     */
    private transient int startPage = 1;

    //搜索关键字
    transient String searchKeyword = "";

    /**
     * Set in setupView by casting getActivity(), so the host must be a MainActivity. It is the
     * Context for menu items, toasts, the popup and the layout manager.
     */
    transient MainActivity activity;

    //行程列表
    @BindView(R.id.order_list_rv)
    transient SwipeMenuRecyclerView mOrderRecyclerView;

    //搜索按钮
    @BindView(R.id.home_more_iv)
    transient ImageView mSearchImageView;

    //背景的linnearlayout
    @BindView(R.id.linear_layout_bg)
    transient LinearLayout JourneyLinearLayout;

    //搜索框的EdittText
    @BindView(R.id.journe_search_et)
    transient EditText mJourneSearchEditText;

    //刷新
    @BindView(R.id.refreshLayout)
    transient SmartRefreshLayout refreshLayout;

    //遮罩层
    @BindView(R.id.journey_background_view)
    transient View mBackgrounders;

    //创建时间标题
    @BindView(R.id.jounery_selsetor_create_date)
    transient View mJounerySelectorCreateDateIndclude;

    //起飞时间标题
    @BindView(R.id.jounery_selsetor_depart_date)
    transient View mJounerySelectorDepartDateIndclude;

    //头部标题
    @BindView(R.id.jounery_selsetor_title)
    transient View mJounerySelectorTitleIndclude;

    //子弹窗
    private transient PopupWindow searchPopup;

    //数据列表
    transient List<TYTripListReprotModel> tripList;

    //适配器
    transient JourneyListAdapter adapter;

    //排序类型:  创建时间0,出行时间1,标题2
    private transient int sortType = DEFAULT_FLAG;

    //是否匹配过期行程
    private transient boolean outDateFlag = false;

    //是否共享
    private transient boolean shareFlag = false;

    //排序方式(升序asc,降序desc)
    private transient String sortOrder = "desc";

    //当前排序是否是升序
    private transient boolean ascending = false;

    /**
     * True when no list query is running. queryTripList clears it and both its success and error
     * callbacks set it back, so a sort click during a pending request shows a toast instead of
     * starting a second request.
     */
    private transient boolean queryIdle;


    /**
     * Adds one delete button to the right-side menu of every row. Its width comes from the
     * margin_70dp dimension and its height fills the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            int width = getResources().getDimensionPixelSize(R.dimen.margin_70dp);

            SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                    .setBackground(R.drawable.unbind_btn_bg)
                    .setText(getString(R.string.journey_delete_prit))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。

        }
    };

    /**
     * Closes the menu, then for the delete menu sends deleteTrip with the row's tripId. The
     * adapter position indexes tripList directly, so the list must match what the adapter shows.
     * The tripId also goes to TripDeleteObserver, which receives the result.
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            swipeMenuBridge.closeMenu();
            int direction = swipeMenuBridge.getDirection();
            int adapterPosition = swipeMenuBridge.getAdapterPosition();
            //右侧删除菜单
            if (direction == -1) {
                String tripId = tripList.get(adapterPosition).getTripId();
                TYJourneyRequstModel requstModel = CommonUtils.newRequest(TYJourneyRequstModel.class);
                requstModel.setTripId(tripId);
                //根据id删除行程
                ApiService
                        .api()
                        .deleteTrip(AesEcbUtils.objectToMap(requstModel))
                        .compose(RxHttpUtils.handleResult())
                        .subscribe(new TripDeleteObserver(JourneyListFragment.this, tripId));
            }
        }
    };


    @Override
    protected int getLayoutRes() {
        return R.layout.journe_list_fragment;
    }

    @Override
    protected void setupView() {
        activity = (MainActivity) getActivity();
        mOrderRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mOrderRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mOrderRecyclerView.setSwipeItemClickListener(this);
        mOrderRecyclerView.setAdapter(adapter);
        // The list is created here and handed to a new adapter. Later code clears and refills this
        // same list instance and passes it back through setJourneys.
        tripList = new ArrayList<>();
        adapter = new JourneyListAdapter(tripList, getContext());
        mOrderRecyclerView.setAdapter(adapter);
        mOrderRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mOrderRecyclerView.addItemDecoration(new SimpleDividerLine(activity));


        mJourneSearchEditText.addTextChangedListener(new SearchTextWatcher(this));
        //编辑框
        mJourneSearchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mJourneSearchEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        //搜索按钮监听
        mJourneSearchEditText.setOnEditorActionListener(new EditorActionHandler(this));

        //刷新下拉
        OrderHelper.setupRefreshLayout(refreshLayout);
        // Pull-up loading is switched off in the layout, although a load-more listener is
        // registered below.
        refreshLayout.setEnableLoadMore(false);
        //自动刷新
        refreshLayout.autoRefresh();
        // Both listeners hold this fragment. The second constructor argument is 0 for the refresh
        // listener and 1 for the load-more listener.
        refreshLayout.setOnRefreshListener(new JourneyListCallback(this, 0));
        refreshLayout.setOnLoadMoreListener(new JourneyListCallback(this, 1));
        // Starts idle, so the sort headers accept clicks until a query begins.
        queryIdle = true;

        // Paints the initial header state. With sortType 0 and sortOrder desc, only the
        // creation-time down arrow turns blue.
        updateSortIcons();
        // Registers for EventMessage delivery, and onDestroy unregisters it.
        registerEventBus();
        setupStatus(findView(R.id.journey_tital));
    }

    //排序之后   全部置灰  点击的那个置蓝色
    private void updateSortIcons() {
        // 创建时间排序的图标
        ImageView createDateUpIcon = (ImageView) mJounerySelectorCreateDateIndclude.findViewById(R.id.selector_up_img);
        // All six arrows go gray first, so at most one arrow is blue after each call.
        createDateUpIcon.setImageResource(R.mipmap.ic_jounery_sort_up_gray);
        ImageView createDateDowmIcon = (ImageView) mJounerySelectorCreateDateIndclude.findViewById(R.id.selector_down_img);
        createDateDowmIcon.setImageResource(R.mipmap.ic_jounery_sort_down_gray);

        //出行时间排序的图标
        ImageView departDateUpIcon = (ImageView) mJounerySelectorDepartDateIndclude.findViewById(R.id.selector_up_img);
        departDateUpIcon.setImageResource(R.mipmap.ic_jounery_sort_up_gray);
        ImageView departDateDowmIcon = (ImageView) mJounerySelectorDepartDateIndclude.findViewById(R.id.selector_down_img);
        departDateDowmIcon.setImageResource(R.mipmap.ic_jounery_sort_down_gray);

        //标题排序
        ImageView titleUpIcon = (ImageView) mJounerySelectorTitleIndclude.findViewById(R.id.selector_up_img);
        titleUpIcon.setImageResource(R.mipmap.ic_jounery_sort_up_gray);
        ImageView titleDowmIcon = (ImageView) mJounerySelectorTitleIndclude.findViewById(R.id.selector_down_img);
        titleDowmIcon.setImageResource(R.mipmap.ic_jounery_sort_down_gray);

        // 创建时间点击,图标变蓝
        if (sortType == 0) {
            // Only the exact string asc lights the up arrow. Any other sortOrder lights the down
            // arrow.
            if ("asc".equals(sortOrder)) {
                createDateUpIcon.setImageResource(R.mipmap.ic_jounery_sort_up_blue);
            } else {
                createDateDowmIcon.setImageResource(R.mipmap.ic_jounery_sort_down_blue);
            }
        }
        //出行时间点击,图标变蓝
        if (sortType == 1) {
            if ("asc".equals(sortOrder)) {
                departDateUpIcon.setImageResource(R.mipmap.ic_jounery_sort_up_blue);
            } else {
                departDateDowmIcon.setImageResource(R.mipmap.ic_jounery_sort_down_blue);
            }
        }
        // 标题排序,图标变蓝
        if (sortType == 2) {
            if ("asc".equals(sortOrder)) {
                titleUpIcon.setImageResource(R.mipmap.ic_jounery_sort_up_blue);
            } else {
                titleDowmIcon.setImageResource(R.mipmap.ic_jounery_sort_down_blue);
            }
        }
    }

    /**
     * 排序发生改变的时候置空数据从新刷新
     */
    private void applySortChange() {
        // Each sort click restarts at page 1 and flips the direction. Example: title sorted desc
        // (ascending false), click title, and it becomes asc. A click on a different header first
        // sets ascending to true in its caller, so the flip here makes the new column start at
        // desc.
        startPage = 1;
        //当前是升序操作换成降序,反之还有
        if (ascending) {
            sortOrder = "desc";
            ascending = false;
        } else {
            sortOrder = "asc";
            ascending = true;
        }
        // The list is emptied and pushed to the adapter before the reload, so rows in the old
        // order are not left on screen while the query runs.
        if (tripList != null) {
            tripList.clear();
            adapter.setJourneys(tripList);
        }
        updateSortIcons();
        // autoRefresh starts the layout's refresh, which calls the refresh listener registered in
        // setupView.
        refreshLayout.autoRefresh();
    }

    /**
     * 跳转到支出订单
     */
    @OnClick(R.id.jounery_add_order_linner)
    public void addPritToOrder() {
        //跳转到支出订单的fragment
        activity.replaceFragment(OrderFragment.newInstance("", "0", 1), R.id.main_content, false);
    }

    @OnClick(R.id.back_iv)
    void clickBack() {
        activity.onBackPressed();
    }

    @OnClick(R.id.home_more_iv)
    void clickSearch() {
        // A fresh search layout is inflated and its controls are wired on every call.
        View searchView = LayoutInflater.from(activity).inflate(R.layout.journey_search_layout, null);

        RelativeLayout notHappenLayout = searchView.findViewById(R.id.jounery_not_happen_layout);
        RelativeLayout happenLayout = searchView.findViewById(R.id.jounery_happen_layout);

        ImageView notHappenImage = searchView.findViewById(R.id.jounery_not_happen_img);
        ImageView happenImage = searchView.findViewById(R.id.jounery_happen_img);

        TextView resetTextView = searchView.findViewById(R.id.journey_query_reset);
        TextView queryTextView = searchView.findViewById(R.id.journey_query_list);


        // The filter rows and the reset and query buttons get listeners that hold this fragment
        // and the check images they act on.
        notHappenLayout.setOnClickListener(new JourneyListClickListener(this, notHappenImage, 0));
        happenLayout.setOnClickListener(new JourneyListClickListener(this, happenImage, 1));
        resetTextView.setOnClickListener(new ResetClickListener(this, notHappenImage, happenImage));
        queryTextView.setOnClickListener(new FragmentClickListener(this));

        // The popup is built on the first call and kept in searchPopup for later calls. Being
        // focusable and outside-touchable with a background lets a tap outside dismiss it.
        if (searchPopup == null) {
            searchPopup = new PopupWindow(searchView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setOnDismissListener(new FragmentDismissListener(JourneyListFragment.this));
            searchPopup.setBackgroundDrawable(activity.getDrawable(R.color.common_white));
            searchPopup.setFocusable(true);
            searchPopup.setOutsideTouchable(true);
        }
        // The dimming mask is shown before the popup opens, and onSearchPopupDismiss hides it
        // again.
        mBackgrounders.setVisibility(View.VISIBLE);
        mBackgrounders.setAlpha((float) 0.3);
        searchPopup.showAsDropDown(mSearchImageView);
    }

    /**
     * 创建时间排序
     */
    @OnClick(R.id.jounery_create_date_layout)
    public void createDateSort() {
        // A click during a pending list query is refused with a toast, so the sort state cannot
        // change under a running request.
        if (!queryIdle) {
            Toast.makeText(activity, getString(R.string.journey_hint_being_inquiring), Toast.LENGTH_SHORT).show();
            return;
        }

        //更改 sortType 为创建时间的排序方式
        if (sortType != 0) {
            // Switching from another column presets ascending to true, so applySortChange flips
            // the new column to descending. Clicking the current column skips this and just
            // toggles the direction.
            sortType = 0;
            ascending = true;
        }
        applySortChange();

    }

    /**
     * 行程出发时间排序
     */
    @OnClick(R.id.jounery_depart_date_layout)
    public void departDateSort() {
        if (!queryIdle) {
            Toast.makeText(activity, getString(R.string.journey_hint_being_inquiring), Toast.LENGTH_SHORT).show();
            return;
        }
        //更改 sortType 为出行时间的排序方式
        if (sortType != 1) {
            // Same preset as createDateSort, so departure-time sorting starts descending.
            sortType = 1;
            ascending = true;
        }
        applySortChange();
    }

    /**
     * 标题排序
     */
    @OnClick(R.id.jounery_title_layout)
    public void titleSort() {
        if (!queryIdle) {
            Toast.makeText(activity, getString(R.string.journey_hint_being_inquiring), Toast.LENGTH_SHORT).show();
            return;
        }
        //更改 sortType 为行程标题
        if (sortType != 2) {
            // Same preset as the other headers, so title sorting starts descending.
            sortType = 2;
            ascending = true;
        }
        applySortChange();
    }

    /**
     * Builds the request from the current query fields and sends it, and queryIdle stays false
     * until onNext or onError runs. Numbers and booleans are sent as strings: startPage 2 becomes
     * "2", outDateFlag false becomes "false", sortType 1 becomes "1".
     */
    private void queryTripList() {
        queryIdle = false;

        TYBasePritRequestModel requestModel = CommonUtils.newRequest(TYBasePritRequestModel.class);
        //排序方式(升序asc,降序desc)
        //默认降序
        requestModel.setAscOdecs(sortOrder);
        //是否匹配过期行程
        requestModel.setOutDate(outDateFlag + "");
        //搜索条件
        requestModel.setSearchParam(searchKeyword);
        //是否共享
        requestModel.setShareFlag(shareFlag + "");
        //排序类型:  创建时间0,出行时间1,标题2
        requestModel.setSortype(sortType + "");
        //记录起始位
        requestModel.setStartPage(startPage + "");

        ApiService
                .api()
                .queryTripList(AesEcbUtils.objectToMap(requestModel))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new RxHttpHandle() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to mComDis, which this class inherits, so it
                        // is kept with the fragment's other subscriptions.
                        mComDis.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response data is expected to be a List of TYTripListReprotModel,
                        // which handleTripListResponse casts. The refresh indicator stops and
                        // queryIdle is restored only after the rows are applied.
                        BaseOperationResponse response = (BaseOperationResponse) o;
                        handleTripListResponse(JourneyListFragment.this, response);
                        finishRefreshing(JourneyListFragment.this);
                        queryIdle = true;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the list is left as it was. Only the indicator stops, and
                        // queries are allowed again.
                        super.onError(t);
                        finishRefreshing(JourneyListFragment.this);
                        queryIdle = true;
                    }
                });
    }

    //停止刷新
    static void finishRefreshing(JourneyListFragment journeyListFragment) {
        // Stops whichever indicator is active, refresh before load-more. It does nothing once
        // unbinding has set refreshLayout to null.
        if (journeyListFragment.refreshLayout != null) {
            if (journeyListFragment.refreshLayout.isRefreshing()) {
                journeyListFragment.refreshLayout.finishRefresh();
            } else if (journeyListFragment.refreshLayout.isLoading()) {
                journeyListFragment.refreshLayout.finishLoadMore();
            }
        }
    }


    //行程列表查询  设置数据
    static void handleTripListResponse(JourneyListFragment journeyListFragment, BaseOperationResponse response) {
        // With rows, page 1 replaces the list and later pages append. With no rows, page 1 shows a
        // no-data toast and a later page marks the layout as having no more data. Example:
        // startPage 3 returning an empty list keeps the earlier rows and calls
        // finishLoadMoreWithNoMoreData.
        if (response.getData() != null && ((List) response.getData()).size() > 0) {
            //如果是第一页重新赋值
            if (journeyListFragment.startPage == 1) {
                journeyListFragment.tripList.clear();
            }
            journeyListFragment.tripList.addAll((List<TYTripListReprotModel>) response.getData());
            journeyListFragment.adapter.setJourneys(journeyListFragment.tripList);
        } else {
            if (journeyListFragment.startPage == 1) {
                Toast.makeText(journeyListFragment.activity, journeyListFragment.getString(R.string.result_no_data), Toast.LENGTH_SHORT).show();
            } else {
                journeyListFragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    //重置搜索条件并重新查询
    public static void resetSearchFilters(JourneyListFragment fragment, ImageView notHappenImage, ImageView happenImage, View view) {
        // Clears the filter checks, keyword, direction (back to desc) and both flags, then reloads
        // from page 1. sortType is kept, so a title sort that was asc now shows the title down
        // arrow in blue. resetNoMoreData comes before the query so paging is allowed again.
        notHappenImage.setVisibility(View.GONE);
        happenImage.setVisibility(View.GONE);
        fragment.startPage = 1;
        fragment.tripList.clear();
        fragment.adapter.setJourneys(fragment.tripList);
        fragment.searchKeyword = "";
        fragment.mJourneSearchEditText.setText("");
        fragment.sortOrder = "desc";
        fragment.ascending = false;
        fragment.updateSortIcons();
        fragment.shareFlag = false;
        fragment.outDateFlag = false;
        fragment.refreshLayout.resetNoMoreData();
        fragment.queryTripList();
        fragment.refreshLayout.autoRefresh();
        // Dismissing the popup runs the dismiss listener set in clickSearch.
        fragment.searchPopup.dismiss();
    }

    //按弹窗里的条件查询
    public static void querySearchFilters(JourneyListFragment fragment, View view) {
        // outDateFlag and shareFlag were already set as the popup rows were tapped, so this only
        // restarts the list at page 1 and queries with them.
        fragment.startPage = 1;
        if (fragment.tripList != null) {
            fragment.tripList.clear();
        }
        fragment.adapter.setJourneys(fragment.tripList);
        fragment.searchPopup.dismiss();
        fragment.queryTripList();
        fragment.refreshLayout.autoRefresh();
        fragment.refreshLayout.resetNoMoreData();
    }

    //下拉刷新
    public static void onRefresh(JourneyListFragment fragment, RefreshLayout layout) {
        // Restarts from page 1 with the current sort, keyword and flags.
        fragment.startPage = 1;
        fragment.tripList.clear();
        fragment.adapter.setJourneys(fragment.tripList);
        fragment.queryTripList();
    }

    //弹窗关闭时隐藏遮罩层
    public static void onSearchPopupDismiss(JourneyListFragment fragment) {
        // Hides the mask and sets alpha back to the same 0.3 that clickSearch uses.
        fragment.mBackgrounders.setVisibility(View.GONE);
        fragment.mBackgrounders.setAlpha(0.3F);
    }

    //切换是否匹配过期行程
    public static void toggleOutDateFilter(JourneyListFragment fragment, ImageView image, View view) {
        // The check image's visibility is the toggle state, and the flag takes the new visibility.
        // Example: image GONE, a tap makes it VISIBLE and sets outDateFlag to true.
        boolean visible = image.getVisibility() == View.VISIBLE;
        image.setVisibility(visible ? View.GONE : View.VISIBLE);
        fragment.outDateFlag = !visible;
    }

    //上拉加载下一页
    public static void onLoadMore(JourneyListFragment fragment, RefreshLayout layout) {
        // Advances to the next page without clearing the list, so handleTripListResponse appends
        // the returned rows.
        fragment.startPage++;
        fragment.queryTripList();
    }

    //切换是否共享
    public static void toggleShareFilter(JourneyListFragment fragment, ImageView image, View view) {
        // Same visibility-as-state toggle as toggleOutDateFilter, here driving shareFlag.
        boolean visible = image.getVisibility() == View.VISIBLE;
        image.setVisibility(visible ? View.GONE : View.VISIBLE);
        fragment.shareFlag = !visible;
    }

    //软键盘完成键按关键字搜索
    public static boolean onSearchAction(JourneyListFragment fragment, TextView textView, int actionId, KeyEvent event) {
        // Only the Done action runs a search, using the edit text with surrounding spaces trimmed
        // as the keyword. Returning true consumes every action, Done or not.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.searchKeyword = fragment.mJourneSearchEditText.getText().toString().trim();
            fragment.startPage = 1;
            fragment.tripList.clear();
            fragment.adapter.setJourneys(fragment.tripList);
            fragment.queryTripList();
            fragment.refreshLayout.resetNoMoreData();
            fragment.refreshLayout.autoRefresh();
            // The keyboard is hidden after the query has started.
            KeyboardUtils.hideKeyboard(fragment.activity);
        }
        return true;
    }

    //EventBuse
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        //刷新
        if (message != null && message.getCode() == 20) {
            // A message with code 20 reloads page 1 with the current filters; null or any other
            // code is ignored. Delivery happens on the main thread, which the list, adapter and
            // views need.
            startPage = 1;
            if (tripList != null) {
                tripList.clear();
                adapter.setJourneys(tripList);
            }
            //查询
            queryTripList();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in setupView, so events stop reaching a destroyed
        // fragment.
        unregisterEventBus();
    }

    @Override
    public void onItemClick(View itemView, int position) {

        // The position indexes tripList. The tapped row model goes to TripDetailObserver along
        // with the detail request for its tripId.
        TYTripListReprotModel reprotModel = tripList.get(position);

        //初始化请求的 Model
        TYJourneyRequstModel detailRequstModel = CommonUtils.newRequest(TYJourneyRequstModel.class);
        detailRequstModel.setTripId(reprotModel.getTripId());
        //查询行程详细
        ApiService
                .api()
                .queryTripDetail(AesEcbUtils.objectToMap(detailRequstModel))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new TripDetailObserver(this, reprotModel));
    }
}
