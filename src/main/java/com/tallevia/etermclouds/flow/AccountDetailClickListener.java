/*
 * Handles a click on a whole account row and chooses between two paths. If the logged-in user's
 * phone number matches the account's and the show state is "1", it requests the staff detail from
 * the server, and AccountDetailSubscriber opens the update screen from the result. Otherwise, if
 * the list presenter counts the account as a special user type, it opens AccountDetailFragment
 * directly. Any other account ignores the click.
 */
package com.tallevia.etermclouds.flow;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.flow.fragment.AccountDetailFragment;
import com.tallevia.etermclouds.flow.model.AccountDetailRqstVO;
import com.tallevia.etermclouds.flow.model.AccountVO;
import com.tallevia.etermclouds.main.model.UserVO;

import app.di.CommonUtils;
import app.idcard.AesEcbUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AccountDetailClickListener implements View.OnClickListener {
    public final FlowAccountAdapter adapter;
    public final UserVO user;
    public final AccountVO account;

    public AccountDetailClickListener(FlowAccountAdapter flowAccountAdapter, UserVO userVO, AccountVO accountVO) {
        this.adapter = flowAccountAdapter;
        this.user = userVO;
        this.account = accountVO;
    }

    @Override
    public final void onClick(View view) {
        // The logged-in user's own active account: load its details first
        if (this.user != null && this.user.getPhoneNum() != null && this.user.getPhoneNum().equals(this.account.getPhoneNum())
                && "1".equals(this.account.getShowState())) {
            FlowAccountListFragment listFragment = this.adapter.listFragment;
            String accountName = this.account.getAccountName();
            // Only the account name is set on the request built by CommonUtils.newRequest.
            // AesEcbUtils.objectToMap then turns it into the map argument that findStaffDetail
            // takes.
            AccountDetailRqstVO requestVO = CommonUtils.newRequest(AccountDetailRqstVO.class);
            requestVO.setAccountName(accountName);
            // handleResult is composed before observeOn, so the subscriber's callbacks run on the
            // Android main thread. This matters because those callbacks touch the fragment.
            ApiService.api().findStaffDetail(AesEcbUtils.objectToMap(requestVO)).compose(RxHttpUtils.handleResult()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AccountDetailSubscriber(listFragment));
        } else if (this.adapter.listFragment.presenter.isSpecialUserType(this.account)) {
            // This path makes no network call. The detail fragment gets only the account name,
            // under ACCOUNT_NAME.
            BaseActivity activity = this.adapter.listFragment.activity;
            String accountName = this.account.getAccountName();
            Bundle bundle = new Bundle();
            bundle.putString("ACCOUNT_NAME", accountName);
            Fragment fragment = new AccountDetailFragment();
            fragment.setArguments(bundle);
            activity.replaceFragment(fragment, R.id.main_content, false);
        }
    }
}
