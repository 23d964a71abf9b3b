/*
 * Shows the office's flow packages and lets the user pick how many of each recharge package to buy
 * in a bottom popup, then submit them. setupView wires the list, the refresh layout and a
 * FlowConfigPresenter, then fires two requests. Their results come back through the
 * FlowAdministrationView callbacks, which fill contractConfigList for the main list and configList
 * for the popup. The popup is built only after package options arrive. Its counts change through
 * increaseNumber and decreaseNumber, and each change asks the presenter to recompute the summary
 * labels. Confirming turns the non-zero counts into a JSON object and sends a recharge request,
 * and success reloads both lists.
 */
package com.tallevia.etermclouds.flow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.FragmentDismissListener;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.adapter.FlowListAdater;
import com.tallevia.etermclouds.flow.adapter.FlowRechargeAdapter;
import com.tallevia.etermclouds.flow.model.ConfigBeanVO;
import com.tallevia.etermclouds.flow.model.ConfigRequestVo;
import com.tallevia.etermclouds.flow.model.ConfigVO;
import com.tallevia.etermclouds.flow.model.ContractConfigBeanVO;
import com.tallevia.etermclouds.flow.model.ContractConfigRequestVo;
import com.tallevia.etermclouds.flow.model.ContractConfigVO;
import com.tallevia.etermclouds.flow.model.RechargeConfigRequsetVo;
import com.tallevia.etermclouds.main.model.UserVO;

import app.flow.view.FlowAdministrationView;
import app.qr.CommonUtils;
import order.OrderHelper;
import app.prefs.AppPrefs;
import app.flow.presenter.FlowConfigPresenter;
import app.di.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 套餐管理
 */
public class FlowAdministrationFragment extends BaseDrawerFragment implements FlowRechargeAdapter.OnRechargeActionListener, FlowAdministrationView {
    @BindView(R.id.flow_title)
    transient TextView mFlowName;
    @BindView(R.id.flow_list)
    transient RecyclerView mFlowList;
    @BindView(R.id.refreshLayout)
    transient SmartRefreshLayout refreshLayout;
    @BindView(R.id.set_meal_term)
    transient TextView mMealTerm;
    @BindView(R.id.set_meal_surplus)
    transient TextView mMealSurplus;
    @BindView(R.id.back_iv)
    transient ImageView mBackIv;
    /**
     * Cached in onAttach and used everywhere here as context, window owner and back-press target,
     * so anything running before attach would see null.
     */
    private transient Activity activity;
    private transient FlowConfigPresenter presenter;
    private transient FlowListAdater flowListAdapter;
    private transient FlowRechargeAdapter rechargeAdapter;
    /**
     * Rows of the main list: replaced when currentPage is 1, appended to for any later page.
     */
    private transient List<ContractConfigVO> contractConfigList;
    /**
     * Package options shown in the popup; each ConfigVO also carries the count the user picked,
     * and that count is the state the +/- handlers, cancel and enter work on.
     */
    private transient List<ConfigVO> configList;
    private transient ContractConfigBeanVO contractConfigBean;
    private transient ConfigBeanVO configBean;
    /**
     * Null until the first non-empty package response builds it, so tapping recharge shows nothing
     * before then; every showRechargePopup call replaces it.
     */
    private transient PopupWindow rechargePopup;
    /**
     * Popup labels, assigned only in showRechargePopup; the summary callbacks write into them.
     */
    private transient TextView validityTv, numberTv, allRechargeTv, surplusTv, payTv;
    /**
     * Page number sent by requestConfigPage; pull-to-refresh resets it to 1 and load-more
     * increments it.
     */
    private transient int currentPage = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_flow_admin;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    protected void setupView() {
        super.setupView();
        // mComDis is the disposable container the fragment already keeps, so the presenter's
        // subscriptions are collected alongside the fragment's own.
        presenter = new FlowConfigPresenter(this, mComDis);
        contractConfigList = new ArrayList<>();
        configList = new ArrayList<>();
        mFlowList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        flowListAdapter = new FlowListAdater(activity);
        mFlowList.setAdapter(flowListAdapter);
        // Gives the adapter the still-empty list before any response arrives.
        flowListAdapter.notifyData(contractConfigList);
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        // Shows the stored user's office number, or an empty title when no user or no model is
        // stored.
        mFlowName.setText(userVO != null && userVO.getModel() != null ? userVO.getModel().getOfficeno() : "");
        requestConfigPage();
        requestContractConfig();
        OrderHelper.setupRefreshLayout(refreshLayout);
        // Load-more is switched off, so the load-more listener below does not fire from gestures
        // unless it is enabled again; pull-to-refresh restarts at page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            currentPage = 1;
            requestConfigPage();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            currentPage++;
            requestConfigPage();
        });
    }

    /**
     * flow_title is wired to this handler too but has no case in the switch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.back_iv, R.id.recharge, R.id.flow_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.onBackPressed();
                break;
            case R.id.recharge:
                // With no package options yet this requests contract config again; the popup below
                // shows only if an earlier response already built it.
                if (configList == null || AndroidUtils.isNullOrEmpty(configList)) {
                    requestContractConfig();
                }
                if (rechargePopup != null) {
                    // Dims the whole activity window to 30% opacity while the popup is open.
                    setWindowAlpha(0.3f);
                    rechargePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;

        }
    }

    private void requestContractConfig() {
        ContractConfigRequestVo vo = app.di.CommonUtils.newRequest(ContractConfigRequestVo.class);
        presenter.queryContractConfig(vo);
    }

    private void requestConfigPage() {
        ConfigRequestVo getConfigRequestVo = app.di.CommonUtils.newRequest(ConfigRequestVo.class);
        // Only the page number is set here; every other request field comes from newRequest.
        getConfigRequestVo.setCurrentPage(currentPage);
        presenter.queryPrepaidRecords(getConfigRequestVo);
    }

    @Override
    public void onContractConfigLoaded(BaseOperationResponse<ContractConfigBeanVO> response) {
        if (response != null && response.getData() != null) {
            contractConfigBean = response.getData();
            // An empty or missing list leaves the current rows untouched, so a response with no
            // rows keeps the old ones on screen.
            if (contractConfigBean.getList() != null && !AndroidUtils.isNullOrEmpty(contractConfigBean.getList())) {
                // Page 1 replaces the rows and later pages append: page 2 with three items after
                // ten existing rows gives thirteen.
                if (currentPage == 1) {
                    contractConfigList.clear();
                }
                contractConfigList.addAll(contractConfigBean.getList());
                flowListAdapter.notifyData(contractConfigList);
            }
        }
        // Runs whether or not data arrived, so the spinner stops even on a null or empty response;
        // refreshLayout is null after the binding is cleared.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onConfigLoaded(BaseOperationResponse<ConfigBeanVO> response) {
        if (response != null && response.getData() != null) {
            configBean = response.getData();
            // configBean is non-null here after the outer check, so only an empty option list
            // leads to the no-package toast, and then no popup is built.
            if (configBean == null || AndroidUtils.isNullOrEmpty(configBean.getConfigVOs())) {
                app.idcard.CommonUtils.showToast(activity, getString(R.string.flow_hint_no_meal));
            } else {
                // Replaces rather than appends the options and builds a fresh popup around them;
                // it is not shown until recharge is tapped.
                configList.clear();
                configList.addAll(configBean.getConfigVOs());
                showRechargePopup();
            }
            if (null != configBean) {
                // The length check guards substring: the label shows the first ten characters, and
                // an empty or shorter value leaves the term label as it was.
                if (!TextUtils.isEmpty(configBean.getOfficePktExpireDate()) && configBean.getOfficePktExpireDate().length() >= 10) {
                    mMealTerm.setText(CommonUtils.getInstance().formatIfValid(getString(R.string.flow_term), configBean.getOfficePktExpireDate().substring(0, 10)));
                }
                mMealSurplus.setText(CommonUtils.getInstance().nullToEmpty(configBean.getOfficeRemainPackets()));
            }
        }
    }

    /**
     * Adds one to the count at position, then pushes the list to the popup adapter and the
     * presenter summary; an empty list or an out-of-range position changes nothing.
     */
    public void increaseNumber(int position) {
        List<ConfigVO> list = configList;
        if (!AndroidUtils.isNullOrEmpty(list) && list.size() > position) {
            list.get(position).setNumber(list.get(position).getNumber() + 1);
        } else {
            list = null;
        }
        if (!AndroidUtils.isNullOrEmpty(list)) {
            configList = list;
            rechargeAdapter.notifyDataSetChanged(list);
            presenter.updateSummary(configList);
        }
    }

    /**
     * Same flow as increaseNumber, but a count never drops below zero: at 0 the local list becomes
     * null, so neither the adapter nor the summary is touched.
     */
    public void decreaseNumber(int position) {
        List<ConfigVO> list = configList;
        if (!AndroidUtils.isNullOrEmpty(list) && list.size() > position && list.get(position).getNumber() > 0) {
            list.get(position).setNumber(list.get(position).getNumber() - 1);
        } else {
            list = null;
        }
        if (!AndroidUtils.isNullOrEmpty(list)) {
            configList = list;
            rechargeAdapter.notifyDataSetChanged(list);
            presenter.updateSummary(configList);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not only this fragment; 1.0 is fully opaque.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Each call inflates a new popup, points the label fields and rechargeAdapter at its views and
     * replaces rechargePopup with it.
     */
    public void showRechargePopup() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popu_flow_recharge, null);
        validityTv = inflate.findViewById(R.id.flow_validity);
        numberTv = inflate.findViewById(R.id.flow_number);
        allRechargeTv = inflate.findViewById(R.id.flow_all);
        surplusTv = inflate.findViewById(R.id.flow_surplus);
        payTv = inflate.findViewById(R.id.flow_pay);
        rechargeAdapter = new FlowRechargeAdapter(activity, this);
        RecyclerView flowRechargeRecycle = inflate.findViewById(R.id.flow_recharge_list);
        flowRechargeRecycle.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        flowRechargeRecycle.setAdapter(rechargeAdapter);
        rechargeAdapter.notifyDataSetChanged(configList);
        // Fills the screen; the flow_empty area closes it when tapped, acting as the outside area.
        rechargePopup = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        inflate.findViewById(R.id.flow_empty).setOnClickListener(v -> rechargePopup.dismiss());
        // Cancel closes the popup and zeroes every count. With no options it refetches contract
        // config; otherwise it rebuilds the popup so the zeroed counts show.
        inflate.findViewById(R.id.cancle).setOnClickListener(v -> {
            rechargePopup.dismiss();
            List<ConfigVO> list = configList;
            if (!AndroidUtils.isNullOrEmpty(list)) {
                for (ConfigVO vo : list) {
                    vo.setNumber(0);
                }
            } else {
                list = null;
            }
            configList = list;
            if (configList == null) { // 如果当前没有可用套餐数据，这里重新加载一次请求
                requestContractConfig();
            } else {
                showRechargePopup();
            }
        });
        inflate.findViewById(R.id.enter).setOnClickListener(v -> {
            rechargePopup.dismiss();
            // 拼接所选套餐及数量的 JSON 参数，未选择任何套餐时为 null
            StringBuffer buffer = new StringBuffer();
            String number = null;
            if (!AndroidUtils.isNullOrEmpty(configList)) {
                // Sums the counts first; a total of 0 means nothing was picked, so number stays
                // null and the not-selected toast appears.
                int total = 0;
                for (ConfigVO vo : configList) {
                    if (vo.getNumber() != 0) {
                        total += vo.getNumber();
                    }
                }
                if (total != 0) {
                    // For ids 7, 8 and 9 with counts 2, 0 and 1, the loop builds {"7":2,"9":1, and
                    // the deleteCharAt below drops the trailing comma, giving {"7":2,"9":1}.
                    buffer.append("{");
                    for (ConfigVO vo : configList) {
                        if (vo.getNumber() != 0) {
                            buffer.append("\"").append(vo.getConfigID()).append("\"")
                                    .append(":").append(vo.getNumber()).append(",");
                        }
                    }
                    // A trailing comma is always present here, because a non-zero total means at
                    // least one entry was appended.
                    buffer.deleteCharAt(buffer.length() - 1);
                    number = buffer.append("}").toString();
                }
            }
            if (number == null) {
                app.idcard.CommonUtils.showToast(activity, getString(R.string.flow_hint_not_check_meal));
            } else {
                RechargeConfigRequsetVo rechargeConfigRequsetVo = app.di.CommonUtils.newRequest(RechargeConfigRequsetVo.class);
                rechargeConfigRequsetVo.setJsonParam(number);
                presenter.queryRechargeRecords(rechargeConfigRequsetVo);
            }
        });
        // Set on every popup built here, so it runs on each dismiss path, including the flow_empty
        // tap, cancel and enter.
        rechargePopup.setOnDismissListener(new FragmentDismissListener(this));
        // Fills the remaining-packets label and asks the presenter for the first summary; skipped
        // when there are no options.
        if (null != configBean && !AndroidUtils.isNullOrEmpty(configList)) {
            surplusTv.setText(CommonUtils.getInstance().formatIfValid(getString(R.string.flow_current_surplus), configBean.getOfficeRemainPackets()));
            presenter.updateSummary(configList);
        }
    }

    @Override
    public void onApplySuccess(BaseOperationResponse<String> response) {
        // A null response shows no toast and reloads nothing.
        if (response != null) {
            app.idcard.CommonUtils.showToast(activity, getString(R.string.flow_apply_success));
            requestContractConfig();
            requestConfigPage();
            // autoRefresh also fires the refresh listener, which resets currentPage to 1 and
            // requests the config page once more.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onNumberChanged(int number) {
        numberTv.setText(CommonUtils.getInstance().formatIfValid(getString(R.string.flow_quantity), String.valueOf(number)));
        validityTv.setText(CommonUtils.getInstance().formatOrBlank(getString(R.string.flow_term_mouth), String.valueOf(number)));
    }

    @Override
    public void onAllRechargeChanged(String amount) {
        allRechargeTv.setText(CommonUtils.getInstance().formatOrBlank(getString(R.string.flow_all_recharge), amount));
    }

    @Override
    public void onMeetAmountChanged(double meetAmount) {
        payTv.setText(CommonUtils.getInstance().formatIfValid(getString(R.string.flow_meet), "¥" + meetAmount));
    }

    @Override
    public void onDestroy() {
        // Dismisses a popup that is still showing so it does not outlive the fragment.
        super.onDestroy();
        if (rechargePopup != null) {
            rechargePopup.dismiss();
        }
    }

}
