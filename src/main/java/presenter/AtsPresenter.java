/*
 * Checks whether the office may use ATS with one server call and moves the screen on from the
 * outcome. checkAtsAccess maps the request with AesEcbUtils.objectToMap, sends it through
 * queryATSPermisson and RxHttpUtils.handleResult, and subscribes a ProgressHttpHandle built on the
 * same view. A result that reaches onNext opens a screen picked by page, and an error other than
 * an IOException shows the ATS help.
 */
package presenter;

import app.idcard.AesEcbUtils;
import navigator.HomeNavigator;

import com.tallevia.etermclouds.common.base.ViewWrapper;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ProgressHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.model.BaseReq;

import java.io.IOException;

/** Opens ATS page 1 (rule list) or 2 (new rule) when the office has ATS, else explains ATS. */
public class AtsPresenter extends ViewWrapper<HomeNavigator> {
    private final Api api;

    public AtsPresenter(HomeNavigator view, Api api) {
        super(view);
        this.api = api;
    }

    public void checkAtsAccess(BaseReq request, final int page) {
        api.queryATSPermisson(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult())
                .subscribe(new ProgressHttpHandle<BaseOperationResponse<String>>(view) {
                    @Override
                    public void onNext(BaseOperationResponse<String> response) {
                        // The response body is not read, and any page other than 1 opens the queue
                        // screen, not just 2.
                        if (page == 1) view.openAtsRuleList();
                        else view.openAtsQueue();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!(e instanceof IOException)) view.showAtsRuleHelp();
                    }
                });
    }
}
