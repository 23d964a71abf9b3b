/*
 * Fragment that introduces the service and shows whether it is already enabled. setupView creates
 * the DescPresenter with this fragment as its ToggleCallback and sends the status query straight
 * away. A status reply arrives as onCheckedChanged, while onDismiss shows the network error line,
 * and tapping that line sends the same query again. The open button swaps this fragment in the
 * main content area for the apply fragment.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.BaseReq;
import app.callback.ToggleCallback;
import app.di.CommonUtils;
import presenter.DescPresenter;

/**
 * ATS功能简介
 *
 */
public class ATSDescFragment extends BaseDrawerFragment implements ToggleCallback {

    // 请求接口对象
    private transient DescPresenter presenter;

    // ATS开通详情接口刷新
    @BindView(R.id.ats_desc_error)
    TextView mError;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        // 加载布局
        return R.layout.fragment_ats_desc;
    }

    @Override
    protected void setupView() {
        super.setupView();

        // The presenter has to exist before networkError runs below, because that method calls it.
        presenter = new DescPresenter(this, ApiService.api());
        // 打开页面时查询ATS开通状态
        networkError();
        // 设置国际化资源
        mTitleBar.setTitle(R.string.ats_english_name);
        // 隐藏右侧菜单
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // Any earlier error line is hidden once a status arrives; with checked false the open
        // button is left as it was.
        mError.setVisibility(View.GONE);
        if (checked) {
            final TextView textView = (TextView) findView(R.id.ats_desc_open);
            textView.setBackgroundResource(R.drawable.ats_opened_btn_bg);
            textView.setText(R.string.home_menu_ats_opened);
            textView.setTextColor(getResources().getColor(R.color.ats_opened_btn));
            // With clickable false, taps on the button stop reaching the handlers that switch to
            // the apply page.
            textView.setClickable(false);
        }
    }

    @Override
    public void onDismiss() {
        mError.setVisibility(View.VISIBLE);
        mError.setText(R.string.ats_desc_network_error);
    }

    @OnClick(R.id.ats_desc_error)
    void networkError() {
        final BaseReq request = CommonUtils.newRequest(BaseReq.class);
        // When newRequest yields null no query is sent, and the error line keeps whatever state it
        // had.
        if (request != null) {
            presenter.requestDesc(request);
        }
    }

    @OnClick(R.id.ats_desc_open)
    void questionClick() {
    }

    @OnClick(R.id.ats_desc_open)
    void openClick() {
        // getActivity is null once the fragment is detached, and the check skips the fragment
        // switch in that case.
        final BaseActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            final Bundle arguments = new Bundle();
            final Fragment fragment = new ATSApplyFragment();
            fragment.setArguments(arguments);
            activity.replaceFragment(fragment, R.id.main_content, false);
        }
    }

}
