/*
 * Lets the user pick the account system to bind, then moves on to the input screen. newInstance
 * stores, under FROM_HOME, whether the screen was opened from home. setupView builds the title,
 * the colored hint and a one-item type list. nextClick copies the flag into the arguments of
 * AccountBindInputFragment and then replaces the main content with it. nextClick uses the activity
 * saved in setupView, so setupView must have run before it.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppPrefs;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.mine.adapter.AccountBindTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择账号系统
 */
public class AccountBindChooseTypeFragment extends BaseDrawerFragment {

    /**
     * The same key is read back in nextClick and written into the next fragment's arguments, so
     * both screens use one name for the flag.
     */
    private static final String BUN_OPEN_KEY = "FROM_HOME";

    @BindView(R.id.mine_bind_account_type_rv)
    transient RecyclerView mRecyclerView;
    @BindView(R.id.mine_bind_account_notify_tv)
    transient TextView mBindTextView;

    private AccountBindTypeAdapter adapter;

    private transient MainActivity activity;

    /**
     * 选择账号系统
     *
     * @return AccountBindChooseTypeFragment
     */
    public static AccountBindChooseTypeFragment newInstance(boolean isOpenFromHome) {
        // 构建实例
        AccountBindChooseTypeFragment chooseTypeFragment = new AccountBindChooseTypeFragment();
        // 设置参数
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUN_OPEN_KEY, isOpenFromHome);
        chooseTypeFragment.setArguments(bundle);
        return chooseTypeFragment;
    }

    private transient List<String> types;

    @Override
    protected void setupView() {
        super.setupView();
        activity = (MainActivity) getActivity();
        mTitleBar.setTitle(R.string.mine_bind_account);
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);

        // A null language mode counts as not isEn; otherwise isEn holds only when the stored mode
        // equals "2".
        boolean isEn = AppPrefs.getInstance().getLanguageMode() == null ? false
                : Intrinsics.areEqual("2", AppPrefs.getInstance().getLanguageMode());
        // Sets the length of the colored prefix: 16 characters when isEn, otherwise 7. The
        // mine_select_system string must be at least that long, or setSpan throws.
        int start = isEn ? 16 : 7;

        String target = getString(R.string.mine_select_system);
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from taking the
        // color.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)), 0, start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBindTextView.setText(builder);

        types = new ArrayList<>();
        types.add("TravelWeb");
        adapter = new AccountBindTypeAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        // The adapter stores this list and rebinds, so the single TravelWeb row appears with row 0
        // drawn as selected.
        adapter.notifyDataSetChanged(types);
    }


    @OnClick(R.id.mine_add_account_btn)
    void nextClick() {
        Bundle bundle = getArguments();
        // Missing arguments and a missing key both yield false, so the flag passed on is false
        // unless newInstance set it to true.
        boolean isOpenFromHome = bundle != null && bundle.getBoolean(BUN_OPEN_KEY, false);
        Bundle arguments = new Bundle();
        arguments.putBoolean(BUN_OPEN_KEY, isOpenFromHome);
        Fragment fragment = new AccountBindInputFragment();
        fragment.setArguments(arguments);
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_account_bind;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }
}
