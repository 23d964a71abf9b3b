/*
 * Presenter that validates the apply form and sends the ATS application by a mail request. submit
 * trims every input and rejects an empty name or an invalid first address. It accepts an empty
 * second address but checks it when present. It then fills the request and posts it; on success
 * the view shows the server message and its action runs.
 */
package presenter;

import android.text.TextUtils;

import app.callback.SimpleCallback;
import app.util.ValidatorUtils;
import app.idcard.AesEcbUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSApplyRequest;
import com.tallevia.etermclouds.common.base.ViewWrapper;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ProgressHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

/** Checks the apply form and mails the ATS application; the view starts its countdown on success. */
public class ApplyPresenter extends ViewWrapper<SimpleCallback> {
    private final Api api;

    public ApplyPresenter(SimpleCallback view, Api api) {
        super(view);
        this.api = api;
    }

    public void submit(String name, String email1, String email2, ATSApplyRequest request) {
        // name.trim() throws on null, so callers must pass non-null strings.
        if (TextUtils.isEmpty(name.trim())) {
            view.showToast(R.string.ats_apply_name_empty);
            return;
        }
        // && binds tighter than ||, so the second check fails only when email2 is non-empty and
        // invalid; a blank backup address passes.
        if (!ValidatorUtils.isValid(email1.trim(), 1)
                || !email2.trim().isEmpty() && !ValidatorUtils.isValid(email2.trim(), 1)) {
            view.showToast(R.string.ats_apply_email_error);
            return;
        }
        request.setUsername(name.trim());
        request.setMailTo(email1.trim());
        request.setMailToBackup(email2.trim());
        api.sendMailForApply(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult())
                .subscribe(new ProgressHttpHandle<BaseOperationResponse<Object>>(view) {
                    @Override
                    public void onNext(BaseOperationResponse<Object> response) {
                        view.showToast(response.getMsg());
                        view.onAction();
                    }
                });
    }
}
