/*
 * Shows one flow-package account's details and lets the user change them. setupView builds the
 * presenter and asks it to load the account named by the ACCOUNT_NAME argument. The presenter
 * reports back through the AccountDetailView methods, chiefly showDetail, which fills the screen
 * and rebuilds the permission adapter. The static helpers take the fragment as their first
 * argument and run the popup-menu, bottom-sheet and navigation actions against its presenter and
 * views. State shared across calls lives in editMode, pendingAllowDialog and the lazily built
 * menuPopup. refreshEditState turns the presenter's active state plus editMode into which layouts
 * show and which fields accept input.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.flow.FragmentActionInvoker;
import com.tallevia.etermclouds.flow.adapter.PermissionAdapter;
import com.tallevia.etermclouds.flow.model.AccountDetailRqstVO;
import com.tallevia.etermclouds.flow.model.AccountDetailVO;
import com.tallevia.etermclouds.flow.model.AddLimitVO;
import com.tallevia.etermclouds.flow.model.UpdateDetailRqstVO;
import com.tallevia.etermclouds.flow.view.UserPermisGridView;
import com.tallevia.etermclouds.main.MainActivity;

import app.account.AccountDetailCallback;
import app.account.AccountDetailItemCallback;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import event.EventMessage;
import input.EditorActionHandler;
import app.qr.SoftKeyboardFixer;
import app.util.Logger;
import app.permission.ui.PermissionSelectFragment;
import flow.presenter.AccountDetailPresenter;
import util.NumberUtils;
import views.AccountDetailView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 流量套餐账户详细
 */
public class AccountDetailFragment extends BaseDrawerFragment implements AccountDetailView {

    /**
     * Created in setupView; the click handlers, event handler and static helpers all go through
     * it, so they assume setupView has already run.
     */
    private transient AccountDetailPresenter presenter;
    private transient MainActivity mainActivity;
    @BindView(R.id.user_detail_flow_tv)
    transient TextView mFlowTv;
    @BindView(R.id.user_detail_name_tv)
    transient TextView mNameTv;
    @BindView(R.id.user_detail_phone_tv)
    transient TextView mPhoneTv;
    @BindView(R.id.user_detail_role_tv)
    transient TextView mRoleTV;
    @BindView(R.id.user_detail_mail_tv)
    transient TextView mEmailTv;
    @BindView(R.id.user_detail_print_tv)
    transient EditText mPrintNoTv;
    @BindView(R.id.user_detail_date_tv)
    transient TextView mDateTv;
    @BindView(R.id.user_detail_limit_tv)
    transient TextView mUseLimitTv;
    @BindView(R.id.user_detail_limit_no_tv)
    transient TextView mLimitNoTv;
    @BindView(R.id.user_detail_limit_out_tv)
    transient TextView mOverLimitTv;
    @BindView(R.id.user_detail_mail_clear_iv)
    transient ImageView mClearEmailIv;
    @BindView(R.id.user_detail_limit_close_tv)
    transient TextView mCloseEmailIv;
    @BindView(R.id.user_detail_limit_layout)
    transient LinearLayout mLimitLayout;
    @BindView(R.id.user_detail_audit_layout)
    transient LinearLayout mAuditLayout;
    @BindView(R.id.user_detail_edit_layout)
    transient LinearLayout mEditLayout;
    @BindView(R.id.tv_permission_manage)
    transient TextView tvPermissionManage;

    @BindView(R.id.flow_menu_iv)
    transient ImageView mMenuIV;

    /**
     * Built on the first showMenu call and reused afterwards; dismissMenu, submitStatusChange,
     * submitStopUpdate and startEdit call dismiss on it, so they rely on showMenu having run at
     * least once.
     */
    private transient PopupWindow menuPopup;
    /**
     * Set by event code 37 so that the next showDetail call pops the confirm dialog; showDetail
     * clears it again.
     */
    private transient boolean pendingAllowDialog;
    private transient boolean hasRealName;
    /**
     * True from startEdit until an edit is cancelled or accepted; refreshEditState combines it
     * with the presenter's active state.
     */
    private transient boolean editMode;
    public static final int DEFAULT_FLAG = 0x00;
    @BindView(R.id.user_detail_permis_linear_layout)
    transient LinearLayout mUserPermisLinearLayout;
    //权限列表
    @BindView(R.id.user_detail_cmd_recycle)
    transient UserPermisGridView mCmdRecycler;
    //权限显示的适配器
    private transient PermissionAdapter permisAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_flow_user_detail;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Paired with unregisterEventBus in onDestroy, so event() receives messages for the whole
        // life of the fragment.
        registerEventBus();
        setupStatusPadding(findView(R.id.flow_home_layout));
        mainActivity = (MainActivity) getActivity();
        presenter = new AccountDetailPresenter(ApiService.api(), this);
        AccountDetailRqstVO accountDetailRqstVO = CommonUtils.newRequest(AccountDetailRqstVO.class);
        Bundle bundle = getArguments();
        // The account name is copied only when both the arguments bundle and the new request
        // exist; otherwise the load call gets a request without a name.
        if (bundle != null) {
            String accountName = bundle.getString("ACCOUNT_NAME");
            if (accountDetailRqstVO != null) {
                accountDetailRqstVO.setAccountName(accountName);
            }
        }
        findView(R.id.flow_back_iv).setOnClickListener(new AccountDetailClickListener(this, 0));
        mMenuIV.setOnClickListener(new AccountDetailClickListener(this, 1));
        presenter.loadAccountDetail(accountDetailRqstVO);
        mEmailTv.setOnEditorActionListener(new EditorActionHandler(mainActivity));
        mPrintNoTv.setOnEditorActionListener(new EditorActionHandler(mainActivity));
        if (getActivity() != null) {
            // Paired with SoftKeyboardFixer.detach in onDestroy.
            SoftKeyboardFixer.attach(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //菜单
    public static void showMenu(AccountDetailFragment fragment, View view) {
        // The popup and its click listeners are created only once; later calls reuse the same
        // content view.
        if (fragment.menuPopup == null) {
            View menuContent = View.inflate(fragment.getContext(), R.layout.flow_account_detail_menu, null);
            menuContent.findViewById(R.id.flow_menu_layout)
                    .setOnClickListener(new AccountDetailClickListener(fragment, 2));
            menuContent.findViewById(R.id.account_detail_menu_stop)
                    .setOnClickListener(new AccountDetailClickListener(fragment, 3));
            menuContent.findViewById(R.id.account_detail_menu_delete)
                    .setOnClickListener(new AccountDetailClickListener(fragment, 4));
            menuContent.findViewById(R.id.account_detail_menu_edit)
                    .setOnClickListener(new AccountDetailClickListener(fragment, 5));
            fragment.menuPopup = new PopupWindow(menuContent, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The label is reset on every show because the frozen state can change between shows: a
        // frozen account offers the open action, any other the stop action, matching the test in
        // submitStatusChange.
        TextView actionDoTv = fragment.menuPopup.getContentView().findViewById(R.id.account_detail_menu_stop);
        actionDoTv.setText(fragment.presenter.isStateFrozen()
                ? R.string.flow_account_status_open
                : R.string.flow_account_status_stop);
        fragment.menuPopup.showAsDropDown(fragment.mMenuIV);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMsg) {
        // Code 37 refreshes and also arms the one-shot confirm dialog; code 38 only refreshes; any
        // other code or a null message is ignored.
        if (eventMsg != null && eventMsg.getCode() == 37) {
            //状态变更 主动刷新
            presenter.refresh();
            pendingAllowDialog = true;
        } else if (eventMsg != null && eventMsg.getCode() == 38) {
            //更新信息变更
            presenter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        SoftKeyboardFixer.detach();
    }

    @Override
    public void requestRefresh() {
        // Posts event code 36; event() here reacts only to 37 and 38, so this refresh is for other
        // subscribers.
        AndroidUtils.postEvent(36);
    }

    @Override
    public void showDetail(AccountDetailVO model) {
        if (model == null) {
            return;
        }
        // The adapter is rebuilt on every call and must exist before refreshEditState, which calls
        // setEditable on it.
        permisAdapter = new PermissionAdapter(model.getPermisList(),getLayoutInflater());
        mCmdRecycler.setAdapter(permisAdapter);
        refreshEditState();
        mUserPermisLinearLayout.setVisibility(View.GONE);
        hasRealName = !TextUtils.isEmpty(model.getRealName());
        TextView anchorTitleTv = findView(R.id.flow_title_tv);
        anchorTitleTv.setText(hasRealName ? model.getRealName() : "");
        //角色
        if (model.getConfName() != null) {
            mRoleTV.setText(model.getConfName());
            mRoleTV.setVisibility(View.VISIBLE);
        } else {
            mRoleTV.setVisibility(View.GONE);
        }

        // The menu icon is hidden while the presenter reports the active state, the same state in
        // which refreshEditState shows the audit buttons.
        mMenuIV.setVisibility(presenter.isStateActive() ? View.GONE : View.VISIBLE);
        mFlowTv.setText(String.valueOf(model.getRemainPackets()));
        mNameTv.setText(model.getRealName());
        mPhoneTv.setText(model.getPhone());
        mEmailTv.setText(model.getMail());
        mPrintNoTv.setText(model.getEtdzPrinterNO());

        //激活时间
        try {
            // The dredge date string is read as milliseconds since the epoch and shown as
            // yyyy-MM-dd in the default locale; a null or non-numeric string throws, is logged
            // below, and leaves the previous date text in place.
            Long dateLong = Long.valueOf(model.getDredgeDate());
            String value = "";
            if (dateLong != null) {
                value = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(new Date(dateLong));
            }
            mDateTv.setText(value);
        } catch (Exception e) {
            Logger.warnWithCaller(e.getMessage());
        }

        //是否日分配超限
        int colorRes = getResources().getColor(presenter.isDayLimitReached()
                ? R.color.font_FF3F3F
                : R.color.font_383838);
        mUseLimitTv.setTextColor(colorRes);
        mLimitNoTv.setTextColor(colorRes);
        mOverLimitTv.setTextColor(colorRes);

        //设置限制
        mLimitNoTv.setText(String.valueOf(NumberUtils.parseIntOrZero(model.getDayLimitPackets())));
        mOverLimitTv.setVisibility(presenter.isDayLimitReached() ? View.VISIBLE : View.GONE);
        mCloseEmailIv.setVisibility(presenter.isDayLimitReached() ? View.VISIBLE : View.GONE);
        // The flag is cleared even when the dialog could not be shown because the activity was
        // gone, so each code-37 event yields at most one dialog.
        if (pendingAllowDialog) {
            CommonNormalDialogFragment dialog = new CommonNormalDialogFragment();
            dialog.setTitle(getString(R.string.dialog_title_tip));
            dialog.setMessage(getString(R.string.flow_allow_now));
            dialog.setIsLeftRightButtonShow(true);
            dialog.setIsBottomButtonShow(false);
            dialog.setLeftButtonText(getString(R.string.common_cancel));
            dialog.setRightButtonText(getString(R.string.common_sure));
            dialog.setIOnDialogButtonClick(new DialogActionListener(this, dialog));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                dialog.show(activity.getSupportFragmentManager(), getTag());
            }
        }
        pendingAllowDialog = false;
    }

    @Override
    public void openStatusDialog() {
        // Type "1" opens PermissionSelectFragment in status mode; clickPermissionManage uses "5"
        // for permission mode.
        openUpdateDialog(USERPERMIS_TYPE_STATUS);
    }

    @OnClick(R.id.user_detail_use_limit_tv)
    void userLimit() {
        AccountDetailCallback bottomSheetAction = new AccountDetailCallback();
        bottomSheetAction.setActionListener(new DialogActionListener(this, bottomSheetAction));
        // Showing the sheet is skipped when the fragment is no longer attached to an activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            bottomSheetAction.show(activity.getSupportFragmentManager(), getTag());
        }
    }

    @OnClick(R.id.user_detail_allot_flow_tv)
    void allotFlow() {
        AccountDetailItemCallback bottomSheetAction = new AccountDetailItemCallback();
        bottomSheetAction.setActionListener(new DialogActionListener(this, bottomSheetAction));
        // The sheet receives the current remaining packets; applyAllotFlow checks the entered
        // amount against the same presenter value.
        bottomSheetAction.setRemainPackets(presenter.getRemainPackets());
        FragmentActivity activity = getActivity();
        if (activity != null) {
            bottomSheetAction.show(activity.getSupportFragmentManager(), getTag());
        }
    }

    @OnClick(R.id.user_detail_mail_clear_iv)
    void clearEmail() {
        mEmailTv.setText("");
    }

    @OnClick(R.id.user_detail_limit_close_tv)
    void closeLimit() {
        // The reset request is sent with no day limit set on it here.
        AddLimitVO request = CommonUtils.newRequest(AddLimitVO.class);
        presenter.resetDayLimit(request);
    }

    @OnClick(R.id.audit_rejust_tv)
    void rejust() {
        UpdateDetailRqstVO request = CommonUtils.newRequest(UpdateDetailRqstVO.class);
        // Rejection goes through updateBinding with flag "2"; editSure uses the same call with
        // flag "3".
        presenter.updateBinding(request, UPDATE_REJUST_FLAG);
    }

    @OnClick(R.id.audit_agree_tv)
    void agree() {
        String email = mEmailTv.getText().toString();
        String printNo = mPrintNoTv.getText().toString();
        // Only the raw field text is passed; validation and any follow-up request happen in the
        // presenter.
        presenter.validateInput(email, printNo);
    }

    //关闭菜单
    public static void dismissMenu(AccountDetailFragment fragment, View view) {
        // Throws if showMenu has never run, because menuPopup is still null then.
        fragment.menuPopup.dismiss();
    }

    @OnClick(R.id.tv_permission_manage)
    void clickPermissionManage() {
        openUpdateDialog(USERPERMIS_TYPE_PERMISSON);
    }

    @OnClick(R.id.user_detail_role_tv)
    void clickRole() {
    }

    /**
     * String codes passed either as the request's operate type or as KEY_UPDATE_TYPE to
     * PermissionSelectFragment.
     */
    private static final String USERPERMIS_TYPE_STATUS = "1";
    private static final String USERPERMIS_TYPE_DELETE = "2";
    private static final String USERPERMIS_TYPE_PERMISSON = "5";
    private static final String UPDATE_REJUST_FLAG = "2";
    private static final String UPDATE_DETAIL_FLAG = "3";
    private static final String KEY_UPDATE_TYPE = "KEY_UPDATE_TYPE";
    private static final String KEY_ACCOUNT_DETAIL = "KEY_ACCOUNT_DETAIL";

    //停开机
    public static void submitStatusChange(AccountDetailFragment fragment, View view){
        String type = "";
        // Frozen accounts get operate type "0" and all others "1", mirroring the open/stop label
        // chosen in showMenu.
        if (fragment.presenter.isStateFrozen()) {
            type = "0";
        } else {
            type = "1";
        }
        // The request carries the currently typed email and print number and the checked
        // permissions, not only the status change.
        UpdateDetailRqstVO updateDetailRqstVO = fragment.buildUpdateRequest();
        updateDetailRqstVO.setOperateType(type);
        fragment.presenter.changeStatus(ApiService.api(),updateDetailRqstVO);
        fragment.menuPopup.dismiss();
    }

    //删除
    public static void submitStopUpdate(AccountDetailFragment fragment, View view){
        UpdateDetailRqstVO request = fragment.buildUpdateRequest();
        // Delete reuses the status-change call, differing only by operate type "2".
        request.setOperateType(USERPERMIS_TYPE_DELETE);
        fragment.presenter.changeStatus(ApiService.api(),request);
        fragment.menuPopup.dismiss();
    }

    //刷新详情
    public static Unit refreshDetail(AccountDetailFragment fragment) {
        fragment.presenter.refresh();
        // Returns null rather than a Unit instance.
        return null;
    }

    //编辑
    public static void startEdit(AccountDetailFragment fragment, View view){
        // Entering edit mode only flips the flag and redraws; nothing is saved until editSure.
        fragment.editMode = true;
        fragment.editMode = true;
        fragment.refreshEditState();
        fragment.menuPopup.dismiss();
    }

    //返回
    public static void goBack(AccountDetailFragment fragment, View view){
        fragment.mainActivity.onBackPressed();
    }

    //确认限制包数
    public static void applyDayLimit(AccountDetailFragment fragment, AccountDetailCallback accountDetailCallback, String runtimeData){
        // The day limit text is sent as typed with no checks here, and the sheet is closed after
        // the request is issued.
        AddLimitVO request = CommonUtils.newRequest(AddLimitVO.class);
        request.setDayLimitPackets(runtimeData);
        fragment.presenter.addDayLimit(request);
        accountDetailCallback.dismissAllowingStateLoss();
    }

    //确认分配量
    public static void applyAllotFlow(AccountDetailFragment fragment, AccountDetailItemCallback accountDetailItemCallback, Integer runtimeData){
        // The sheet is closed before validation so any error dialog appears over the detail
        // screen. For example, with remaining packets "50", an input of 0 shows the
        // must-be-positive error, 60 shows the not-enough error, and 30 sends a request with
        // remaining packets "30".
        accountDetailItemCallback.dismissAllowingStateLoss();
        if (runtimeData <= 0) {
            fragment.showErrorDialog(R.string.flow_detail_over_0);
        } else if (runtimeData > Integer.valueOf(fragment.presenter.getRemainPackets())) {
            //当前剩余套餐包不足
            fragment.showErrorDialog(R.string.flow_detail_over);
        } else {
            AddLimitVO request = CommonUtils.newRequest(AddLimitVO.class);
            request.setRemainPackets(String.valueOf(runtimeData));
            fragment.presenter.addRemainPacket(request);
        }
    }

    public void openUpdateDialog(String type){
        // The presenter's cached detail is passed as-is to the permission screen together with the
        // type code.
        AccountDetailVO details = presenter.getAccountDetail();
        FragmentActionInvoker actionInvoker = new FragmentActionInvoker(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_UPDATE_TYPE, type);
        bundle.putSerializable(KEY_ACCOUNT_DETAIL,details);
        //弹出权限窗口
        PermissionSelectFragment closeFragment = new PermissionSelectFragment();
        closeFragment.setArguments(bundle);
        // The invoker is given to the permission screen to call when it closes.
        closeFragment.setOnClosed(actionInvoker);
        mainActivity.replaceFragment(closeFragment,R.id.main_content, false);
    }

    //构建更新请求
    private UpdateDetailRqstVO buildUpdateRequest() {
        UpdateDetailRqstVO request = CommonUtils.newRequest(UpdateDetailRqstVO.class);
        String email = mEmailTv.getText().toString();
        String printNo = mPrintNoTv.getText().toString();
        // Needs permisAdapter, which exists only after showDetail has run at least once.
        request.setPerms(permisAdapter.getCheckedPermissionIds());
        request.setEmail(email);
        request.setEtdzNo(printNo);
        request.setAccountName(presenter.getAccountName());
        return request;
    }

    private void refreshEditState() {
        // The presenter's active state (named gone here) means audit mode. For example, active
        // gives editable fields, audit buttons shown, limit row and permission-manage link hidden;
        // not active and not editing gives read-only fields, limit row shown, clear-email icon
        // hidden; editing shows the edit buttons and enables the fields.
        boolean gone = presenter.isStateActive();

        //权限修改
        permisAdapter.setEditable(gone || editMode);

        //修改界面
        findView(R.id.user_detail_mail_line).setVisibility(gone || editMode ? View.VISIBLE : View.GONE);
        findView(R.id.user_detail_print_line).setVisibility(gone || editMode ? View.VISIBLE : View.GONE);
        findView(R.id.user_detail_print_notify).setVisibility(gone || editMode ? View.VISIBLE : View.GONE);
        mEmailTv.setEnabled(gone || editMode);
        mPrintNoTv.setEnabled(gone || editMode);
        mAuditLayout.setVisibility(gone ? View.VISIBLE : View.GONE);
        mLimitLayout.setVisibility(!gone && !editMode? View.VISIBLE : View.GONE);
        mEditLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        tvPermissionManage.setVisibility(gone ? View.GONE : View.VISIBLE);
        mClearEmailIv.setVisibility(!gone && !editMode? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.audit_edit_cancel_tv)
    void editCancel() {
        editMode = false;
        refreshEditState();
        // Redrawing from the cached detail puts the saved email and print number back over
        // whatever the user typed.
        if (presenter.getAccountDetail() != null) {
            showDetail(presenter.getAccountDetail());
        }
    }

    @OnClick(R.id.audit_edit_agree_tv)
    void editSure() {
        UpdateDetailRqstVO request = buildUpdateRequest();
        // A true result from updateBinding means the request was refused, so the screen stays in
        // edit mode with the user's input intact.
        boolean rejected = presenter.updateBinding(request, UPDATE_DETAIL_FLAG);
        if (!rejected) {
            editMode = false;
            refreshEditState();
        }
    }
}
