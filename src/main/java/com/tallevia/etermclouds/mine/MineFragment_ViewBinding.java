/*
 * Connects MineFragment to its inflated layout. The constructor looks up nine required views by
 * id, stores the three tip views in the fragment's fields, and gives each view a debouncing click
 * listener that calls the matching fragment handler. It keeps its own reference to every one of
 * those views so unbind can detach each listener, null the fragment fields and then release the
 * base bindings. unbind may run only once per binding.
 */
package com.tallevia.etermclouds.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;
import com.tallevia.mrt.vrc.tiptextview.VRCTipTextView;

/**
 * 我的Tab
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding{

    /**
     * Nulled by unbind; a null value marks the bindings as already released.
     */
    private MineFragment target;

    /**
     * Kept so unbind can remove the click listener from each view, including the six the fragment
     * holds no field for.
     */
    private View setTtvView;
    private View setPushView;
    private View setLocaleView;
    private View changeUserView;
    private View abortUsView;
    private View cancellationView;
    private View logoutView;
    private View userInfoView;
    private View resetPwdView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws an exception quoting this description when the id is missing
        // from the layout, and castView does the same when the view is not a VRCTipTextView.
        View view = Utils.findRequiredView(source, R.id.home_set_ttv, "field 'mVRCTipTextView' and method 'clickSet'");
        target.mVRCTipTextView = Utils.castView(view, R.id.home_set_ttv, "field 'mVRCTipTextView'", VRCTipTextView.class);
        setTtvView = view;
        // ButterKnife's debouncing is shared across its listeners, so taps in quick succession,
        // even on different rows, run only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSet();
            }
        });

        view = Utils.findRequiredView(source, R.id.home_set_push, "field 'mVRCTipPushTextView' and method 'clickSetPush'");
        target.mVRCTipPushTextView = Utils.castView(view, R.id.home_set_push, "field 'mVRCTipPushTextView'", VRCTipTextView.class);
        setPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSetPush();
            }
        });

        view = Utils.findRequiredView(source, R.id.home_set_locale, "field 'mVRCTipLocaleTextView' and method 'selectLocale'");
        target.mVRCTipLocaleTextView = Utils.castView(view, R.id.home_set_locale, "field 'mVRCTipLocaleTextView'", VRCTipTextView.class);
        setLocaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectLocale();
            }
        });

        // The remaining views are bound for clicks only, so no cast is made and no fragment field
        // is set.
        view = Utils.findRequiredView(source, R.id.mine_change_user_ttv, "method 'clickChangeUser'");
        changeUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickChangeUser();
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_abort_us_ttv, "method 'clickAbortUs'");
        abortUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAbortUs();
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_cancellation_ttv, "method 'clickCancellation'");
        cancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCancellation();
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_logout_btn, "method 'clickLogout'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickLogout();
            }
        });

        view = Utils.findRequiredView(source, R.id.home_user_info, "method 'clickUserInfo'");
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickUserInfo();
            }
        });

        view = Utils.findRequiredView(source, R.id.home_reset_pwd, "method 'clickRestPwd'");
        resetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickRestPwd();
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding views of a released layout.
        target.mVRCTipTextView = null;
        target.mVRCTipPushTextView = null;
        target.mVRCTipLocaleTextView = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // into the fragment.
        setTtvView.setOnClickListener(null);
        setTtvView = null;
        setPushView.setOnClickListener(null);
        setPushView = null;
        setLocaleView.setOnClickListener(null);
        setLocaleView = null;
        changeUserView.setOnClickListener(null);
        changeUserView = null;
        abortUsView.setOnClickListener(null);
        abortUsView = null;
        cancellationView.setOnClickListener(null);
        cancellationView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        resetPwdView.setOnClickListener(null);
        resetPwdView = null;

        super.unbind();
    }
}
