/*
 * Shows a list of function items under a title taken from the "TITLE" argument. The list and a
 * callback must be set before the view is built. `setupView` hands the list to a
 * `FlowFunctionAdapter`, and `onDestroy` passes the same list reference back through the callback.
 * Any changes made to those objects while the screen was open therefore reach the caller.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.flow.adapter.FlowFunctionAdapter;
import com.tallevia.etermclouds.flow.model.FunctionVO;

import java.util.List;

//权限指令权限
public class AccountAuthCmdFragment extends BaseDrawerFragment{
    @BindView(R.id.account_auth_cmd_recycle) transient RecyclerView mCmdRecycler;
    private transient List<FunctionVO> functions;
    private transient AccountAuthFragment.AccountAuthCallback callback;

    /**
     * Must be called before `setupView`, because that is where the adapter reads the list.
     */
    public void setFunctions(List<FunctionVO> functions) {
        this.functions = functions;
    }
    public void setCallback(AccountAuthFragment.AccountAuthCallback callback){
        this.callback = callback;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // No callback set means the list is simply dropped.
        if (callback != null){
            callback.onCallBack(functions);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_flow_user_auth_cmd;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void setupView() {
        super.setupView();
        final Bundle bundle = this.getArguments();
        // Without arguments the title bar keeps its default title.
        if(bundle != null){
            final String title = bundle.getString("TITLE");
            mTitleBar.setTitle(title);
        }

        final FlowFunctionAdapter adapter = new FlowFunctionAdapter();
        adapter.setFunctions(functions);
        mCmdRecycler.setNestedScrollingEnabled(true);
        mCmdRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mCmdRecycler.setAdapter(adapter);
    }



}
