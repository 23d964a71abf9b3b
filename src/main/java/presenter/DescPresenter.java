/*
 * Asks the server for the office's ATS permission and reports the answer through a ToggleCallback.
 * requestDesc sends the mapped request through queryATSPermisson and RxHttpUtils.handleResult
 * under a ProgressHttpHandle on the view. Reaching onNext turns the toggle on, an IOException
 * dismisses, and any other error turns it off.
 */
package presenter;

import app.callback.ToggleCallback;
import app.idcard.AesEcbUtils;

import com.tallevia.etermclouds.common.base.ViewWrapper;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ProgressHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.model.BaseReq;

import java.io.IOException;

/** Asks whether the office has ATS: opened, not opened, or a network error to retry. */
public class DescPresenter extends ViewWrapper<ToggleCallback> {
    private final Api api;

    public DescPresenter(ToggleCallback view, Api api) {
        super(view);
        this.api = api;
    }

    public void requestDesc(BaseReq request) {
        api.queryATSPermisson(AesEcbUtils.objectToMap(request)).compose(RxHttpUtils.handleResult())
                .subscribe(new ProgressHttpHandle<BaseOperationResponse<String>>(view) {
                    @Override
                    public void onNext(BaseOperationResponse<String> response) {
                        view.onCheckedChanged(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The handler's own onError runs first. After an IOException the
                        // permission is unknown, so the view is dismissed rather than shown a no.
                        if (e instanceof IOException) view.onDismiss();
                        else view.onCheckedChanged(false);
                    }
                });
    }
}
