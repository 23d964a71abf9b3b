/*
 * Shows and edits the permission label and the command and function permission lists for the
 * account named in the fragment arguments. setupView builds a FunctionRqstVO from TW_NAME and
 * USER_LABEL and has the presenter query functions; the presenter reports back through
 * bindFunctionResp, which checks the matching radio button with the listener detached. Opening
 * either detail list deep-copies the presenter's list into originalFunctions before handing it to
 * AccountAuthCmdFragment, and the static change handlers compare the edited list with that copy to
 * decide whether to reveal the custom option. sure sends the binding update through the presenter.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.flow.model.FunctionRespVO;
import com.tallevia.etermclouds.flow.model.FunctionRqstVO;
import com.tallevia.etermclouds.flow.model.FunctionVO;
import com.tallevia.etermclouds.flow.model.UpdateDetailRqstVO;
import com.tallevia.etermclouds.main.MainActivity;

import views.AuthView;
import helper.FunctionHelper;
import flow.presenter.FunctionListPresenter;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import app.di.StringUtils;

import java.io.IOException;
import java.util.List;

/**
 * Implements AuthView so the presenter can push query results into bindFunctionResp.
 */
public class AccountAuthFragment extends BaseDrawerFragment implements AuthView
{
    /** 是否为自定义权限 */
    private transient boolean isCustomLabel;
    /** 保存原始的功能权限信息 */
    private transient List<FunctionVO> originalFunctions;
    /** 回调接口 */
    public interface AccountAuthCallback
    {
        void onCallBack(List<FunctionVO> list);
    }
    /** 权限选择 */
    @BindView(R.id.account_auth_rg)
    transient RadioGroup mAuthGroup;
    /** 自定义按钮 */
    @BindView(R.id.account_auth_custom_rb)
    RadioButton mAccountAuthCustomRb;
    /** presenter */
    private FunctionListPresenter presenter;
    /**
     * Built once in setupView and reused; onAuthChecked rewrites its user label before each
     * re-query without a null check, so it relies on setupView having run first.
     */
    private transient FunctionRqstVO request;
    public static final int VISIBLE = View.VISIBLE;

    /**
     * Compares the edited command list with the snapshot taken in cmdAuth to update the custom
     * option, then stores the list in the presenter as the command details.
     */
    public static void onCmdDetailsChanged(AccountAuthFragment fragment, List<FunctionVO> list) {
        fragment.updateCustomVisibility(list, fragment.originalFunctions);
        fragment.presenter.setCmdDetails(list);
    }

    /**
     * Maps the checked radio id to a label through the presenter and writes it into the shared
     * request. For label "04" with a response the presenter has saved, that response is restored
     * instead of querying, so custom edits are kept when switching back; any other case issues a
     * new query.
     */
    public static void onAuthChecked(AccountAuthFragment fragment, RadioGroup group, int checkedId) {
        FunctionRqstVO request = fragment.request;
        request.setUserLabel(fragment.presenter.getCheckedLabel(checkedId));
        // 自定义权限且已保存过明细时直接恢复，否则重新查询
        if ("04".equals(fragment.request.getUserLabel()) && fragment.presenter.getSavedResponse() != null) {
            fragment.presenter.restoreResponse();
        } else {
            fragment.presenter.queryFunctions(ApiService.api(), fragment.request);
        }
    }

    /**
     * Same as onCmdDetailsChanged, but stores the list as the function details.
     */
    public static void onFunDetailsChanged(AccountAuthFragment fragment, List<FunctionVO> list) {
        fragment.updateCustomVisibility(list, fragment.originalFunctions);
        fragment.presenter.setFuncDetails(list);
    }

    @OnClick(R.id.flow_back_iv)
    void back() {
        final ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** 权限有改动时显示自定义选项 */
    private void updateCustomVisibility(@Nullable List<FunctionVO> secondFunction,
                                        @Nullable List<FunctionVO> firstFunction) {
        // Nothing to compare when either list is null or empty, so the custom option keeps its
        // current visibility.
        if (AndroidUtils.isNullOrEmpty(firstFunction) || AndroidUtils.isNullOrEmpty(secondFunction)) {
            return;
        }

        boolean isSame = FunctionHelper.getInstance().isSame(firstFunction, secondFunction);

        // A difference sets isCustomLabel, which this method only ever sets to true, shows the
        // custom option and has the presenter save the details. Equal lists hide the option unless
        // an earlier difference or a starting label of "04" already set the flag.
        if (!isSame) {
            isCustomLabel = true;
            mAccountAuthCustomRb.setVisibility(View.VISIBLE);
            presenter.saveDetails();
        } else {
            mAccountAuthCustomRb.setVisibility(isCustomLabel ? VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.auth_edit_agree_tv)
    void sure() {
        // If newRequest returns null, no update is sent.
        UpdateDetailRqstVO request = CommonUtils.newRequest(UpdateDetailRqstVO.class);
        if (request != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                request.setAccountName(arguments.getString("TW_NAME"));
            }
            // Sends the fixed update type "4" with the account name taken from the TW_NAME
            // argument, when present.
            request.setUpdateType("4");
            presenter.updateBinding(request);
        }
    }

    @OnClick(R.id.account_auth_cmd_tv)
    void cmdAuth() {
        // Opens the editor only when the presenter holds a command list.
        List<FunctionVO> functionVOS = presenter.getCmdDetails();
        if (functionVOS != null) {

            String title = getString(R.string.flow_account_cmd);
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", title);

            AccountAuthCmdFragment fragment = new AccountAuthCmdFragment();
            fragment.setArguments(bundle);
            // The listener gets this fragment and 0; funAuth passes 1 instead.
            fragment.setCallback(new AccountAuthCallbackListener(this, 0));

            // The deep copy becomes the baseline for updateCustomVisibility; the editor receives
            // the presenter's own list, not the copy. If copying throws, originalFunctions keeps
            // its earlier value, or stays null so later comparisons return early.
            try {
                originalFunctions = app.qr.CommonUtils.deepCopy(presenter.getCmdDetails());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            fragment.setFunctions(presenter.getCmdDetails());

            // The cast assumes the host is MainActivity; the null check covers a fragment that is
            // not attached.
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.replaceFragment(fragment, R.id.main_content, false);
            }
        }
    }

    @OnClick(R.id.account_auth_fun_tv)
    void funAuth() {
        // Mirrors cmdAuth for the function list, with the function title and index 1.
        List<FunctionVO> functionVOS = presenter.getFuncDetails();
        if (functionVOS != null) {
            String title = getString(R.string.flow_account_fun);
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", title);

            AccountAuthCmdFragment fragment = new AccountAuthCmdFragment();
            fragment.setArguments(bundle);
            fragment.setCallback(new AccountAuthCallbackListener(this, 1));

            try {
                originalFunctions = app.qr.CommonUtils.deepCopy(presenter.getFuncDetails());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            fragment.setFunctions(presenter.getFuncDetails());

            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.replaceFragment(fragment, R.id.main_content, false);
            }
        }
    }

    @Override
    public void handleBack() {
        // After goBack, posts event 37 or 38 depending on the IS_AUTH argument (false by default),
        // then posts 36 whether or not arguments exist.
        goBack();
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isAuth = bundle.getBoolean("IS_AUTH", false);
            AndroidUtils.postEvent(isAuth ? 37 : 38);
        }
        AndroidUtils.postEvent(36);
    }

    @Override
    public void bindFunctionResp(@Nullable FunctionRespVO response) {
        // A null response hides the permission layout.
        if (response != null) {
            findView(R.id.account_auth_layout).setVisibility(View.VISIBLE);
            // The label resolves to a child index of the radio group, and the child at that index
            // is cast to RadioButton.
            int index = presenter.resolveUserLabel(response.getUserLabel());
            // 选中时不触发监听
            mAuthGroup.setOnCheckedChangeListener(null);
            ((RadioButton) mAuthGroup.getChildAt(index)).setChecked(true);
            mAuthGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        } else {
            findView(R.id.account_auth_layout).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        setupStatus(findView(R.id.flow_auth_layout), R.mipmap.bg_change);
        // The presenter must exist before the query below and before any click handler reads it.
        presenter = new FunctionListPresenter(ApiService.api(), this);
        // 创建request
        request = CommonUtils.newRequest(FunctionRqstVO.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String twName = arguments.getString("TW_NAME");
            String phoneNo = arguments.getString("PHONE");
            String userLabel = arguments.getString("USER_LABEL");
            // A starting label of "04" shows the custom option right away; a missing or empty
            // label queries with "01".
            isCustomLabel = "04".equals(userLabel);

            mAccountAuthCustomRb.setVisibility(isCustomLabel ? View.VISIBLE : View.GONE);
            ((TextView)findView(R.id.flow_title_tv)).setText(phoneNo);
            request.setAccountName(twName);
            request.setUserLabel(StringUtils.isEmpty(userLabel) ? "01" : userLabel);
            presenter.queryFunctions(ApiService.api(), request);
            // The check listener is attached only when arguments exist, after the first query has
            // been started.
            mAuthGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_flow_user_auth;
    }
}
