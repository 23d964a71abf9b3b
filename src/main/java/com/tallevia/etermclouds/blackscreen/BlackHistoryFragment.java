/*
 * Lists past black-screen commands, newest first, and lets the user resend one. onCreateView binds
 * the views, loads the CmdHistory rows from the ORM database into the adapter, and then registers
 * for EventBus. A type 33 message triggers a fresh query and a list refresh. Tapping a row posts
 * that row's command as a type 34 message. The subscription is removed in onDestroy.
 */
package com.tallevia.etermclouds.blackscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.adapter.BlackHistoryAdapter;
import com.tallevia.etermclouds.common.db.OrmDatabaseHelper;

import app.di.AndroidUtils;

import app.util.Logger;

import model.CmdHistory;

import event.EventMessage;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 黑屏历史 Fragment，展示已执行过的黑屏指令列表
 * <p>
 * 按 update_time 倒序查询 {@code CmdHistory}；点击列表项时通过 EventBus 发出该条指令。
 */
public class BlackHistoryFragment extends Fragment {

    @BindView(R.id.black_menu_list_recycle)
    RecyclerView mRecyclerView;

    private transient BlackHistoryAdapter mAdapter;
    /**
     * Holds the most recent query result, which the click handler uses to map a position to a row.
     * It is null if that query threw.
     */
    private transient List<CmdHistory> mHistoryList;

    /**
     * 查询历史记录，查询失败时记录日志并返回 null
     */
    private List<CmdHistory> getHistory() {
        List<CmdHistory> list = null;
        try {
            // Passing false to orderBy sorts update_time in descending order, so the most recent
            // command is at position 0.
            list = OrmDatabaseHelper.getInstance(getActivity()).getDao(CmdHistory.class)
                    .queryBuilder().orderBy("update_time", false).query();
        } catch (SQLException e) {
            // The exception is only logged, and null is returned in place of a list.
            Logger.errorWithCaller(e.getMessage());
        }
        return list;
    }

    /**
     * 初始化视图，绑定 RecyclerView 的 Adapter 与 LayoutManager
     */
    private void initView() {
        // The list and the adapter are set before registerSubscriber runs in onCreateView, so
        // event() never finds mAdapter null.
        mHistoryList = getHistory();
        mAdapter = new BlackHistoryAdapter(mHistoryList, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter.setOnItemClickListener(this::invokeItemClickCallback);
    }

    /**
     * Item 点击回调，通过 EventBus 发出该条历史指令（类型 34）
     */
    private void invokeItemClickCallback(int position) {
        // Positions at or past the end are ignored. For example, with 3 rows, position 3 posts
        // nothing.
        if (mHistoryList.size() > position) {
            CmdHistory history = mHistoryList.get(position);
            EventBus.getDefault().post(new EventMessage(34, history.getCmd()));
        }
    }

    /**
     * 收到类型 33 的消息时重新查询历史并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        if (null == message) {
            return;
        }
        // Other message types are ignored.
        if (message.getType() == 33) {
            // A full query replaces the list, and both the click lookup and the adapter receive
            // the new result.
            mHistoryList = getHistory();
            mAdapter.notifyData(mHistoryList);
        }
    }

    /**
     * 创建视图并注册 EventBus 订阅
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the root element are not applied.
        View rootView = inflater.inflate(R.layout.black_history_layout, null);
        ButterKnife.bind(this, rootView);
        initView();
        AndroidUtils.registerSubscriber(this);
        return rootView;
    }

    /**
     * 销毁时注销 EventBus 订阅
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreateView, so events stop reaching the fragment
        // after it is destroyed.
        AndroidUtils.unregisterIfPresent(this);
    }
}
