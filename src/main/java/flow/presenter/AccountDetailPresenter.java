/*
 * Presenter for one account's detail screen: it fetches the detail, caches it, and sends status,
 * binding and packet-limit changes for that account. Every request is built with
 * AesEcbUtils.objectToMap, passed through RxHttpUtils.handleResult, observed on the main thread
 * and subscribed with a ProgressHttpHandle bound to the view. loadAccountDetail has to answer
 * before the change methods run, because they read the account name and office from the cached
 * accountDetail. Most of them reload through the stored lastRequest once the server confirms. The
 * two validation helpers show their own error dialog and return true when the input is rejected.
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
import com.tallevia.etermclouds.flow.model.AccountDetailRqstVO;
import com.tallevia.etermclouds.flow.model.AccountDetailVO;
import com.tallevia.etermclouds.flow.model.AddLimitVO;
import com.tallevia.etermclouds.flow.model.UpdateDetailRqstVO;
import schedulers.SchedulerProvider;
import views.AccountDetailView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountDetailPresenter extends ViewWrapper<AccountDetailView> {
    private Api api;
    /**
     * Detail from the latest findStaffDetail answer. It is null until the first load succeeds; the
     * null-safe getters below allow for that, while the change methods do not.
     */
    private AccountDetailVO accountDetail;
    /**
     * Request of the latest loadAccountDetail call, replayed by refresh and by the reloads after
     * status and binding changes.
     */
    private AccountDetailRqstVO lastRequest;

    public AccountDetailPresenter(Api api, AccountDetailView view) {
        super(view);
        this.api = api;
    }

    /**
     * True means invalid and an error dialog is already showing, false means valid.
     */
    private boolean isEmailInvalid(String email) {
        // Empty is tested first, so an empty address gets its own message instead of the format
        // error.
        if (StringUtils.isEmpty(email)) {
            view.showErrorDialog(R.string.flow_account_email_empty);
            return true;
        } else if (ValidatorUtils.isValid(email, 1)) {
            return false;
        } else {
            view.showErrorDialog(R.string.flow_account_email_error);
            return true;
        }
    }

    // Accepts a comma separated list of distinct one- or two-digit numbers without leading zeros.
    private boolean isEtdzNoInvalid(String etdzNo) {
        // Empty counts as valid here, so an omitted value is never rejected by this helper.
        if (StringUtils.isEmpty(etdzNo)) {
            return false;
        }
        boolean hasError = false;
        // Two or more commas in a row, for example "1,,2", mark the input as wrong.
        Matcher matcher = Pattern.compile("([,])(\\1){1,}").matcher(etdzNo);
        while (matcher.find()) {
            hasError = true;
        }
        // Three or more digits in a row, for example "123", mark it as wrong, which caps each
        // number at two digits.
        Matcher matcher2 = Pattern.compile("([0-9]){3,}").matcher(etdzNo);
        while (matcher2.find()) {
            hasError = true;
        }
        // Duplicates shrink the set: "5,12,5" splits into three items but only two distinct ones,
        // so it fails.
        List list = Arrays.asList(etdzNo.split(","));
        if (list.size() != new HashSet(list).toArray().length) {
            hasError = true;
        }
        // Last gate: only digits and commas, no comma at either end, and no number starting with
        // 0, which ",0" catches after the first item. So "3,12" passes, while "1,05", "0" and "7,"
        // fail.
        if (!Pattern.compile("^[0-9,]+$").matcher(etdzNo).matches() || etdzNo.startsWith(",") || etdzNo.startsWith("0") || etdzNo.endsWith(",") || etdzNo.contains(",0") || hasError) {
            view.showErrorDialog(R.string.flow_user_print_error);
            return true;
        }
        return false;
    }

    /**
     * Needs a loaded detail for the account name and office. After the call completes, refresh
     * reloads the detail and asks the view to refresh.
     */
    public void resetDayLimit(AddLimitVO addLimitVO) {
        addLimitVO.setAccountName(accountDetail.getAccountName());
        addLimitVO.setOffice(accountDetail.getOfficeNO());
        api.resetDayLimitPackets(AesEcbUtils.objectToMap(addLimitVO))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ProgressHttpHandle<BaseOperationResponse<String>>(view) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refresh();
                    }
                });
    }

    public boolean isStateFrozen() {
        // Needs a loaded detail; true only when the cached state string is "4".
        return "4".equals(accountDetail.getState());
    }

    /**
     * Uses the api2 argument. Types "0" and "1" reload the detail, "2" leaves the screen, and
     * requestRefresh runs for any type.
     */
    public void changeStatus(final Api api2, final UpdateDetailRqstVO updateDetailRqstVO) {
        // The cached account name goes out as the employee name, so a loaded detail is required.
        updateDetailRqstVO.setEmployeeName(accountDetail.getAccountName());
        api2.updateStatus(AesEcbUtils.objectToMap(updateDetailRqstVO))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ProgressHttpHandle(view) {
                    @Override
                    public void onNext(Object o) {
                        // The base handler sees the response before the type-specific follow-up
                        // runs.
                        super.onNext((BaseOperationResponse) o);
                        String operateType = updateDetailRqstVO.getOperateType();
                        if ("0".equals(operateType)) {
                            loadAccountDetail(lastRequest);
                            view.showToast(R.string.flow_detail_open_success);
                        } else if ("1".equals(operateType)) {
                            loadAccountDetail(lastRequest);
                            view.showToast(R.string.flow_detail_close_success);
                        } else if ("2".equals(operateType)) {
                            view.goBack();
                            view.showToast(R.string.flow_detail_delete_success);
                        }
                        view.requestRefresh();
                    }
                });
    }

    /**
     * Returns true when validation rejected the input and a dialog is showing, and false once the
     * request has been sent. Type "2" skips both checks.
     */
    public boolean updateBinding(UpdateDetailRqstVO updateDetailRqstVO, String updateType) {
        updateDetailRqstVO.setUpdateType(updateType);
        if (!"2".equals(updateType)) {
            if (!isEmailInvalid(updateDetailRqstVO.getEmail())) {
                // An empty etdzNo is accepted here. A non-empty one must be valid.
                if (StringUtils.isEmpty(updateDetailRqstVO.getEtdzNo()) || !isEtdzNoInvalid(updateDetailRqstVO.getEtdzNo())) {
                    // The account name is copied only after the checks pass, so a rejected call
                    // leaves the request unchanged apart from its update type.
                    updateDetailRqstVO.setAccountName(accountDetail.getAccountName());
                    api.updateBindingEtermclouds(AesEcbUtils.objectToMap(updateDetailRqstVO)).compose(RxHttpUtils.handleResult()).observeOn(SchedulerProvider.mainThread()).subscribe(new ProgressHttpHandle(view) {

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if ("2".equals(updateType)) {
                                view.requestRefresh();
                                view.goBack();
                            } else if ("3".equals(updateType)) {
                                // Type "3" reloads the detail from lastRequest once the server has
                                // completed.
                                loadAccountDetail(lastRequest);
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                            // Any non-empty server message is shown as a toast; this handler does
                            // not pass the response to the base onNext.
                            if (!StringUtils.isEmpty(baseOperationResponse.getMsg())) {
                                view.showToast(baseOperationResponse.getMsg());
                            }
                        }
                    });
                    // Request sent, so no dialog is pending.
                    return false;
                }
            }
            // Reached when the email or the etdzNo check failed and its dialog is already up.
            return true;
        }
        // Type "2" sends without validating. On completion it asks the view to refresh and then
        // leaves the screen.
        updateDetailRqstVO.setAccountName(accountDetail.getAccountName());
        api.updateBindingEtermclouds(AesEcbUtils.objectToMap(updateDetailRqstVO)).compose(RxHttpUtils.handleResult()).observeOn(SchedulerProvider.mainThread()).subscribe(new ProgressHttpHandle(view) {

            @Override
            public void onComplete() {
                super.onComplete();
                if ("2".equals(updateType)) {
                    view.requestRefresh();
                    view.goBack();
                } else if ("3".equals(updateType)) {
                    loadAccountDetail(lastRequest);
                }
            }

            @Override
            public void onNext(Object o) {
                BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                if (!StringUtils.isEmpty(baseOperationResponse.getMsg())) {
                    view.showToast(baseOperationResponse.getMsg());
                }
            }
        });
        return false;
    }

    /**
     * False when either count is missing. With a limit of 10, 10 used gives true and 9 used gives
     * false.
     */
    public boolean isDayLimitReached() {
        return accountDetail.getDayLimitPackets() != null && accountDetail.getDayUsePackets() != null && accountDetail.getDayLimitPackets().intValue() <= accountDetail.getDayUsePackets().intValue();
    }

    /**
     * Same flow as resetDayLimit, except that the server message is also shown as a toast before
     * the refresh.
     */
    public void addDayLimit(AddLimitVO addLimitVO) {
        addLimitVO.setAccountName(accountDetail.getAccountName());
        addLimitVO.setOffice(accountDetail.getOfficeNO());
        api.addDayLimitPackets(AesEcbUtils.objectToMap(addLimitVO))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ProgressHttpHandle(view) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refresh();
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                        super.onNext(baseOperationResponse);
                        if (!StringUtils.isEmpty(baseOperationResponse.getMsg())) {
                            view.showToast(baseOperationResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as addDayLimit, sent to the remaining-packets endpoint.
     */
    public void addRemainPacket(AddLimitVO addLimitVO) {
        addLimitVO.setAccountName(accountDetail.getAccountName());
        addLimitVO.setOffice(accountDetail.getOfficeNO());
        api.addRemainPackets(AesEcbUtils.objectToMap(addLimitVO))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ProgressHttpHandle(view) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refresh();
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                        super.onNext(baseOperationResponse);
                        if (!StringUtils.isEmpty(baseOperationResponse.getMsg())) {
                            view.showToast(baseOperationResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Short-circuit evaluation means the etdzNo check runs only when the email passes, so at most
     * one dialog appears. The status dialog opens only if both pass, and an empty etdzNo passes.
     */
    public void validateInput(String email, String etdzNo) {
        if (!isEmailInvalid(email) && !isEtdzNoInvalid(etdzNo)) {
            view.openStatusDialog();
        }
    }

    public AccountDetailVO getAccountDetail() {
        return accountDetail;
    }

    public String getAccountName() {
        // Before the first load answer this returns an empty string instead of failing.
        AccountDetailVO accountDetailVO = accountDetail;
        if (accountDetailVO != null) {
            return accountDetailVO.getAccountName();
        }
        return "";
    }

    public String getRemainPackets() {
        AccountDetailVO accountDetailVO = accountDetail;
        // Empty string before the first load; afterwards whatever the detail holds.
        if (accountDetailVO == null) {
            return "";
        }
        return accountDetailVO.getOfficeRemainPackets();
    }

    public boolean isStateActive() {
        AccountDetailVO accountDetailVO = accountDetail;
        if (accountDetailVO != null) {
            // False before the first load; otherwise true only for state "1".
            return "1".equals(accountDetailVO.getState());
        }
        return false;
    }

    /**
     * requestRefresh fires right away, before the reload answers.
     */
    public void refresh() {
        // Replays the last stored request.
        loadAccountDetail(lastRequest);
        view.requestRefresh();
    }

    public void loadAccountDetail(AccountDetailRqstVO accountDetailRqstVO) {
        // Stored before the call, so refresh and the post-change reloads can repeat this exact
        // request even if it fails.
        lastRequest = accountDetailRqstVO;
        api.findStaffDetail(AesEcbUtils.objectToMap(accountDetailRqstVO))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ProgressHttpHandle(view) {
                    @Override
                    public void onNext(Object o) {
                        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                        super.onNext(baseOperationResponse);
                        // The cache is replaced before the view gets the same data, so getters
                        // called from showDetail already see the new detail.
                        accountDetail = (AccountDetailVO) baseOperationResponse.getData();
                        view.showDetail((AccountDetailVO) baseOperationResponse.getData());
                    }
                });
    }
}
