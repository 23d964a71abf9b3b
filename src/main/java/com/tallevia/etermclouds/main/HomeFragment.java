package com.tallevia.etermclouds.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.ATSDescFragment;
import com.tallevia.etermclouds.ats.fragment.NewRuleFragment;
import com.tallevia.etermclouds.ats.fragment.RulesListFragment;
import com.tallevia.etermclouds.blackscreen.WebViewFragment;
import com.tallevia.etermclouds.blackscreen.bean.XingjiRequestUrlVO;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.flow.FragmentActionInvoker;
import com.tallevia.etermclouds.flow.fragment.DialogActionListener;
import com.tallevia.etermclouds.main.model.BaseReq;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.main.view.BaseMenuLayout;
import com.tallevia.etermclouds.main.view.HomeMenuAts;
import com.tallevia.etermclouds.main.view.HomeMenuBoth;
import com.tallevia.etermclouds.main.view.HomeMenuCheck;
import com.tallevia.etermclouds.main.view.HomeMenuOrder;
import com.tallevia.etermclouds.main.view.HomeMenuXJ;
import com.tallevia.etermclouds.mine.fragment.AccountBindChooseTypeFragment;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.order.OrderFragment;
import com.tallevia.etermclouds.order.model.TYOrderUnRead;

import app.dialog.ConfirmDialogFragment;
import input.EditorActionHandler;
import event.EventMessage;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import app.util.KeyboardUtils;
import navigator.HomeNavigator;
import network.HttpClient;
import permission.PermissionHelper;
import app.prefs.AppPrefs;
import presenter.AtsPresenter;
import qmsg.ui.QMsgFragment;
import schedulers.SchedulerProvider;
import app.idcard.AesEcbUtils;
import app.qr.QrScanResultHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主 Fragment
 *
 */

public class HomeFragment extends BaseFragment implements HomeNavigator {

    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.home_search_et)
    transient EditText mHomeSearch;

    @BindView(R.id.home_menu_layout)
    transient LinearLayout mMenuLayout;

    @BindView(R.id.home_bind_notify)
    transient TextView mNotifyTextview;

    /**
     * 是否绑定，默认未绑定
     */
    private transient boolean bound;

    boolean hasTwtBinding;

    transient MainActivity mainActivity;

    /**
     * ATS Presenter
     */
    private AtsPresenter atsPresenter;

    private CaptureLaunchCallback menuClickListener;

    /**
     * 搜索框完成键：按输入内容查询订单
     */
    public static boolean onSearchEditorAction(HomeFragment homeFragment, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(homeFragment.mainActivity);
            String keyword = homeFragment.mHomeSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                UserVO userVO = AppPrefs.getInstance().getUserInfo();
                if (userVO != null && userVO.getAuth() != -1) {
                    homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance(keyword, "0", userVO.getAuth()), R.id.main_content, false);
                }
            }
        }
        return true;
    }

    public static void onBindDialogButtonClick(HomeFragment homeFragment, CommonNormalDialogFragment dialogFragment, View view) {
        dialogFragment.dismiss();
        if (view.getId() == R.id.common_normal_dialog_fragment_right_button) {
            homeFragment.mainActivity.replaceFragment(AccountBindChooseTypeFragment.newInstance(true), R.id.main_content, false);
        }
    }

    public static Boolean onCameraPermissionConfirm(HomeFragment homeFragment) {
        homeFragment.requestCameraPermission();
        return Boolean.TRUE;
    }

    /**
     * 首页菜单点击处理
     *
     * @param viewId 被点击菜单的 id
     */
    public static void onMenuClick(HomeFragment homeFragment, int viewId) {
        KeyboardUtils.hideKeyboard(homeFragment.mainActivity);
        switch (viewId) {
            case R.id.home_menu_xj_layout:
                break;
            case R.id.home_menu_xj_order_layout: {
                XingjiRequestUrlVO requestUrlVO = new XingjiRequestUrlVO();
                requestUrlVO.setCmdType("orderQuery");
                homeFragment.mainActivity.showFragment(WebViewFragment.newInstance(requestUrlVO));
                break;
            }
            case R.id.home_menu_xj_white_layout: {
                XingjiRequestUrlVO requestUrlVO = new XingjiRequestUrlVO();
                requestUrlVO.setCmdType("AV");
                homeFragment.mainActivity.showFragment(WebViewFragment.newInstance(requestUrlVO));
                break;
            }
            default:
                // 未绑定账号时先提示绑定
                if (!homeFragment.bound) {
                    homeFragment.showBindAccountDialog();
                    break;
                }
                switch (viewId) {
                    case R.id.home_menu_all_order_layout:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "0", 2), R.id.main_content, false);
                        break;
                    case R.id.home_menu_ats_layout: {
                        Bundle bundle = new Bundle();
                        Fragment descFragment = new ATSDescFragment();
                        descFragment.setArguments(bundle);
                        homeFragment.mainActivity.replaceFragment(descFragment, R.id.main_content, false);
                        break;
                    }
                    case R.id.home_menu_ats_queue_layout:
                        homeFragment.atsPresenter.checkAtsAccess(CommonUtils.newRequest(BaseReq.class), 2);
                        break;
                    case R.id.home_menu_ats_rule_layout:
                        homeFragment.atsPresenter.checkAtsAccess(CommonUtils.newRequest(BaseReq.class), 1);
                        break;
                    case R.id.home_menu_checked_layout:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "6", 1), R.id.main_content, false);
                        break;
                    case R.id.home_menu_checking_layout:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "2;3;4;7;9", 1), R.id.main_content, false);
                        break;
                    case R.id.home_menu_checkout_failed_layout:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "5", 1), R.id.main_content, false);
                        break;
                    case R.id.home_menu_my_order_tv:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "0", 1), R.id.main_content, false);
                        break;
                    case R.id.home_menu_not_chcek_layout:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "1", 1), R.id.main_content, false);
                        break;
                    case R.id.home_menu_opting_layout:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "4", 2), R.id.main_content, false);
                        break;
                    case R.id.home_menu_ordering_layout:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "1", 1), R.id.main_content, false);
                        break;
                    case R.id.home_menu_trip_tv: {
                        Bundle bundle = new Bundle();
                        Fragment journeyFragment = new JourneyListFragment();
                        journeyFragment.setArguments(bundle);
                        homeFragment.mainActivity.replaceFragment(journeyFragment, R.id.main_content, false);
                        break;
                    }
                    case R.id.home_menu_wait_opting_layout:
                        homeFragment.mainActivity.replaceFragment(OrderFragment.newInstance("", "2;7;9", 2), R.id.main_content, false);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    static void loadUnReadOrders(HomeFragment homeFragment) {
        homeFragment.setBoundState(true);
        homeFragment.buildMenu(null);
        BaseReq baseReq = CommonUtils.newRequest(BaseReq.class);
        ApiService.api().queryUnReadOrders(AesEcbUtils.objectToMap(baseReq))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new HomeDataHandle(homeFragment));
    }

    static void applyBoundState(HomeFragment homeFragment, boolean bound) {
        homeFragment.bound = bound;
        homeFragment.mainActivity.setAccountBound(bound);
    }

    static void clearMenu(HomeFragment homeFragment) {
        homeFragment.mMenuLayout.removeAllViews();
        homeFragment.mainActivity.setMessageIndicator(false);
        homeFragment.setBoundState(false);
    }

    /**
     * 根据未读订单和用户权限决定是否显示未读提示
     */
    static void refreshUnreadDot(HomeFragment homeFragment, List list) {
        if (!AndroidUtils.isNullOrEmpty(list)) {
            List<String> functions = homeFragment.getUserFunctions();
            if (!AndroidUtils.isNullOrEmpty(functions)) {
                boolean showDot = false;
                if (functions != null && list != null) {
                    boolean hasOrders = functions.contains("1045");
                    boolean hasTrips = functions.contains("1016");
                    int size = list.size();
                    boolean hasUnreadOrders = false;
                    for (int index = 0; index < size; index++) {
                        TYOrderUnRead unRead = (TYOrderUnRead) list.get(index);
                        if (("5".equals(unRead.getOrdState()) || "6".equals(unRead.getOrdState()))
                                && unRead.getCountReadflag() != 0) {
                            hasUnreadOrders = true;
                            break;
                        }
                    }
                    int tripSize = list.size();
                    boolean hasUnreadTrips = false;
                    for (int index = 0; index < tripSize; index++) {
                        TYOrderUnRead unRead = (TYOrderUnRead) list.get(index);
                        if (("2".equals(unRead.getOrdState()) || "7".equals(unRead.getOrdState()))
                                && unRead.getCountReadflag1() != 0) {
                            hasUnreadTrips = true;
                            break;
                        }
                    }
                    if (hasOrders && hasTrips) {
                        if (hasUnreadOrders || hasUnreadTrips) {
                            showDot = true;
                        }
                    } else if (hasOrders) {
                        showDot = hasUnreadOrders;
                    } else if (hasTrips) {
                        showDot = hasUnreadTrips;
                    }
                }
                homeFragment.mainActivity.setMessageIndicator(showDot);
            }
        }
    }

    @Override
    protected void setupView() {
        mainActivity = (MainActivity) getActivity();
        atsPresenter = new AtsPresenter(this, ApiService.api());
        HttpClient.getInstance().request(new TwtListObserver(this), true);
        mHomeSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mHomeSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        mHomeSearch.setOnEditorActionListener(new EditorActionHandler(this));
        registerEventBus();
        setupStatus(findView(R.id.home_title_layout));
        menuClickListener = new CaptureLaunchCallback(this, 0);
        TYBindedTwtReprotModel bindAccount = AppPrefs.getInstance().getUserInfo().getModel();
        if (bindAccount == null || bindAccount.getUserType() == null)
            app.idcard.CommonUtils.showToast(mainActivity, getString(R.string.home_tweb_bind_account_hint));
    }

    private void requestCameraPermission() {
        new PermissionHelper(mainActivity).permission("android.permission.CAMERA").request(new CaptureLaunchCallback(this, 1));
    }

    private List<String> getUserFunctions() {
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        List<String> functions = null;
        if (userVO != null && userVO.getModel() != null) {
            functions = userVO.getModel().getFunctions();
        }
        return functions;
    }

    /**
     * 创建应用UI
     *
     * @param allOrders 未读订单
     */
    final void buildMenu(List<TYOrderUnRead> allOrders) {
        BaseMenuLayout baseMenuLayout = null;
        mMenuLayout.removeAllViews();
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        List<String> functions = getUserFunctions();
        LinearLayout.LayoutParams menuLayoutParams = new LinearLayout.LayoutParams(-2, -1, 3);
        TYBindedTwtReprotModel bindAccount = userVO.getModel();
        if (bindAccount == null || bindAccount.getUserType() == null) {
            mNotifyTextview.setVisibility(View.VISIBLE);
            mNotifyTextview.setText(getString(R.string.home_tweb_bind_account_hint));
            mNotifyTextview.setClickable(false);
            return;
        }
        if (functions == null) {
            HomeMenuXJ homeMenuXJ = new HomeMenuXJ(mainActivity);
            homeMenuXJ.setLayoutParams(menuLayoutParams);
            homeMenuXJ.setCallback(menuClickListener);
            mMenuLayout.addView(homeMenuXJ);
            mNotifyTextview.setVisibility(View.GONE);
            return;
        }
        mNotifyTextview.setVisibility(View.GONE);
        HomeMenuXJ homeMenuXJ = new HomeMenuXJ(mainActivity);
        homeMenuXJ.setLayoutParams(menuLayoutParams);
        homeMenuXJ.setCallback(menuClickListener);
        //ota类型16的先添加星际菜单
        boolean isOta = "16".equals(userVO.getModel().getUserType());
        if (isOta)
            mMenuLayout.addView(homeMenuXJ);

        boolean hasOrders = functions.contains("1045");
        boolean hasTrips = functions.contains("1016");
        if (hasOrders && hasTrips)
            baseMenuLayout = new HomeMenuBoth(mainActivity);
        else if (hasOrders)
            baseMenuLayout = new HomeMenuOrder(mainActivity);
        else if (hasTrips)
            baseMenuLayout = new HomeMenuCheck(mainActivity);
        if (baseMenuLayout != null) {
            baseMenuLayout.refreshOrderCounts(allOrders);
            mMenuLayout.addView(baseMenuLayout);
            baseMenuLayout.setCallback(menuClickListener);
        }
        //ATS 菜单放在中间
        final HomeMenuAts homeMenuAts = new HomeMenuAts(mainActivity);
        homeMenuAts.setLayoutParams(menuLayoutParams);
        homeMenuAts.setCallback(menuClickListener);
        mMenuLayout.addView(homeMenuAts);
        //非16类型时将星际菜单放到最后一个
        if (!isOta)
            mMenuLayout.addView(homeMenuXJ);
    }

    /**
     * 接收到消息，事件处理
     *
     * @param eventMessage 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        if (eventMessage.getCode() == 18) {
            HttpClient.getInstance().request(new TwtListObserver(this), true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @OnClick({R.id.home_bind_notify})
    void bindAccount() {
        if (hasTwtBinding) {
            HttpClient.getInstance().request(new BindAccountObserver(this), true);
        } else
            showBindAccountDialog();
    }

    final void showBindAccountDialog() {
        CommonNormalDialogFragment normalDialogFragment = new CommonNormalDialogFragment();
        normalDialogFragment.setTitle(getString(R.string.home_hint_bingding_title));
        normalDialogFragment.setMessage(getString(R.string.home_hint_not_bingding));
        normalDialogFragment.setIsBottomButtonShow(false);
        normalDialogFragment.setIsLeftRightButtonShow(true);
        normalDialogFragment.setLeftButtonText(getString(R.string.wait_for_moment));
        normalDialogFragment.setRightButtonText(getString(R.string.mine_bind_account));
        normalDialogFragment.setIOnDialogButtonClick(new DialogActionListener(this,normalDialogFragment));
        normalDialogFragment.show(getChildFragmentManager(), CommonNormalDialogFragment.class.getName());
    }

    /***
     * 更改已绑定状态
     *
     * @param bound 是否已绑定
     */
    private void setBoundState(boolean bound) {
        this.bound = bound;
        mainActivity.setAccountBound(this.bound);
    }

    @OnClick(R.id.home_more_iv)
    void clickMore() {
        SetFragment fragment = SetFragment.newInstance();
        mainActivity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.home_qmsg_iv)
    void clickGoQmsg() {
        QMsgFragment fragment = new QMsgFragment();
        mainActivity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.home_scan_iv)
    void clickScan() {
        PermissionHelper permissionHelper = new PermissionHelper(mainActivity);
        if (permissionHelper.isGranted("android.permission.CAMERA"))
            requestCameraPermission();
        else {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.setTitle(getString(R.string.wfx_camera_permission_title));
            confirmDialogFragment.setContent(getString(R.string.wfx_camera_permission_content));
            confirmDialogFragment.setRightButtonDismissCheck(new FragmentActionInvoker(this));
            confirmDialogFragment.showIfNotShowing(getParentFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String holderCode = QrScanResultHandler.handleScanResult(mainActivity, mComDis, resultCode, data);
        if (holderCode != null) {
            showProgress();
            ApiService.apiXml().profilePicture(holderCode).enqueue(new LittleSunCallback(this));
        }
    }

    /**
     * 反注册事件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void openAtsQueue() {
        Bundle bundle = new Bundle();
        Fragment ruleFragment = new NewRuleFragment();
        bundle.putInt("LOADING_TYPE", 0);
        bundle.putString("RULE_ID", "");
        ruleFragment.setArguments(bundle);
        mainActivity.replaceFragment(ruleFragment, R.id.main_content, false);
    }

    @Override
    public void showAtsRuleHelp() {
        app.idcard.CommonUtils.showMessageDialog(mainActivity.getSupportFragmentManager(), getString(R.string.ats_rule_function), getTag());
    }

    @Override
    public void openAtsRuleList() {
        Bundle bundle = new Bundle();
        Fragment rulesListFragment = new RulesListFragment();
        rulesListFragment.setArguments(bundle);
        mainActivity.replaceFragment(rulesListFragment, R.id.main_content, false);
    }
}
