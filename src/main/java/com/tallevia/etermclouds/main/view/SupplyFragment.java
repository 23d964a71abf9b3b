package com.tallevia.etermclouds.main.view;

import android.Manifest;
import android.content.Intent;

import app.dialog.ConfirmDialogFragment;
import app.di.CommonUtils;
import app.idcard.AesEcbUtils;
import app.qr.QrScanResultHandler;

import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.WebViewFragment;
import com.tallevia.etermclouds.blackscreen.bean.XingjiRequestUrlVO;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.flow.FragmentActionInvoker;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.SetFragment;
import com.tallevia.etermclouds.main.model.BaseReq;

import schedulers.SchedulerProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

import permission.PermissionHelper;

/**
 * Supply home page. It handles scan, settings, the product rule and supplier dialogs, and web
 * pages for search and orders.
 */
public class SupplyFragment extends BaseFragment {

    public static final int FLAG_NONE = 0;
    /**
     * Set in setupView. Click handlers and callbacks all read it, so setupView must run first.
     */
    transient MainActivity activity;
    /**
     * A single instance is shown for both product rule and supplier info, and
     * PermissionResultListener dismisses it.
     */
    CommonNormalDialogFragment dialog;

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_supply;
    }

    @OnClick(R.id.home_scan_iv)
    void clickScan() {
        // If isGranted is true the system request runs at once. Otherwise an explanation dialog is
        // shown first, and its confirm button goes to FragmentActionInvoker.
        boolean cameraGranted = new PermissionHelper(activity).isGranted(Manifest.permission.CAMERA);
        if (cameraGranted) {
            requestCameraPermission();
        } else {
            ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
            confirmDialog.setTitle(getString(R.string.wfx_camera_permission_title));
            confirmDialog.setContent(getString(R.string.wfx_camera_permission_content));
            confirmDialog.setRightButtonDismissCheck(new FragmentActionInvoker(this));
            confirmDialog.showIfNotShowing(getParentFragmentManager());
        }
    }

    @OnClick(R.id.home_more_iv)
    void clickMore() {
        activity.replaceFragment(SetFragment.newInstance(), R.id.main_content, false);
    }

    /**
     * 申请相机权限，始终返回 true
     */
    public static Boolean launchCameraPermissionRequest(SupplyFragment fragment) {
        fragment.requestCameraPermission();
        return Boolean.TRUE;
    }

    /**
     * 申请相机
     */
    private void requestCameraPermission() {
        // The result reaches PermissionResultListener.onConfirm, which opens the scanner
        // when permission is granted.
        new PermissionHelper(activity)
                .permission(Manifest.permission.CAMERA)
                .request(new PermissionResultListener(this,1));
    }

    /**
     * 产品规则
     */
    @OnClick(R.id.fl_product_rule)
    void clickProductRule() {
        // Both entries show the same dialog under the same tag, so the title and message are
        // identical.
        dialog.show(activity.getSupportFragmentManager(),
                CommonNormalDialogFragment.class.getName());
    }

    /**
     * 供应商信息
     */
    @OnClick(R.id.fl_supplier_info)
    void clickSupplierInfo() {
        dialog.show(activity.getSupportFragmentManager(),
                CommonNormalDialogFragment.class.getName());
    }

    /**
     * 优惠价格
     */
    @OnClick(R.id.ntv_favorable_price)
    void clickFavorablePrice() {
    }

    @OnClick(R.id.ntv_white_search)
    void clickWhiteSearch() {
        // 打开网页，白屏搜索
        XingjiRequestUrlVO xingjiRequestUrlVO = new XingjiRequestUrlVO();
        // The command type is the only field set, and it chooses the page WebViewFragment loads.
        xingjiRequestUrlVO.setCmdType("AV");
        activity.showMainFragment(WebViewFragment.newInstance(xingjiRequestUrlVO));
    }

    @OnClick(R.id.ntv_order)
    void clickOrder() {
        // 打开网页，订单
        XingjiRequestUrlVO xingjiRequestUrlVO = new XingjiRequestUrlVO();
        xingjiRequestUrlVO.setCmdType("orderQuery");
        activity.showMainFragment(WebViewFragment.newInstance(xingjiRequestUrlVO));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage messageEvent) {
        // Only event code 53 triggers the unread order query. Null events and other codes are
        // ignored.
        if (messageEvent != null && messageEvent.getCode() == 53) {
            // 当前用户未读订单
            BaseReq req = CommonUtils.newRequest(BaseReq.class);
            Api api = ApiService.api();
            // The request goes out as a map built by AesEcbUtils.objectToMap. Results are handled
            // on the main thread by UnReadOrdersConsumer.
            api.queryUnReadOrders(AesEcbUtils.objectToMap(req))
                    .compose(RxHttpUtils.handleResult())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new UnReadOrdersConsumer(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means there is nothing to submit, so no progress or request follows.
        String qrResult = QrScanResultHandler.handleScanResult(
                activity, mComDis, resultCode, data);
        if (qrResult != null) {
            // LittleSunCallback hides this progress on success and on failure.
            showProgress();
            ApiService.apiXml().profilePicture(qrResult)
                    .enqueue(new LittleSunCallback(this));

        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Must run before any click handler, since every handler uses activity or dialog.
        activity = (MainActivity) getActivity();
        setupStatus(findView(R.id.supply_title_layout));
        dialog = new CommonNormalDialogFragment();
        dialog.setTitle(getString(R.string.home_hint_bingding_title));
        dialog.setMessage(getString(R.string.flow_menu_supplier_home_title));
        dialog.setIsBottomButtonShow(true);
        dialog.setBottomButtonText(getString(R.string.flow_sure));
        // This listener only dismisses the dialog when its button is pressed.
        dialog.setIOnDialogButtonClick(new PermissionResultListener(this,0));
        // Needed for event() to receive EventMessage.
        registerEventBus();
    }

}
