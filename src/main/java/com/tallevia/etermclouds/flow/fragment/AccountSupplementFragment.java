/*
 * Screen where the user fills in missing contact details before an account request is sent.
 * newInstance packs office number, phone, validity and user type into the arguments bundle.
 * setupView reads them, creates the presenter, and then lets the stored user info overwrite or
 * lock the phone field depending on the login type. On a confirm click, sure reads the arguments
 * and field texts, builds an AddAcountRqstVO and hands it to the presenter with the wxLogin and
 * phoneFixed flags from setupView, so setupView must run before sure.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.AndroidUtils;
import app.qr.CommonUtils;
import app.prefs.AppPrefs;
import input.EditorActionHandler;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.flow.model.AddAcountRqstVO;
import com.tallevia.etermclouds.main.model.UserVO;
import flow.presenter.AddAccountPresenter;
import views.AccountSupplementView;

/**
 * 补录联系方式
 */

public class AccountSupplementFragment extends BaseDrawerFragment implements AccountSupplementView {

    @BindView(R.id.flow_user_name_tv)
    transient TextView mNameTV;
    @BindView(R.id.flow_user_phone_tv)
    transient TextView mPhoneTV;
    @BindView(R.id.flow_user_email_tv)
    transient TextView mEmailTV;
    @BindView(R.id.flow_user_mobile_tv)
    transient TextView mMobileTV;
    @BindView(R.id.flow_user_office_tv)
    transient TextView mOfficeTV;
    @BindView(R.id.hint_check_wxorphone)
    transient TextView mCheckType;
    /**
     * Set only when wxLogin is true and the stored phone is 11 characters long. It is
     * passed to the presenter to say the phone field was locked.
     */
    boolean phoneFixed = false;

    private AddAccountPresenter presenter;
    /**
     * True only when the stored user's login type is "2", and it stays false when no user info is
     * stored. sure copies it into the request.
     */
    private boolean wxLogin;
    /**
     * Empty until setupView reads USER_TYPE from the arguments, where a missing key yields null.
     */
    private String userType = "";

    /**
     * The bundle keys here must match those read in setupView and sure. Note that validity comes
     * before the phone number in the parameter list.
     */
    public static AccountSupplementFragment newInstance(String officeno, String validaty, String phoneNum, String userType) {

        Bundle args = new Bundle();
        args.putString("OFFICE_NO", officeno);
        args.putString("PHONE_NO", phoneNum);
        args.putString("VALIDITY", validaty);
        args.putString("USER_TYPE", userType);
        AccountSupplementFragment fragment = new AccountSupplementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts event code 18 through AndroidUtils once the fragment is destroyed.
        AndroidUtils.postEvent(18);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_flow_user_info;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void setupView() {
        super.setupView();
        mTitleBar.setTitle(R.string.flow_submit_apply);
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        // The presenter is only created here, so sure depends on setupView having run.
        presenter = new AddAccountPresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mOfficeTV.setText(arguments.getString("OFFICE_NO"));
            String phoneNum = arguments.getString("PHONE_NO");
            mPhoneTV.setText(phoneNum);
            // The argument phone fills both fields, but only the phone field may later be replaced
            // from stored user info.
            mMobileTV.setText(phoneNum);

            userType =  arguments.getString("USER_TYPE");
        }
        mEmailTV.setOnEditorActionListener(new EditorActionHandler(getActivity()));
        mNameTV.setOnEditorActionListener(new EditorActionHandler(getActivity()));
        mPhoneTV.setOnEditorActionListener(new EditorActionHandler(getActivity()));
        final UserVO userVO = AppPrefs.getInstance().getUserInfo();
        if (userVO != null) {
            // Calling equals on the literal keeps a null login type from throwing and treats it as
            // not wxLogin.
            wxLogin = "2".equals(userVO.getLoginType());
            if (wxLogin) {
                mCheckType.setVisibility(View.GONE);
                String phone = null;
                // Locked when the stored phone is exactly 11 characters. An 11-character
                // value is shown read-only, while a 10-character one leaves the field editable
                // with a hint. A null phone also leaves the field editable with a hint.
                if (userVO.getPhoneNum() != null && 11 == userVO.getPhoneNum().length()) {
                    phone = userVO.getPhoneNum();
                    mPhoneTV.setText(phone);
                    mPhoneTV.setFocusable(false);
                    mPhoneTV.setFocusableInTouchMode(false);
                    phoneFixed = true;
                } else {
                    mPhoneTV.setHint(getString(R.string.flow_account_phone_not_input));
                    mPhoneTV.setFocusable(true);
                    mPhoneTV.setFocusableInTouchMode(true);
                }
            } else {
                String phones = userVO.getPhoneNum();
                String nullableEmpty = CommonUtils.getInstance().nullToEmpty(phones);
                mPhoneTV.setText(nullableEmpty);
                mPhoneTV.setFocusable(false);
                mPhoneTV.setFocusableInTouchMode(false);
                if (nullableEmpty.contains("@")) {
                    mEmailTV.setText(nullableEmpty);
                }
            }
        }
    }

    @OnClick(R.id.flow_user_sure_tv)
    void sure() {
        // With no arguments nothing is sent. The name is taken as typed while the email is
        // trimmed, and the phone text may be the stored value or user input.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String officeno = arguments.getString("OFFICE_NO");
            String validaty = arguments.getString("VALIDITY");
            String name = mNameTV.getText().toString();
            String wxOrPhone = mPhoneTV.getText().toString();
            String email = mEmailTV.getText().toString().trim();
            // Fully qualified because app.qr.CommonUtils is imported under the same simple name.
            AddAcountRqstVO reqst = app.di.CommonUtils.newRequest(AddAcountRqstVO.class);
            String mClientId = AppPrefs.getInstance().getGetuiClientId();
            reqst.setClientid(mClientId);
            reqst.setOfficeno(officeno);
            reqst.setValidity(validaty);
            reqst.setWxLogin(wxLogin);
            // phoneFixed and userType go to the presenter as separate arguments rather than on the
            // request.
            presenter.addAccount(ApiService.api(), name, wxOrPhone, email, reqst, phoneFixed, userType);
        }
    }
}
