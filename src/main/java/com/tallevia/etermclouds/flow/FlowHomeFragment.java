/*
 * Home screen with a search box, shortcut tags and menu entries, each of which swaps another
 * fragment into R.id.main_content of the hosting MainActivity. setupView casts the activity,
 * configures the search field, creates an AtsPresenter, loads the home counts and registers for
 * events. An event of type 39 reloads those counts, and onDestroy unregisters. The counts decide
 * whether the employee and package tags are visible and, on the first load only, which hint toast
 * appears. The scan entry asks for camera permission, and a scan result returned to
 * onActivityResult is sent in a profile-picture request.
 */
package com.tallevia.etermclouds.flow;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.ATSDescFragment;
import com.tallevia.etermclouds.ats.fragment.NewRuleFragment;
import com.tallevia.etermclouds.ats.fragment.RulesListFragment;
import com.tallevia.etermclouds.blackscreen.BlackCallbackDispatcher;
import com.tallevia.etermclouds.blackscreen.WebViewFragment;
import com.tallevia.etermclouds.blackscreen.bean.XingjiRequestUrlVO;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.model.HomeInfoVO;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.SetFragment;
import com.tallevia.etermclouds.main.model.BaseReq;

import app.permission.ui.PermissionManageFragment;
import app.dialog.ConfirmDialogFragment;
import event.EventMessage;
import app.qr.QrScanResultHandler;
import app.util.KeyboardUtils;
import navigator.HomeNavigator;
import permission.PermissionHelper;
import presenter.AtsPresenter;
import app.prefs.AppPrefs;
import qmsg.ui.QMsgFragment;
import app.idcard.AesEcbUtils;
import app.di.CommonUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 首页
 */
public class FlowHomeFragment extends BaseFragment implements HomeNavigator {
    @BindView(R.id.flow_search_et)
    transient EditText mHomeSearch;
    @BindView(R.id.flow_emp_tag_tv)
    transient TextView mEmpTv;
    @BindView(R.id.flow_combo_tag_tv)
    transient TextView mComboTv;
    /**
     * Set in setupView by casting getActivity(), so the host must be a MainActivity; all
     * navigation here goes through it.
     */
    transient MainActivity activity;

    // 仅在首次加载首页信息时显示提示
    private transient boolean firstLoad = true;
    /**
     * Receives this fragment as its HomeNavigator argument.
     */
    private AtsPresenter presenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_flow_home;
    }

    @Override
    protected void setupView() {
        activity = (MainActivity) getActivity();
        // IME_ACTION_DONE is the action onSearchEditorAction checks for.
        mHomeSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mHomeSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        mHomeSearch.setOnEditorActionListener(this::onSearchEditorAction);
        setupStatus(findView(R.id.flow_title_layout));
        presenter = new AtsPresenter(this, ApiService.api());
        loadHomeInfo();
        registerEventBus();
    }

    /**
     * Returns true for every action, so the editor event is always consumed; a blank query only
     * hides the keyboard and opens nothing.
     */
    private boolean onSearchEditorAction(TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(activity);
            final String searchContent = mHomeSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(searchContent)) {
                Bundle bundle = new Bundle();
                // The trimmed text goes under SEARCH_CONTENT to the account list; empClick uses
                // the same key with an empty string.
                bundle.putString("SEARCH_CONTENT", searchContent);
                Fragment fragment = new FlowAccountListFragment();
                fragment.setArguments(bundle);
                activity.replaceFragment(fragment, R.id.main_content, false);
            }
        }

        return true;
    }

    private void requestCameraPermission() {
        // Asks for CAMERA through PermissionHelper, and BlackCallbackDispatcher receives the
        // outcome.
        new PermissionHelper(activity)
                .permission(Manifest.permission.CAMERA)
                .request(new BlackCallbackDispatcher(this));
    }

    private void loadHomeInfo() {
        BaseReq baseReq = CommonUtils.newRequest(BaseReq.class);
        // Request fields are turned into a map by AesEcbUtils.objectToMap before the call, and the
        // response passes through RxHttpUtils.handleResult.
        ApiService.api().homeInfoCount(AesEcbUtils.objectToMap(baseReq))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new RxHttpHandle<BaseOperationResponse<HomeInfoVO>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Collects the subscription in mComDis alongside the fragment's other
                        // subscriptions.
                        mComDis.add(d);
                    }

                    @Override
                    public void onNext(BaseOperationResponse<HomeInfoVO> data) {
                        super.onNext(data);

                        // Each flag controls one tag: true shows it, false sets it to GONE so it
                        // takes no space.
                        final Boolean showUserFlag = data.getData().getShowUserFlag();
                        mEmpTv.setVisibility(showUserFlag ? View.VISIBLE : View.GONE);
                        final Boolean showConfigFlag = data.getData().getShowConfigFlag();
                        mComboTv.setVisibility(showConfigFlag ? View.VISIBLE : View.GONE);
                        // On the first response only: both flags true give one toast with both
                        // hints on separate lines, one true gives that hint alone, and neither
                        // gives no toast.
                        if (firstLoad) {
                            if (showUserFlag && showConfigFlag) {
                                showToast(getString(R.string.flow_home_auth) + "\n" + getString(R.string.flow_home_cobou));
                            } else if (showUserFlag) {
                                showToast(R.string.flow_home_auth);
                            } else if (showConfigFlag) {
                                showToast(R.string.flow_home_cobou);
                            }
                        }
                        // Cleared after the first response whatever its flags, so a later reload
                        // updates only visibility and shows no hint.
                        firstLoad = false;
                    }
                });
    }

    @OnClick(2131296826)
    void clickGoQmsg() {
        activity.replaceFragment(new QMsgFragment(), R.id.main_content, false);
    }

    @OnClick(R.id.flow_permission_tv)
    void permissionClick() {
        activity.replaceFragment(new PermissionManageFragment(), R.id.main_content, false);
    }

    @OnClick(R.id.flow_combo_tag_tv)
    void comboClick() {
        activity.replaceFragment(new FlowAdministrationFragment(), R.id.main_content, false);
    }

    @OnClick(R.id.flow_emp_tag_tv)
    void empClick() {
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_CONTENT", "");
        Fragment fragment = new FlowAccountListFragment();
        fragment.setArguments(bundle);
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick(R.id.flow_more_tv)
    void clickMore() {
        activity.replaceFragment(SetFragment.newInstance(), R.id.main_content, false);
    }

    @OnClick(R.id.flow_scan_tv)
    void clickScan() {
        // If CAMERA is already granted the request goes out at once; otherwise a dialog explains
        // it first, and its right button sends the request and returns TRUE.
        final PermissionHelper permissions = new PermissionHelper(activity);
        if (permissions.isGranted(Manifest.permission.CAMERA)) {
            requestCameraPermission();
        } else {
            final ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.setTitle(getString(R.string.wfx_camera_permission_title));
            confirmDialogFragment.setContent(getString(R.string.wfx_camera_permission_content));
            confirmDialogFragment.setRightButtonDismissCheck(() -> {
                requestCameraPermission();
                return Boolean.TRUE;
            });
            confirmDialogFragment.showIfNotShowing(getParentFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // handleScanResult yields the scanned text or null; only non-null text shows progress and
        // starts the profile-picture request, whose LittleSunCallback gets this fragment.
        final String qrContent = QrScanResultHandler.handleScanResult(activity, mComDis, resultCode, data);
        if (qrContent != null) {
            showProgress();
            ApiService.apiXml().profilePicture(qrContent).enqueue(new LittleSunCallback(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        if (message != null) {
            // Only type 39 reloads the home counts; any other message is ignored.
            if (message.getType() == 39) {
                loadHomeInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in setupView, so the fragment stops receiving events once it
        // is destroyed.
        unregisterEventBus();
    }

    @Override
    public void showAtsRuleHelp() {
        // Shows the rule help text in a message dialog, using this fragment's tag.
        app.idcard.CommonUtils.showMessageDialog(activity.getSupportFragmentManager(), getString(R.string.ats_rule_function), getTag());
    }

    @Override
    public void openAtsQueue() {
        Bundle bundle = new Bundle();
        Fragment fragment = new NewRuleFragment();
        // NewRuleFragment receives LOADING_TYPE 0 and an empty RULE_ID.
        bundle.putInt("LOADING_TYPE", 0);
        bundle.putString("RULE_ID", "");
        fragment.setArguments(bundle);
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @Override
    public void openAtsRuleList() {
        Bundle bundle = new Bundle();
        Fragment fragment = new RulesListFragment();
        fragment.setArguments(bundle);
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @OnClick({R.id.home_menu_ats_rule_layout, R.id.home_menu_ats_queue_layout, R.id.home_menu_ats_layout,
            R.id.home_menu_xj_order_layout, R.id.home_menu_xj_white_layout, R.id.home_menu_xj_alter_layout})
    void onAtsClick(View view) {
        // The two rule entries go through presenter.checkAtsAccess with 1 or 2 rather than opening
        // a screen here; the other cases navigate directly, and ids with no case fall to default
        // and do nothing.
        BaseReq atsReq;
        AppPrefs.getInstance().getUserInfo();
        switch (view.getId()) {
            case R.id.home_menu_ats_rule_layout:
                atsReq = CommonUtils.newRequest(BaseReq.class);
                presenter.checkAtsAccess(atsReq, 1);
                break;
            case R.id.home_menu_ats_queue_layout:
                atsReq = CommonUtils.newRequest(BaseReq.class);
                presenter.checkAtsAccess(atsReq, 2);
                break;
            case R.id.home_menu_ats_layout:
                final Bundle bundle = new Bundle();
                final Fragment fragment = new ATSDescFragment();
                fragment.setArguments(bundle);
                activity.replaceFragment(fragment, R.id.main_content, false);
                break;
            case R.id.home_menu_xj_order_layout:
                // The web entries differ only in the cmdType given to XingjiRequestUrlVO, and they
                // use showMainFragment rather than replaceFragment.
                final XingjiRequestUrlVO xingjiRequestVO1 = new XingjiRequestUrlVO();
                xingjiRequestVO1.setCmdType("orderQuery");
                activity.showMainFragment(WebViewFragment.newInstance(xingjiRequestVO1));
                break;
            case R.id.home_menu_xj_white_layout:
                final XingjiRequestUrlVO xingjiRequestVO2 = new XingjiRequestUrlVO();
                xingjiRequestVO2.setCmdType("AV");
                activity.showMainFragment(WebViewFragment.newInstance(xingjiRequestVO2));
                break;
            default:
                break;
        }
    }

}
