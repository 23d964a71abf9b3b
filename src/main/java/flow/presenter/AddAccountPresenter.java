/*
 * Checks the new account's input and, when every check passes, sends an add-binding request built
 * from it. The checks run in a fixed order: real name empty, real name format, phone, email empty,
 * email format. The first one that fails shows its error dialog and stops the call. On success the
 * base handler sees the response, then the view shows a success toast and leaves the screen.
 */
package flow.presenter;

import app.di.StringUtils;
import app.idcard.AesEcbUtils;
import app.util.ValidatorUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.ViewWrapper;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ProgressHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.model.AddAcountRqstVO;
import schedulers.SchedulerProvider;
import views.AccountSupplementView;

public class AddAccountPresenter extends ViewWrapper<AccountSupplementView> {

    public AddAccountPresenter(AccountSupplementView view) {
        super(view);
    }

    /**
     * The phone format is checked only when isWxLogin() and isUpdateUserType are both true and a
     * phone was entered, so an empty phone always passes. isUpdateUserType is unboxed there and
     * must not be null when isWxLogin() is true.
     */
    public void addAccount(Api api, String realName, String phone, String email, final AddAcountRqstVO addAcountRqstVO, Boolean isUpdateUserType, String adminUserType) {
        if (StringUtils.isEmpty(realName)) {
            view.showErrorDialog(R.string.flow_account_user_input);
        } else if (!ValidatorUtils.isValid(realName, 18)) {
            view.showErrorDialog(R.string.flow_account_user_error);
        } else

        if (addAcountRqstVO.isWxLogin() && isUpdateUserType && !StringUtils.isEmpty(phone) && !ValidatorUtils.isValid(phone, 2)) {
            view.showErrorDialog(R.string.flow_account_phone_error);
        } else if (StringUtils.isEmpty(email)) {
            view.showErrorDialog(R.string.flow_account_email_empty);
        } else if (!ValidatorUtils.isValid(email, 1)) {
            view.showErrorDialog(R.string.flow_account_email_error);
        } else {
            // The request is filled only after every check passes, so a rejected call leaves it
            // untouched.
            addAcountRqstVO.setEmail(email);
            addAcountRqstVO.setUserPhone(phone);
            addAcountRqstVO.setRealname(realName);
            addAcountRqstVO.setAdminusertype(adminUserType);
            api.addBindingEtermclouds(AesEcbUtils.objectToMap(addAcountRqstVO))
                    .compose(RxHttpUtils.handleResult())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new ProgressHttpHandle(view) {
                        @Override
                        public void onNext(Object o) {
                            super.onNext((BaseOperationResponse) o);
                            view.showToast(R.string.order_option_succeed);
                            view.goBack();
                        }
                    });
        }
    }
}
