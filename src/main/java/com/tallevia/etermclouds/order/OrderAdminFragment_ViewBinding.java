/*
 * Binds the order admin fragment's views. The constructor looks up each required view in source,
 * stores it in the fragment's fields, and routes taps on the search and back icons to clickSearch
 * and clickBack. unbind reverses this by clearing every bound field and detaching both click
 * listeners. It works once; a second call throws IllegalStateException.
 */
package com.tallevia.etermclouds.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class OrderAdminFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OrderAdminFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View searchClickView;
    private View backClickView;

    public OrderAdminFragment_ViewBinding(OrderAdminFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mOrderListView = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'mOrderListView'", RecyclerView.class);
        // The view is looked up once as a plain View for the listener and then cast for the typed
        // field; the description text appears in the error if the id is missing.
        searchClickView = Utils.findRequiredView(source, R.id.home_more_iv, "field 'mSearchImageView' and method 'clickSearch'");
        target.mSearchImageView = Utils.castView(searchClickView, R.id.home_more_iv, "field 'mSearchImageView'", ImageView.class);
        // The debouncing listener drops repeat taps that arrive in quick succession.
        searchClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSearch();
            }
        });
        backClickView = Utils.findRequiredView(source, R.id.home_scan_iv, "field 'mBackImageView' and method 'clickBack'");
        target.mBackImageView = Utils.castView(backClickView, R.id.home_scan_iv, "field 'mBackImageView'", ImageView.class);
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBack();
            }
        });

        target.mSearchOrder = Utils.findRequiredViewAsType(source, R.id.home_search_et, "field 'mSearchOrder'", EditText.class);
        target.orderLinearLayout = Utils.findRequiredViewAsType(source, R.id.order_linear_layout_bg, "field 'orderLinearLayout'", LinearLayout.class);
        target.mBackgrounders = Utils.findRequiredView(source, R.id.order_background_view, "field 'mBackgrounders'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderAdminFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;

        target.mOrderListView = null;
        target.mSearchImageView = null;
        target.mBackImageView = null;
        target.mSearchOrder = null;
        target.orderLinearLayout = null;
        target.mBackgrounders = null;
        target.refreshLayout = null;

        searchClickView.setOnClickListener(null);
        searchClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;

        // The base binding is released only after this class's own fields are cleared.
        super.unbind();
    }
}
