/*
 * Totals a list of configuration entries for the administration view, and sends three server
 * queries whose replies go back to that same view. Each query converts its request object with
 * AesEcbUtils.objectToMap, sends it through ApiService and applies RxHttpUtils.handleResult. On
 * each emitted item, the observer casts it to BaseOperationResponse, hands it to a view callback
 * and then hides the progress indicator. The view and the disposable container come from
 * BasePresenter through the constructor.
 */
package app.flow.presenter;

import app.base.BasePresenter;
import app.base.HttpObserver;
import app.di.AndroidUtils;
import app.flow.view.FlowAdministrationView;
import app.idcard.AesEcbUtils;
import app.idcard.CommonUtils;
import io.reactivex.internal.disposables.DisposableContainer;

import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.ProgressHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.model.ConfigRequestVo;
import com.tallevia.etermclouds.flow.model.ConfigVO;
import com.tallevia.etermclouds.flow.model.ContractConfigRequestVo;
import com.tallevia.etermclouds.flow.model.RechargeConfigRequsetVo;

import java.util.List;

public class FlowConfigPresenter extends BasePresenter<FlowAdministrationView> {
    public FlowConfigPresenter(FlowAdministrationView flowAdministrationView, DisposableContainer disposableContainer) {
        super(flowAdministrationView, disposableContainer);
    }

    /**
     * Entries whose number is zero are skipped entirely. For every other entry, the number is
     * added to the count, and the packet and price terms are added only when their strings pass
     * CommonUtils.isNumeric. Example: number 2, packets limit "500" and sell price "9.5" give
     * count 2, packet total 1000 and amount 19.0. With price "abc", the amount term is left out
     * but the count and packets still add.
     */
    public void updateSummary(List<ConfigVO> list) {
        long packetsTotal = 0;
        double d = 0.0d;
        int count = 0;
        if (!AndroidUtils.isNullOrEmpty(list)) {
            for (ConfigVO configVO : list) {
                if (configVO.getNumber() != 0) {
                    count += configVO.getNumber();
                    if (CommonUtils.isNumeric(configVO.getPacketsLimit())) {
                        packetsTotal += configVO.getNumber() * Long.parseLong(configVO.getPacketsLimit());
                    }
                    if (CommonUtils.isNumeric(configVO.getSellPrice())) {
                        d += configVO.getNumber() * Double.parseDouble(configVO.getSellPrice());
                    }
                }
            }
        }
        // The three callbacks run whether or not the list was processed, so a list that the check
        // rejects reports "0", 0 and 0.0.
        view.onAllRechargeChanged(packetsTotal + "");
        view.onNumberChanged(count);
        view.onMeetAmountChanged(d);
    }

    public void queryPrepaidRecords(ConfigRequestVo configRequestVo) {
        // Unlike the other two queries, this one subscribes an HttpObserver tied to the
        // presenter's disposables rather than a ProgressHttpHandle tied to the view, and its reply
        // goes to onContractConfigLoaded.
        ApiService.api().queryPrepaidPhoneRecordsPage(AesEcbUtils.objectToMap(configRequestVo)).compose(RxHttpUtils.handleResult()).subscribe(new HttpObserver(this.disposables) {
            @Override
            public void onNext(Object o) {
                BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                FlowConfigPresenter.this.view.onContractConfigLoaded(baseOperationResponse);
                FlowConfigPresenter.this.view.hideProgress();
            }
        });
    }

    public void queryContractConfig(ContractConfigRequestVo contractConfigRequestVo) {
        ApiService.api().queryConfigInfo(AesEcbUtils.objectToMap(contractConfigRequestVo)).compose(RxHttpUtils.handleResult()).subscribe(new ProgressHttpHandle(this.view) {
            @Override
            public void onNext(Object o) {
                BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                FlowConfigPresenter.this.view.onConfigLoaded(baseOperationResponse);
                FlowConfigPresenter.this.view.hideProgress();
            }
        });
    }

    public void queryRechargeRecords(RechargeConfigRequsetVo rechargeConfigRequsetVo) {
        ApiService.api().flowRechargeRecord(AesEcbUtils.objectToMap(rechargeConfigRequsetVo)).compose(RxHttpUtils.handleResult()).subscribe(new ProgressHttpHandle(this.view) {
            @Override
            public void onNext(Object o) {
                BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                FlowConfigPresenter.this.view.onApplySuccess(baseOperationResponse);
                FlowConfigPresenter.this.view.hideProgress();
            }
        });
    }
}
