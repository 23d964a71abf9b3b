/*
 * Routes the result of a QR scan returned to MainActivity. A login URL is handed back to the
 * caller. A securityId code is checked with the server, and QrValidateObserver opens the
 * scan-complete screen on success. A wfxAddUser code opens the account supplement screen if its
 * time is still valid. Request code 162 shows a camera-permission notice instead, and every path
 * except the login URL returns null.
 */
package app.qr;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.idcard.AesEcbUtils;
import app.idcard.CommonUtils;
import app.util.DateUtils;
import app.util.Logger;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.flow.fragment.AccountSupplementFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.TYOrLoginRequestModel;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class QrScanResultHandler {

    public static String handleScanResult(MainActivity activity, CompositeDisposable disposableContainer, int requestCode, Intent data) {
        if (requestCode == 161) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return null;
            }
            String qrString = bundle.getString("qr_scan_result");
            if (qrString == null) {
                return null;
            }
            // Login URLs are returned untouched for the caller to open, and no request is made
            // here.
            if (qrString.startsWith("http") && qrString.contains("login_opuser.pl")) {
                return qrString;
            }
            // The -1 limit keeps a trailing empty piece, so a code ending in "securityId=" fails
            // this check instead of throwing on index 1.
            if (qrString.contains("securityId=") && !TextUtils.isEmpty(qrString.split("securityId=", -1)[1])) {
                // Takes the text after the marker, so "x?securityId=AB12" yields "AB12".
                String securityId = qrString.split("securityId=")[1];
                TYOrLoginRequestModel requestModel = app.di.CommonUtils.newRequest(TYOrLoginRequestModel.class);
                requestModel.setSecurityId(securityId);
                // The model is turned into a request map, and the result is observed on the main
                // thread. The observer tracks its subscription in disposableContainer.
                ApiService.api().validateQr(AesEcbUtils.objectToMap(requestModel))
                        .compose(RxHttpUtils.handleResult())
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(new QrValidateObserver(disposableContainer, activity, securityId));
            } else if (qrString.contains("wfxAddUser=") && !TextUtils.isEmpty(qrString.split("wfxAddUser=", -1)[1])) {
                // Fields are separated by "&&", with the time in the second field; with fewer than
                // two fields nothing is shown and null is returned.
                String[] params = qrString.split("wfxAddUser=")[1].split("&&");
                if (params.length >= 2) {
                    try {
                        Date date = DateUtils.parseDateWithPattern(params[1], "yyyy-MM-dd HH:mm");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        //6小时有效期
                        calendar.add(Calendar.HOUR_OF_DAY, 6);
                        // The code is rejected once its time plus six hours is before now. A time
                        // that fails to parse skips this check, and the screen still opens.
                        if (calendar.getTime().before(new Date())) {
                            Toast.makeText(activity, activity.getString(R.string.flow_account_code_validity),
                                    Toast.LENGTH_SHORT).show();
                            return null;
                        }
                    } catch (ParseException e) {
                        Logger.errorWithCaller(e.getMessage());
                    }
                    // All four fields are passed only when there are exactly four. With two or
                    // three fields, the first two are passed and the rest are empty strings, so a
                    // lone third field is dropped.
                    if (params.length == 4) {
                        activity.replaceFragment(AccountSupplementFragment.newInstance(params[0], params[1], params[2], params[3]), R.id.main_content, false);
                    } else {
                        activity.replaceFragment(AccountSupplementFragment.newInstance(params[0], params[1], "", ""), R.id.main_content, false);
                    }
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.home_hint_error_qr),
                        Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 162) {
            CommonUtils.showTipDialog(activity.getSupportFragmentManager(), R.string.home_no_permission_camera_notice,
                    CommonNormalDialogFragment.class.getName());
        }
        return null;
    }


}
