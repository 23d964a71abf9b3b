/*
 * Connects JourneyListFragment's annotated fields and click methods to views of the inflated
 * layout, and disconnects them later. The constructor looks up each required view in source,
 * assigns it to the target's field, and wraps each click method in a DebouncingOnClickListener. It
 * keeps every clicked view so unbind can remove its listener. unbind may run only once: it nulls
 * the fields and listeners, then hands over to the base binding.
 */
package com.tallevia.etermclouds.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuRecyclerView;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class JourneyListFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private JourneyListFragment target;

    /**
     * Views that carry click listeners are kept only so unbind can detach them.
     */
    private View backButton;

    private View searchButton;

    private View addOrderButton;

    private View createDateButton;

    private View departDateButton;

    private View titleButton;

    public JourneyListFragment_ViewBinding(final JourneyListFragment target, View source) {
        // The base binding runs first with the same target and source.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has a different type.
        target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'mOrderRecyclerView'", SwipeMenuRecyclerView.class);
        // home_more_iv is both the mSearchImageView field and the trigger for clickSearch, so it
        // is found once, cast for the field, and given the listener.
        view = Utils.findRequiredView(source, R.id.home_more_iv, "field 'mSearchImageView' and method 'clickSearch'");
        target.mSearchImageView = Utils.castView(view, R.id.home_more_iv, "field 'mSearchImageView'", ImageView.class);
        searchButton = view;
        // DebouncingOnClickListener drops a click that follows another debounced click too
        // closely, so a rapid double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSearch();
            }
        });
        target.JourneyLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_bg, "field 'JourneyLinearLayout'", LinearLayout.class);
        target.mJourneSearchEditText = Utils.findRequiredViewAsType(source, R.id.journe_search_et, "field 'mJourneSearchEditText'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mBackgrounders = Utils.findRequiredView(source, R.id.journey_background_view, "field 'mBackgrounders'");
        target.mJounerySelectorCreateDateIndclude = Utils.findRequiredView(source, R.id.jounery_selsetor_create_date, "field 'mJounerySelectorCreateDateIndclude'");
        target.mJounerySelectorDepartDateIndclude = Utils.findRequiredView(source, R.id.jounery_selsetor_depart_date, "field 'mJounerySelectorDepartDateIndclude'");
        target.mJounerySelectorTitleIndclude = Utils.findRequiredView(source, R.id.jounery_selsetor_title, "field 'mJounerySelectorTitleIndclude'");

        // The remaining five views bind only click methods, and no target field keeps them.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.jounery_add_order_linner, "method 'addPritToOrder'");
        addOrderButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPritToOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.jounery_create_date_layout, "method 'createDateSort'");
        createDateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createDateSort();
            }
        });
        view = Utils.findRequiredView(source, R.id.jounery_depart_date_layout, "method 'departDateSort'");
        departDateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.departDateSort();
            }
        });
        view = Utils.findRequiredView(source, R.id.jounery_title_layout, "method 'titleSort'");
        titleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.titleSort();
            }
        });
    }

    @Override
    public void unbind() {

        JourneyListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields drops the fragment's references to this layout's views.
        target.mOrderRecyclerView = null;
        target.mSearchImageView = null;
        target.JourneyLinearLayout = null;
        target.mJourneSearchEditText = null;
        target.refreshLayout = null;
        target.mBackgrounders = null;
        target.mJounerySelectorCreateDateIndclude = null;
        target.mJounerySelectorDepartDateIndclude = null;
        target.mJounerySelectorTitleIndclude = null;

        // Each stored view loses its listener and then its reference, which releases the anonymous
        // listeners that capture target.
        searchButton.setOnClickListener(null);

        searchButton = null;
        backButton.setOnClickListener(null);

        backButton = null;
        addOrderButton.setOnClickListener(null);

        addOrderButton = null;
        createDateButton.setOnClickListener(null);

        createDateButton = null;
        departDateButton.setOnClickListener(null);

        departDateButton = null;
        titleButton.setOnClickListener(null);

        titleButton = null;

        // The base binding is unbound last, after this class has cleared its own references.
        super.unbind();

    }
}
