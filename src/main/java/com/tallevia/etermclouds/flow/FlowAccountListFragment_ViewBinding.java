/*
 * Attaches FlowAccountListFragment's view fields to views found in the given root. It sends clicks
 * on the back, add and add-self views to clickBack, addEmployee and addSelfEmployee. Each id
 * matches one @BindView or @OnClick in the fragment. The clickable views are kept so unbind can
 * remove their listeners; unbind clears every bound field and works only once, and a second call
 * throws.
 */
package com.tallevia.etermclouds.flow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class FlowAccountListFragment_ViewBinding extends BaseFragment_ViewBinding {

    private FlowAccountListFragment fragment;
    private View backView;
    private View addFlowView;
    private View addSelfView;

    public FlowAccountListFragment_ViewBinding(final FlowAccountListFragment fragment, View source) {
        super(fragment, source);
        this.fragment = fragment;

        // The required-view lookups throw when the id is absent from source, and the quoted
        // description names the field and method in the message.
        fragment.mEmployeeRV = Utils.findRequiredViewAsType(source, R.id.flow_list_rv, "field 'mEmployeeRV'",
                RecyclerView.class);
        // One lookup serves both the field and the click listener; target is reused for each
        // clickable view.
        View target = Utils.findRequiredView(source, R.id.flow_list_back_iv, "field 'mBackImageView' and method 'clickBack'");
        fragment.mBackImageView = Utils.castView(target, R.id.flow_list_back_iv, "field 'mBackImageView'", ImageView.class);
        backView = target;
        // Debouncing suppresses rapid repeat clicks, so a quick double tap does not run clickBack
        // twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.clickBack();
            }
        });

        fragment.mSearchOrder = Utils.findRequiredViewAsType(source, R.id.flow_list_search_et, "field 'mSearchOrder'",
                EditText.class);

        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_list_refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);

        target = Utils.findRequiredView(source, R.id.flow_list_add_tv, "field 'addFlow' and method 'addEmployee'");
        fragment.addFlow = Utils.castView(target, R.id.flow_list_add_tv, "field 'addFlow'", TextView.class);
        addFlowView = target;
        addFlowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.addEmployee();
            }
        });

        target = Utils.findRequiredView(source, R.id.flow_list_add_self_tv, "field 'addSelf' and method 'addSelfEmployee'");
        fragment.addSelf = Utils.castView(target, R.id.flow_list_add_self_tv, "field 'addSelf'", TextView.class);
        addSelfView = target;
        addSelfView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.addSelfEmployee();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.fragment first makes a second unbind hit the IllegalStateException.
        // Removing the listeners stops the views from holding the fragment through the anonymous
        // click classes.
        FlowAccountListFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.mEmployeeRV = null;
            target.mBackImageView = null;
            target.mSearchOrder = null;
            target.refreshLayout = null;
            target.addFlow = null;
            target.addSelf = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.addFlowView.setOnClickListener(null);
            this.addFlowView = null;
            this.addSelfView.setOnClickListener(null);
            this.addSelfView = null;
            super.unbind();
        }
    }
}
