/*
 * Handles the bound-account list reply for AccountChangeFragment. It replaces accountList, and
 * among the active accounts the first marked in use ("1") has its tabs applied and sets
 * autoSelected. With no active accounts, the main activity is marked unbound. syncUseTwt and
 * refreshBindState then run in that order. A related-user row is filled or hidden from the reply's
 * echo user, and a missing reply or missing data only shows a no-data toast.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.mine.model.TYEchoUserModel;
import com.tallevia.etermclouds.mine.model.TYSelectTwtModel;

import app.di.AndroidUtils;

import java.util.List;

import app.idcard.CommonUtils;

class SelectTwtCallback extends BaseFragment.ProgressRxHttpHandle {
    private final AccountChangeFragment fragment;

    SelectTwtCallback(AccountChangeFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object value) {
        BaseOperationResponse result = (BaseOperationResponse) value;
        if (result != null && result.getData() != null) {
            // The list is cleared before refilling so a reload never duplicates rows, and a null
            // twtList leaves it empty.
            fragment.accountList.clear();
            if (((TYSelectTwtModel) result.getData()).getTwtList() != null) {
                fragment.accountList.addAll(((TYSelectTwtModel) result.getData()).getTwtList());
            }
            List<TYBindedTwtReprotModel> accounts = fragment.getActiveAccounts();
            if (!AndroidUtils.isNullOrEmpty(accounts)) {
                for (TYBindedTwtReprotModel model : accounts) {
                    if ("1".equals(model.isUsing())) {
                        // The flag is set before applyUseTwt so syncUseTwt skips applying the same
                        // account again.
                        fragment.autoSelected = true;
                        fragment.applyUseTwt(model);
                        break;
                    }
                }
            } else {
                fragment.mainActivity.setAccountBound(false);
            }
            AccountChangeFragment.syncUseTwt(fragment);
            AccountChangeFragment.refreshBindState(fragment);
            TYEchoUserModel echoUser = ((TYSelectTwtModel) result.getData()).getEchoUser();
            LinearLayout relationDiv = (LinearLayout) fragment.findView(R.id.relation_sun_div);
            LinearLayout relationInfo = (LinearLayout) fragment.findView(R.id.relation_sun_info);
            TextView infoTv = (TextView) fragment.findView(R.id.relation_info_tv);
            if (echoUser == null) {
                // 8 is View.GONE, so both related-user views are removed from layout when there is
                // no echo user.
                relationDiv.setVisibility(8);
                relationInfo.setVisibility(8);
            } else {
                relationDiv.setVisibility(0);
                relationInfo.setVisibility(0);
                // Shows corp, zone and user ids joined by "/", for example "C1/Z2/U3".
                infoTv.setText(echoUser.getCorpId() + "/" + echoUser.getZoneId() + "/" + echoUser.getUserId());
            }
        } else {
            // Shows a toast only. The existing list and tabs are left as they were.
            CommonUtils.showToast(fragment.mainActivity, fragment.getString(R.string.common_not_data));
        }
    }
}
