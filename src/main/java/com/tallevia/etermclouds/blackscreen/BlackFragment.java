/*
 * Runs a terminal-style screen inside a WebView loaded from a bundled HTML page and links that
 * page with native code. Page JavaScript calls the AndroidJavaScript bridge either to send a
 * command through ApiService, with the result returned through a javascript:ajaxSuccess call, or
 * to fire events that open other screens or save command history. Native buttons, keyboard
 * callbacks and EventBus messages push input into the page through javascript: URLs such as
 * sendInputCMD. The paths share the first-load flag isLoadingBlack with its queued command
 * mCmdConetent, the struct-mode flag isBlackStructs, and the bound account list mTwtList.
 * setupView must run before the other methods, because it assigns mMainActivity, which they
 * dereference.
 */
package com.tallevia.etermclouds.blackscreen;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.j256.ormlite.dao.Dao;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.bean.XingjiRequestUrlVO;
import com.tallevia.etermclouds.blackscreen.widget.BlackUtil;
import com.tallevia.etermclouds.blackscreen.widget.MaxHeightLinearLayoutManager;
import com.tallevia.etermclouds.blackscreen.widget.PopuOperatarAdapter;
import com.tallevia.etermclouds.chunqiu.bean.FlightRequst;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.db.OrmDatabaseHelper;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.TYEtermRequestModel;
import com.tallevia.etermclouds.main.model.TYStructRequestModel;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.model.TYBindedAccountAuthResponse;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.mine.model.TYDeleteTwtRequestModel;
import com.tallevia.etermclouds.mine.model.TYSelectTwtModel;
import com.tallevia.etermclouds.whitescreen.fragment.TicketQueryFragment;
import com.tallevia.mrt.vrc.colorswitch.VRCColorSwitch;

import account.AccountDisplayFormatter;
import event.EventMessage;
import network.HttpClient;
import app.prefs.AppPrefs;
import model.CmdHistory;
import schedulers.SchedulerProvider;
import app.idcard.AesEcbUtils;
import app.idcard.CommonUtils;
import cmd.CmdResult;
import app.di.AndroidUtils;
import app.di.StringUtils;
import app.util.KeyboardUtils;
import app.util.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackFragment extends BaseFragment {
    /**
     * Event ids matched by the two-argument commonFireEvent against its first argument: "1" opens
     * the flight query, "2" only logs, "3" saves command history and "4" opens the WebViewFragment
     * screen.
     */
    private static final String NATIVE_EVENT_LCC = "1";
    /**
     * Log tag for calls that reach the JavaScript bridge.
     */
    private static final String JSTAG = "BlackcommonFireEvent";
    private static final String NATIVE_EVENT_LOG = "2";
    private static final String NATIVE_INSTERSTELLAL_WHITE_SCREEN = "4";
    private static final String NATIVE_EVENT_SAVE_HISTORY_CMD = "3";
    /**
     * Page loaded by initData. shouldOverrideUrlLoading reloads only URLs under the same www asset
     * folder.
     */
    private static final String HTML_URL = "file:///android_asset/www/html/blackscreen/blackscreen.html";
    private static final int TABHOST_HEIGHT = 44;
    private static final String SAMSUNG = "SAMSUNG";
    /**
     * Height in dp of the keyboard button row. keyBoardY converts it to pixels and places the row
     * that far above the top of the visible area.
     */
    private static final int BTN_HEIGHT = 30;

    /**
     * Hosts the page. Every native-to-page call in this class goes through loadUrl with the
     * javascript: scheme.
     */
    @BindView(R.id.black_webview)
    WebView mWebView;
    @BindView(R.id.black_title_layout)
    LinearLayout mBlackTitleContentLayout;
    /**
     * Button row that keyBoardY shows and keyBoardInvisable hides, so it is visible only while the
     * soft keyboard is up.
     */
    @BindView(R.id.black_btn_layout)
    LinearLayout mBlackBtnLayout;
    /**
     * Floating menu button, which both keyboard callbacks move vertically.
     */
    @BindView(R.id.black_menu_btn)
    ImageView mBlackMenu;
    /**
     * Container for the slide menu fragment. Its visibility follows isShowSlideMenu.
     */
    @BindView(R.id.black_slide_men_view)
    View mBlackMenuView;
    @BindView(R.id.twt_name_textview)
    TextView twtNameTextview;
    @BindView(R.id.twt_flow_textview)
    TextView twtFlowTextview;
    @BindView(R.id.twt_used_flow_textview)
    TextView twtUsedFlowTextview;
    @BindView(R.id.black_header_view)
    RelativeLayout mBlackTitleLayout;
    @BindView(R.id.left_header_view)
    ImageView mBlackUserIV;
    @BindView(R.id.black_title_self)
    ImageView mBlackSelfIV;

    /**
     * Created again on each showOperatorList call. refreshTwtAccount pushes the updated list into
     * it.
     */
    private PopuOperatarAdapter mAdapter;
    private boolean isShowSlideMenu;
    /**
     * True until setOperationBoot first runs. While it is true, sendInputCMD stores each command
     * in mCmdConetent so it can be replayed after the guide hint.
     */
    private boolean isLoadingBlack = true;
    private String mCmdConetent;
    /**
     * One field shared by the account popup and the right-side options popup. Opening either one
     * overwrites the reference, and the header click handlers dismiss whichever popup is showing.
     */
    private PopupWindow mPopupWindow;
    /**
     * Filled from the latest selectTwtList response. notifyData indexes it by adapter position, so
     * it must be the same list the adapter was given.
     */
    private transient List<TYBindedTwtReprotModel> mTwtList;
    /**
     * Struct mode sent by loadStruct. It is set from stored user info, changed by the switch or an
     * account change, and flipped back when a switch-triggered request fails.
     */
    private boolean isBlackStructs = false;

    private BlackSlideMenuFragment mSlideMenuFragment;
    MainActivity mMainActivity;
    /**
     * Null until showRightList has inflated the options popup at least once.
     */
    private VRCColorSwitch colorSwitch;
    /**
     * Set while onError puts the switch back, so the switch listener ignores that programmatic
     * change and does not send another request.
     */
    private boolean isNetFail = false;
    /**
     * Tracks whether the keyboard is open. keyBoardY uses it to scroll only on the first open, and
     * event code 35 uses it to decide whether to re-show the button row.
     */
    boolean isKeybordShow;


    /**
     * black screen Javascript Interface listener
     */
    @SuppressWarnings("unused, unchecked")
    public class AndroidJavaScript {

        /**
         * JavaScript callback
         *
         * @param queryParam    request parameter
         * @param successJsFunc JavaScript function name
         * @param error         error message
         * @param errorJsFunc   JavaScript error function name
         */
        @JavascriptInterface
        public void ajax(String queryParam, final String successJsFunc,
                         String error, String errorJsFunc) {
            // queryParam is expected to hold three ';'-separated segments of the form "key|value",
            // and only the text after each '|' is used. For example, "c|abc;f|false;k|true" gives
            // cmd "abc", fullScreen false and functionKey true. Fewer segments, or a segment
            // without '|', throws ArrayIndexOutOfBoundsException here on the bridge thread.
            String[] str = queryParam.split(";");

            TYEtermRequestModel model = app.di.CommonUtils.newRequest(TYEtermRequestModel.class);
            model.setCmd(str[0].split("\\|")[1]);
            // The comparison is exact and case-sensitive, so "TRUE" or "1" yields false.
            model.setFullScreen(str[1].split("\\|")[1].equals("true") ? true : false);
            model.setFunctionKey(str[2].split("\\|")[1].equals("true") ? true : false);

            Logger.error(getTag(), model.getCmd());
            // In landscape the keyboard is closed before the request is sent.
            if (mMainActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                KeyboardUtils.hideKeyboard(mMainActivity); //先闭软键盘
            }
            // The model is turned into a request map by AesEcbUtils.objectToMap. Results are
            // observed on the main thread so the handlers below can touch views and show toasts.
            ApiService.api().sendCmd(AesEcbUtils.objectToMap(model))
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new RxHttpHandle<CmdResult>() {
                        // On failure the progress bar and keyboard are hidden and a toast is
                        // shown. successJsFunc is not called, so the page gets no callback for
                        // this command.
                        @Override
                        public void onError(Throwable t) {
                            showProgressBar(false);
                            KeyboardUtils.hideKeyboard(mMainActivity); //先闭软键盘
                            Toast.makeText(mMainActivity, mMainActivity.getString(R.string.common_netword_error), Toast.LENGTH_SHORT).show();

                        }

                        // Adds the subscription to mComDis so it is disposed together with the
                        // fragment's other subscriptions, then shows the progress bar.
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            mComDis.add(disposable);
                            onSubscribeMethods();
                        }

                        @Override
                        public void onNext(CmdResult cmdResult) {
                            super.onNext(cmdResult);
                            handleCmdResult(cmdResult, successJsFunc);
                        }
                    });
        }

        /**
         * Native event fired from js
         *
         * @param params    event id
         * @param shortTime event message
         */
        @JavascriptInterface
        public void commonFireEvent(String params, final String shortTime) {
            // Runs on the WebView bridge thread. Empty ids and unknown ids do nothing. The flight
            // and WebViewFragment handlers post to the UI thread themselves, while addHistory does
            // its database work directly on this thread.
            Logger.error(JSTAG, "eventId:" + params + ",eventMsg:" + shortTime);
            if (StringUtils.isEmpty(params)) {
                return;
            }
            switch (params) {
                case NATIVE_EVENT_LCC:
                    goWhiteFlight(shortTime);
                    break;
                case NATIVE_EVENT_LOG:
                    Logger.error(JSTAG, "eventMsg:" + shortTime);
                    break;
                case NATIVE_EVENT_SAVE_HISTORY_CMD:
                    addHistory(shortTime);
                    break;
                case NATIVE_INSTERSTELLAL_WHITE_SCREEN:
                    goInsterstelalScreen(shortTime);
                    break;
                default:
                    break;
            }
        }
        /**
         * One-argument overload. A page call with a single argument reaches this method, which
         * only logs and dispatches nothing.
         */
        @JavascriptInterface
        public void commonFireEvent(String params) {
            Logger.error(JSTAG, "eventId:" + params);
        }
    }

    /**
     * Sets the height of the black_title view to the status-bar height, so the header content
     * starts below the system bar.
     */
    private void setStateColor() {
        View viewById = findView(R.id.black_title);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        viewById.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns -1 when that
     * resource is not found.
     */
    private int getStatusBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * insterstelalScreen click listener
     */
    private void goInsterstelalScreen(final String queryParams) {
        // Posted to the UI thread because the call arrives on the bridge thread. With four or more
        // '-' parts, they fill cmdType, departure city, arrival city and time, for example
        // "T-AAA-BBB-D". With two or three parts, they fill cmdType and pnr, so "X-ABC" gives pnr
        // "ABC". Text without '-' becomes cmdType. A null payload does nothing.
        mMainActivity.runOnUiThread(() -> {
            XingjiRequestUrlVO vo = new XingjiRequestUrlVO();
            if (null != queryParams) {
                // If a '-' payload splits into fewer than two parts, neither branch sets a field,
                // yet the screen below still opens.
                if (queryParams.contains("-")) {
                    String[] array = queryParams.split("-");
                    if (array.length > 3) {
                        vo.setCmdType(array[0]);
                        vo.setDepartureCityCode(array[1]);
                        vo.setArriveCityCode(array[2]);
                        vo.setDepartureTime(array[3]);
                    } else if (array.length > 1) {
                        vo.setCmdType(array[0]);
                        vo.setPnr(array[1]);
                    }
                } else {
                    vo.setCmdType(queryParams);
                }
                KeyboardUtils.hideKeyboard(mMainActivity);
                mMainActivity.showMainFragment(WebViewFragment.newInstance(vo));
            }
        });
    }

    /**
     * white flight click listener
     */
    private void goWhiteFlight(final String takeOffArriveDate) {
        // The split happens on the bridge thread before posting. "AAA/BBB/D" gives takeoff "AAA",
        // arrival "BBB" and date "D". Fewer than three parts returns without navigating, and parts
        // after the third are ignored.
        final String[] array = takeOffArriveDate.split("/");
        mMainActivity.runOnUiThread(() -> {
            if (null == array || array.length < 3) {
                return;
            }
            FlightRequst req = new FlightRequst();
            req.setTakeoffStn(array[0]);
            req.setArriveStn(array[1]);
            req.setTakeoffDate(array[2]);
            KeyboardUtils.hideKeyboard(mMainActivity);
            //清空票价拆分留给其他组调用的乘机人
            AppPrefs.getInstance().setPassengers(null, "_ticket_passenger");

            BaseActivity activity = mMainActivity;
            Fragment fragment = new TicketQueryFragment();
            Bundle args = new Bundle();
            args.putSerializable("FLIGHT_REQUEST", req);
            fragment.setArguments(args);
            // Replaces the main_content container with the ticket query fragment, which receives
            // the request under the key FLIGHT_REQUEST.
            activity.replaceFragment(fragment, R.id.main_content, false);
        });
    }

    /**
     * Add the cmd to the history database
     */
    private void addHistory(final String cmd) {
        // An empty command is ignored, and no event is posted in that case.
        if (StringUtils.isEmpty(cmd)) {
            return;
        }
        try {
            Dao dao = OrmDatabaseHelper.getInstance(mMainActivity).getDao(CmdHistory.class);

            // Matching on the exact cmd text prevents duplicate rows. A repeated command only has
            // its update time refreshed, and if several rows match, only the first is touched.
            List<CmdHistory> vos = dao.queryForEq("cmd", cmd);
            if (!AndroidUtils.isNullOrEmpty(vos)) {
                CmdHistory history = vos.get(0);
                history.setUpdateTime(new Date());
                dao.update(history);
            } else {
                CmdHistory history = new CmdHistory(cmd, new Date());
                dao.create(history);
                // The count check runs only after an insert, because an update never changes the
                // row count. The oldest row is found by ascending update_time, and one row is
                // removed per call.
                long byCount = dao.queryBuilder().countOf();
                // keep at most 30 entries, dropping the oldest one
                if (30 < byCount) {
                    CmdHistory oldest = (CmdHistory) dao.queryBuilder().orderBy("update_time", true).queryForFirst();
                    dao.delete(oldest);
                }
            }
        } catch (SQLException ex) {
            // Database errors are logged and swallowed, so the page is not told about them.
            Logger.errorWithCaller(ex.getMessage());
        }
        // Event 33 is posted even when the database work failed.
        EventBus.getDefault().post(new EventMessage<>(33));
    }

    /**
     * Native handle js method return data
     *
     * @param cmdResult     CmdResult data
     * @param successJsFunc JavaScript function name
     */
    private void handleCmdResult(CmdResult cmdResult, String successJsFunc) {
        // Called on the main thread. The text from cmdResult.toString() is placed unquoted as the
        // first argument, so the page evaluates it as a JavaScript expression, while successJsFunc
        // is wrapped in single quotes. A result printing {"a":1} with callback "cb" produces
        // javascript:ajaxSuccess({"a":1},'cb').
        Logger.error(geTAG(), cmdResult.toString());
        showProgressBar(false);
        mWebView.post(() -> mWebView.loadUrl(new StringBuilder("javascript:ajaxSuccess(")
                .append(cmdResult.toString()).append(",'").append(successJsFunc).append("')").toString()));
    }

    /**
     * Switch to the selected account
     *
     * @param pos position
     */
    private void notifyData(int pos) {
        // pos comes from an adapter click and indexes mTwtList. An entry whose isUsing is "1" is
        // already active and causes no request.
        TYBindedTwtReprotModel model = mTwtList.get(pos);
        if (null != model) {
            if (TextUtils.equals("1", model.isUsing())) {
                return; //当前正在使用的不切换
            }
            //更新数据
            updateBindingTwt(model);
        }
    }

    /**
     * Show the progress bar when a request starts
     */
    private void onSubscribeMethods() {
        // Posted through the WebView because, for ajax, onSubscribe runs on the bridge thread that
        // subscribed, and views must be changed on the UI thread.
        mWebView.post(() -> showProgressBar(true));
    }

    /**
     * Switch tw account
     */
    private void refreshTwtAccount(TYBindedTwtReprotModel twtModel) {

        // Only entries whose account number equals the selected one get "1"; all others get "0".
        // TextUtils.equals treats two null numbers as equal.
        for (TYBindedTwtReprotModel model : mTwtList) { //通知适配器更新
            model.setUsing(TextUtils.equals(model.getTwtAccountNum(), twtModel.getTwtAccountNum()) ? "1" : "0");
        }
        mAdapter.setDatas(mTwtList);
        String twtAccountNum = twtModel.getTwtAccountNum();
        if (twtAccountNum != null) {
            setTitleConent(twtAccountNum, twtModel.getSurplusFlow(), twtModel.getUsedPackets());
        }

        //刷新全局存储userInfo的model
        AppPrefs sp = AppPrefs.getInstance();
        // Saves the selected model into the stored user info, which initTitleContent, initData and
        // event 52 read later.
        UserVO userVO = sp.getUserInfo();
        if (userVO != null) {
            userVO.setModel(twtModel);
            sp.setUserInfo(userVO); //设置userInfo
        }

        // The struct flag follows the selected account, and the next loadStruct call sends it.
        isBlackStructs = twtModel.isStruct(); //isStruct为true时 黑屏结构化
    }

    //获取绑定的Twt账号
    private void selectTwtList() {
        // Fetches the bound accounts with a progress handler. Null data shows a "no data" toast.
        // An empty list shows nothing and leaves mTwtList unchanged. A non-empty list opens the
        // account popup and updates the header from the entry in use.
        HttpClient.getInstance().request(new ProgressRxHttpHandle<BaseOperationResponse<TYSelectTwtModel>>() {
            @Override
            public void onNext(BaseOperationResponse<TYSelectTwtModel> responseVO) {
                if (responseVO == null || responseVO.getData() == null) {
                    CommonUtils.showToast(mMainActivity, getString(R.string.common_not_data));
                    return;
                }

                if (!AndroidUtils.isNullOrEmpty(responseVO.getData().getTwtList())) {

                    // A new ArrayList holds the response entries, and the adapter and notifyData
                    // share it.
                    mTwtList = new ArrayList<>();
                    mTwtList.addAll(responseVO.getData().getTwtList());
                    showOperatorList();

                    //标题栏显示当前使用的账号
                    TYBindedTwtReprotModel model = BlackUtil.getUseTwt(responseVO.getData().getTwtList());
                    if (null != model) {
                        String twtAccountNum = model.getTwtAccountNum();
                        if (twtAccountNum != null) {
                            setTitleConent(twtAccountNum, model.getSurplusFlow(), model.getUsedPackets());
                        }
                    }
                }
            }
        }, false);
    }

    /**
     * The account is passed through AccountDisplayFormatter before display. Remaining flow is
     * shown, coloured by BlackUtil, only when it is an integer string; otherwise the field is
     * cleared. Used flow is shown through the flow_used string only when it parses to a
     * non-negative long, so "120" is shown while "-1", "abc" or null hide it.
     */
    private void setTitleConent(String twtAccountNum, String surplusFlow, String usedFlow) {

        twtAccountNum = AccountDisplayFormatter.getInstance().getDisplayAccount(twtAccountNum); //email Account 处理
        twtNameTextview.setText(StringUtils.toSafeString(twtAccountNum));

        boolean isFlowNumber = !TextUtils.isEmpty(surplusFlow) && CommonUtils.isIntegerString(surplusFlow);
        if (isFlowNumber) {
            BlackUtil util = new BlackUtil();
            util.SetFlowColor(twtFlowTextview, surplusFlow, mMainActivity, true);
        } else {
            twtFlowTextview.setText("");
        }
        if (usedFlow != null) {
            try {
                if (Long.parseLong(usedFlow) < 0) { //null 或者-1隐藏使用量
                    twtUsedFlowTextview.setVisibility(View.GONE);
                } else {
                    twtUsedFlowTextview.setText(getString(R.string.flow_used, usedFlow));
                    twtUsedFlowTextview.setVisibility(View.VISIBLE);

                }
            } catch (NumberFormatException e) {
                twtUsedFlowTextview.setVisibility(View.GONE);
            }
        } else {
            twtUsedFlowTextview.setVisibility(View.GONE);
        }
    }


    /**
     * An empty message shows a toast and sends nothing. Otherwise it runs the same three steps as
     * avClick and the deferred part of setOperationBoot: a "↵" line, the soe key, then the command
     * text.
     */
    private void sendCmdToBlack(EventMessage message) {
        String cmd = message.getContent();
        if (StringUtils.isEmpty(cmd)) {
            showToast(R.string.black_send_cmd_empty);
            return;
        }
        sendInputCMD("↵");
        sendSeo();
        sendInputCMD(cmd);
    }

    /**
     * Register keyboard monitoring open listener
     */
    private void setKeyBoard() {
        //注册监听，当软键盘状态改变时调用监听回调
        mMainActivity.setKeyboardListener(new MainActivity.KeyboardListener() {
            // When the keyboard closes, the button row is hidden and the menu button is placed 134
            // dp above the tab layout's Y position.
            @Override
            public void keyBoardInvisable(int keyBoardHeight) {
                //软件盘收起了
                if(null != mBlackBtnLayout) {
                    isKeybordShow = false;
                    mBlackBtnLayout.setVisibility(View.GONE);
                    int y_10 = CommonUtils.dpToPx(mMainActivity, 134);
                    mBlackMenu.setY(mMainActivity.getTabLayoutY() - y_10);
                }
            }

            // The row's top is set BTN_HEIGHT dp above the visible top edge, and the menu 120 dp
            // above the row. At density 2 with the edge at 1500 px, the row sits at 1440 and the
            // menu at 1200. In landscape, the focus area is scrolled after 100 ms only on the
            // first open, since isKeybordShow is set true afterwards.
            @Override
            public void keyBoardY(int visibleCeilingY, int keyBoardHeight) {
                //软件盘弹出的时候， visibleCeilingY： 可见界面的顶端的Y值
                if (null != mBlackBtnLayout) {
                    mBlackBtnLayout.setVisibility(View.VISIBLE);
                    int y_30 = CommonUtils.dpToPx(mMainActivity, BTN_HEIGHT);
                    mBlackBtnLayout.setY((visibleCeilingY) - y_30);
                    float floatY_30 = mBlackBtnLayout.getY();
                    int y_110 = CommonUtils.dpToPx(mMainActivity, 120);
                    mBlackMenu.setY(floatY_30 - y_110);
                    if (!isKeybordShow && mMainActivity.getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_LANDSCAPE) { //横屏 并且关闭状态才滚动输入行
                        new Handler().postDelayed(() -> mWebView.loadUrl("javascript:scrollToFocusAreaHandle()"), 100);
                    }
                    isKeybordShow = true;
                }
            }
        });
    }

    /**
     * Load the first page of the prompt,
     * use the @ loadingBlack to mark whether the page already exists
     * use mCmdConetent to record menu search text
     */
    private void setOperationBoot() {
        // Does its work only once, normally on the first loadStruct call from onPageFinished.
        // Newlines in the guide text become "↵" for the page. A command queued in mCmdConetent
        // before the page was ready is replayed 500 ms after the hint and then cleared.
        if (isLoadingBlack) {
            String hintTxt = getString(R.string.black_screen_operation_guide);
            hintTxt = hintTxt.replaceAll("\n", "↵");
            mWebView.loadUrl("javascript:sendInputFirstLoadingHint('" + hintTxt + "')");
            if (TextUtils.isEmpty(mCmdConetent)) {
                sendInputCMD("↵");
                sendSeo();
            } else {
                new Handler().postDelayed(() -> {
                    sendInputCMD("↵");
                    sendSeo();
                    sendInputCMD(mCmdConetent);
                    mCmdConetent = "";
                }, 500);
            }
            // Cleared right away, so the sendInputCMD calls in the delayed block no longer store
            // into mCmdConetent.
            isLoadingBlack = false;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching the registration made in setupView.
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Show menu
     */
    private void showMenu(int fromPager) {
        // Toggles the menu. Opening creates a new BlackSlideMenuFragment, places it in
        // black_slide_men_view and installs a back-press listener. Closing removes that fragment.
        // Every caller in this class passes fromPager as 0.
        if (isShowSlideMenu) { //菜单栏已经打开
            isShowSlideMenu = false;
            mMainActivity.removeFragment(mSlideMenuFragment);
            mBlackMenuView.setVisibility(View.GONE);
            mBlackMenu.setImageResource(R.mipmap.icon_to_left);
        } else { //菜单栏没打开
            mSlideMenuFragment = BlackSlideMenuFragment.newInstance(fromPager);
            isShowSlideMenu = true;
            mBlackMenuView.setVisibility(View.VISIBLE);
            mBlackMenu.setImageResource(R.mipmap.icon_to_right);
            mMainActivity.replaceFragment(mSlideMenuFragment, R.id.black_slide_men_view, false);
            // The listener removes itself first, then performs the normal back action, and if the
            // menu is still flagged open, calls showMenu again to reset the flag, container and
            // icon.
            mMainActivity.setBackPressListener(() -> {
                mMainActivity.setBackPressListener(null);
                mMainActivity.onBackPressed();
                if (isShowSlideMenu) {
                    showMenu(0);
                }
            });
        }
    }

    /**
     * Operator list
     */
    private void showOperatorList() {

        // Inflated again on each call and anchored below the header. Tapping the empty area
        // dismisses it, and picking an item dismisses it and then passes the position to
        // notifyData.
        View view = LayoutInflater.from(mMainActivity).inflate(R.layout.popu_operatar_list, null);

        mAdapter = new PopuOperatarAdapter(mMainActivity);
        RecyclerView recy = (RecyclerView) view.findViewById(R.id.popu_operatar_recy);
        MaxHeightLinearLayoutManager manager = new MaxHeightLinearLayoutManager(mMainActivity, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        recy.setAdapter(mAdapter);

        BlackUtil util = new BlackUtil();
        mPopupWindow = util.createPopupWindow(view);

        view.findViewById(R.id.popu_empty).setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });
        mAdapter.setOnItemClickListener(pos -> {
            mPopupWindow.dismiss();
            notifyData(pos);
        });
        //刷新数据
        mAdapter.setDatas(mTwtList);
        mPopupWindow.showAsDropDown(findView(R.id.black_header_view));
    }

    /**
     * 弹出右侧操作栏 （结构化模式，使用帮助)
     */
    private void showRightList() {

        // Builds the options popup. The help entry opens BlackHelpFragment, and the switch starts
        // at the current isBlackStructs value.
        View view = LayoutInflater.from(mMainActivity).inflate(R.layout.popu_black_right_operation, null);

        View studySelfTV = view.findViewById(R.id.black_study_self);
        studySelfTV.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mMainActivity.showMainFragment(BlackHelpFragment.newInstance());
        });

        colorSwitch = (VRCColorSwitch) view.findViewById(R.id.black_structs_switch);
        colorSwitch.setChecked(isBlackStructs);
        // A user toggle stores the new flag and calls loadStruct(true). If that request fails,
        // onError reverts both the flag and the switch.
        colorSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isNetFail) {
                return;
            }
            isBlackStructs = isChecked;
            loadStruct(true);
        });

        view.findViewById(R.id.popu_empty).setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });


        BlackUtil util = new BlackUtil();
        mPopupWindow = util.createPopupWindow(view);
        mPopupWindow.showAsDropDown(findView(R.id.black_header_view));
    }

    public void hideBlackBtn() {
        if (mBlackBtnLayout != null) {
            mBlackBtnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to switch the bound account; nothing is sent if newRequest returns null. On
     * success, user type "05" or "15" calls setupTabs(2, 1), "03" calls setupTabs(3, 1), and any
     * other type calls setupTabs(1, 1). Only that last branch also refreshes the displayed account
     * and the struct flag.
     */
    private void updateBindingTwt(TYBindedTwtReprotModel twtModel) {
        TYDeleteTwtRequestModel requestModel = app.di.CommonUtils.newRequest(TYDeleteTwtRequestModel.class);
        if (requestModel == null) return;
        requestModel.setTwtAccountNum(twtModel.getTwtAccountNum());

        ApiService.api().updateBindingTwt(AesEcbUtils.objectToMap(requestModel))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new ProgressRxHttpHandle<BaseOperationResponse<TYBindedAccountAuthResponse>>() {

                    @Override
                    public void onNext(BaseOperationResponse<TYBindedAccountAuthResponse> responseVO) {
                        boolean isEnt = "05".equals(twtModel.getUserType()) || "15".equals(twtModel.getUserType());
                        boolean isFree = "03".equals(twtModel.getUserType());
                        if (isEnt) {  //设置企业用户参数
                            mMainActivity.setupTabs(2, 1);
                        } else if (isFree) { //设置会员参数
                            mMainActivity.setupTabs(3, 1);
                        } else { //设置个人用户参数
                            mMainActivity.setupTabs(1, 1);
                            refreshTwtAccount(twtModel); //切换TWT账号显示
                        }
                    }
                });
    }

    /**
     * Triggers a back press only when the menu fragment is added and visible, relying on the
     * listener installed by showMenu to close the menu and reset its state.
     */
    public void hideMenu() {
        if (mSlideMenuFragment != null && mSlideMenuFragment.isAdded() && !mSlideMenuFragment.isHidden()) {
            if (mMainActivity != null) {
                mMainActivity.onBackPressed();
            }
        }
    }

    /**
     * If either popup is showing, it is dismissed. Otherwise the accounts are fetched, and the
     * popup opens when the response arrives.
     */
    @OnClick(R.id.left_header_view)
    void onLefeHeader() {
        KeyboardUtils.hideKeyboard(mMainActivity); //先闭软键盘
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            selectTwtList();
        }
    }

    /**
     * Dismisses any open popup, or opens the options popup.
     */
    @OnClick(R.id.black_title_self)
    void selfClick() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            showRightList();
        }
    }

    @OnClick(R.id.black_menu_btn)
    void slideMenuClick() {
        showMenu(0);
    }

    /**
     * Bound by numeric resource id. The tap is forwarded to the page handler named in the call,
     * with no native state change.
     */
    @OnClick(2131296476)
    void closeClick() {
        mWebView.loadUrl("javascript:inputAtBtnHandle()");
    }

    @OnClick(2131296481)
    void hideClick() {
        mWebView.loadUrl("javascript:inputRtBtnHandle()");
    }

    @OnClick(2131296479)
    void pbClick() {
        mWebView.loadUrl("javascript:inputPbBtnHandle()");
    }

    @OnClick(2131296482)
    void sendClick() {
        mWebView.loadUrl("javascript:inputXmitBtnHandle()");
    }

    @OnClick(2131296477)
    void igClick() {
        mWebView.loadUrl("javascript:inputIgBtnHandle()");
    }

    @OnClick(2131296480)
    void pnClick() {
        mWebView.loadUrl("javascript:inputPnBtnHandle()");
    }

    /**
     * Sends the command "av h" after the "↵" line and soe key.
     */
    @OnClick(2131296475)
    void avClick() {
        sendInputCMD("↵");
        sendSeo();
        sendInputCMD("av h");
    }

    @OnClick(2131296483)
    void seoClick() {
        sendSeo();
    }

    @Override
    protected void setupView() {
        // mMainActivity is assigned first because initData, setKeyBoard and initTitleContent use
        // it.
        mMainActivity = (MainActivity) getActivity();
        initData();
        setStateColor();
        setKeyBoard();
        initTitleContent();
        registerEventBus();
    }

    /**
     * The struct flag is read from stored user info before the page loads, so the first loadStruct
     * call from onPageFinished sends it. shouldOverrideUrlLoading always returns true, so the
     * WebView never navigates by itself: URLs under the asset www folder are loaded through
     * loadUrl, and all other URLs are dropped.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        if (userVO != null) {
            if (userVO.getModel() != null) {
                isBlackStructs = userVO.getModel().isStruct();
            }
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadStruct(false);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("file:///android_asset/www/")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebView.loadUrl(HTML_URL);
        mWebView.addJavascriptInterface(new AndroidJavaScript(), "android");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // After a 500 ms delay, if the upper-cased manufacturer equals the manufacturer constant
        // and the SDK is below M, the page function in the loadUrl call is invoked.
        mComDis.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(aLong -> {
                    if (SAMSUNG.equals(Build.MANUFACTURER.toUpperCase())) {
                        // Samsung devices below Android 6
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            mWebView.loadUrl("javascript:samsungSoe()");
                        }
                    }
                }));
    }

    /**
     * @param cmd   cmd
     */
    public void sendInputCMD(final String cmd) {
        // Backslashes are escaped before single quotes, so the backslash added in front of a quote
        // is not doubled. For example, it's becomes it\'s inside the quoted argument. While
        // isLoadingBlack is true the raw command is also stored, overwriting any earlier one, and
        // it is still sent immediately.
        if (StringUtils.isEmpty(cmd)) {
            return;
        }
        String sendStr = cmd.replace("\\", "\\\\").replace("'", "\\'").replaceAll("\n", "↵");
        if (isLoadingBlack) {
            mCmdConetent = cmd;
        }
        mWebView.loadUrl("javascript:sendInputCMD('" + sendStr + "')");
    }

    /**
     * Top 明细，实时更新，所有判断放在一起
     */
    public void initTitleContent() {
        // Reads the stored user info. The header changes only when the model and its account
        // number are both non-null; otherwise the current text stays.
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        if (userVO != null) {
            if (userVO.getModel() != null) {
                String twtAccountNum = userVO.getModel().getTwtAccountNum();

                String surplusFlow = userVO.getModel().getSurplusFlow();
                String usedPackets = userVO.getModel().getUsedPackets();

                if (twtAccountNum != null) {
                    setTitleConent(twtAccountNum, surplusFlow, usedPackets);
                }
            }
         }
    }

    /**
     * Eterm_send_seo
     */
    public void sendSeo() {
        mWebView.loadUrl(new StringBuilder("javascript:inputSoeBtnHandle()").toString());
    }

    /**
     * Runs setOperationBoot first, which has an effect only on the first call, then sends the
     * current isBlackStructs value. isClick is true only for the switch path; page-load failures
     * are ignored.
     */
    public void loadStruct(boolean isClick) {
        setOperationBoot();
            TYStructRequestModel requestModel = app.di.CommonUtils.newRequest(TYStructRequestModel.class);
            if (requestModel != null) {
                requestModel.setStruct(isBlackStructs);
            }
        ApiService.api().setStructCmd(AesEcbUtils.objectToMap(requestModel))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<CmdResult>() {
                    @Override
                    public void onComplete() {
                        isNetFail = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Flips the flag back and puts the switch in the same state. isNetFail
                        // stays true during setChecked so the switch listener skips it.
                        if (isClick) { //恢复按钮至点击前状态
                            isNetFail = true;
                            isBlackStructs = !isBlackStructs;
                            if (colorSwitch != null) {
                                colorSwitch.setChecked(isBlackStructs);
                            }
                            isNetFail = false;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mComDis.add(d);
                    }

                    @Override
                    public void onNext(CmdResult cmdResult) {
                        isNetFail = false;
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {

        // Code 25 refreshes the header, 34 sends the content and then toggles the slide menu, 51
        // only sends, 35 re-shows the button row if the keyboard is open, and 52 reloads the
        // struct flag from stored user info without contacting the server. A null message does
        // nothing.
        if (null != message && message.getCode() == 25) {
            // refresh blackscreen data
            initTitleContent();
        } else if (null != message && 34 == message.getCode()) {
            //slide menu search cmd send to black screen
            sendCmdToBlack(message);
            slideMenuClick();
        } else if (null != message && 51 == message.getCode()) {
            sendCmdToBlack(message);
        } else if (null != message && 35 == message.getCode()) {
            if (isKeybordShow) {
                mBlackBtnLayout.setVisibility(View.VISIBLE);
            }
        } else if (null != message && 52 == message.getCode()) {
            UserVO userVO = AppPrefs.getInstance().getUserInfo();
            if (userVO != null && userVO.getModel() != null) {
                isBlackStructs = userVO.getModel().isStruct();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.black_screen_fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            KeyboardUtils.hideKeyboard(mMainActivity);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On rotation, any open popup is dismissed. Landscape lays out the title content
        // horizontally with a 28 dp header, and portrait lays it out vertically with a 48 dp
        // header; other orientations leave the layout unchanged.
        boolean isShow = mPopupWindow != null && mPopupWindow.isShowing();
        if (isShow) { //横竖屏切换时 关闭弹窗
            mPopupWindow.dismiss();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //the landcape mode
            mBlackTitleContentLayout.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.LayoutParams layoutParams = mBlackTitleLayout.getLayoutParams();
            layoutParams.height = CommonUtils.dpToPx(mMainActivity, 28);
            mBlackTitleLayout.setLayoutParams(layoutParams);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //the portrait mode
            mBlackTitleContentLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams layoutParams = mBlackTitleLayout.getLayoutParams();
            layoutParams.height = CommonUtils.dpToPx(mMainActivity, 48);
            mBlackTitleLayout.setLayoutParams(layoutParams);
        }
    }

}
