/*
 * Keeps a paged list of employee accounts and maps account codes to display labels. loadEmployees
 * asks for either the first or the next page. It clears the list for page 1 and appends otherwise,
 * and it calls view.onAccountsLoaded after both a successful answer and an error. The accounts
 * list is one instance that the view reads through getAccounts and that each answer refills.
 * loadConfig separately fetches configuration and hands it to the view.
 */
package flow.presenter;

import app.di.AndroidUtils;
import app.di.StringUtils;
import app.idcard.AesEcbUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.ViewWrapper;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.ProgressHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.model.AccountVO;
import com.tallevia.etermclouds.flow.model.ConfigBeanVO;
import com.tallevia.etermclouds.flow.model.ContractConfigRequestVo;
import com.tallevia.etermclouds.flow.model.EmpListRqstVO;
import com.tallevia.etermclouds.flow.model.PageVo;
import io.reactivex.disposables.Disposable;
import schedulers.SchedulerProvider;
import views.AccountListView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListPresenter extends ViewWrapper<AccountListView> {

    /**
     * Returned as is by getAccounts, so the view holds the same list that later answers clear and
     * refill.
     */
    private transient List<AccountVO> accounts = new ArrayList();
    /**
     * Last page that actually arrived; only a successful answer advances it.
     */
    private transient int currentPage = 1;

    public EmployeeListPresenter(AccountListView view) {
        super(view);
    }

    public List<AccountVO> getAccounts() {
        return accounts;
    }

    /**
     * Codes "01" to "04" map to their labels; null, empty or any other code gives order_empty.
     */
    public int getOrderTypeLabel(String optionType) {
        if (StringUtils.isEmpty(optionType)) {
            return R.string.order_empty;
        } else {
            switch (optionType) {
                case "01":
                    return R.string.flow_account_opt;
                case "02":
                    return R.string.flow_account_check;
                case "03":
                    return R.string.flow_account_out;
                case "04":
                    return R.string.flow_account_custom;
                default:
                    return R.string.order_empty;
            }
        }
    }

    /**
     * Null-safe; true only for user types "13" and "16".
     */
    public boolean isSpecialUserType(AccountVO accountVO) {
        if (accountVO == null) {
            return false;
        }
        return "13".equals(accountVO.getUserType()) || "16".equals(accountVO.getUserType());
    }

    // loadType 0 starts again from the first page, any other value loads the next page
    public void loadEmployees(final Api api, final EmpListRqstVO empListRqstVO, int loadType) {
        // The page counter moves only once the requested page has arrived.
        final int page = loadType == 0 ? 1 : currentPage + 1;
        // The page goes into the caller's request object, which the answer handler reads back
        // below.
        empListRqstVO.setCurrentPage(page);
        api.queryEmployeeList(AesEcbUtils.objectToMap(empListRqstVO)).compose(RxHttpUtils.handleResult()).observeOn(SchedulerProvider.mainThread()).subscribe(new RxHttpHandle() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription goes to the view, which can then dispose it.
                view.addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The view is told the load ended even when it failed, and the list is left as it
                // was.
                view.onAccountsLoaded();
            }

            @Override
            public void onNext(Object o) {
                BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                super.onNext(baseOperationResponse);
                // For example, with currentPage 2, loadType 1 asks for page 3 and sets 3 here. Had
                // it failed, currentPage would stay 2 and the next call would ask for 3 again.
                currentPage = page;
                // Page 1 replaces the list; later pages append to it.
                if (empListRqstVO.getCurrentPage() == 1) {
                    accounts.clear();
                }
                // A null response, null data or an empty page adds nothing, yet the view is still
                // notified.
                if (!(baseOperationResponse == null || baseOperationResponse.getData() == null || AndroidUtils.isNullOrEmpty(((PageVo) baseOperationResponse.getData()).getData()))) {
                    accounts.addAll(((PageVo) baseOperationResponse.getData()).getData());
                }
                view.onAccountsLoaded();
            }
        });
    }

    public void loadConfig(ContractConfigRequestVo contractConfigRequestVo) {
        // Uses the shared ApiService client rather than an Api argument.
        Api api = ApiService.api();
        api.queryConfigInfo(AesEcbUtils.objectToMap(contractConfigRequestVo)).compose(RxHttpUtils.handleResult()).subscribe(new ProgressHttpHandle(view) {
            @Override
            public void onNext(Object o) {
                BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                // The base onNext is not called; this handler passes the config on and hides the
                // progress itself.
                view.onConfigLoaded((ConfigBeanVO) baseOperationResponse.getData());
                view.hideProgress();
            }
        });
    }
}
