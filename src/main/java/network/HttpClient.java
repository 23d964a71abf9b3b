/*
 * Singleton that builds a terminal-account query request and sets its one-function flag. It turns
 * the request into a parameter map and subscribes the caller's observer to the
 * selectBindingTwtAndSkyecho call.
 */
package network;

import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.mine.model.TYQueryTwtRequestModel;
import com.tallevia.etermclouds.mine.model.TYSelectTwtModel;

import app.di.CommonUtils;
import app.idcard.AesEcbUtils;
import io.reactivex.Observer;

/**
 * Loads the user's bound terminal accounts (selectBindingTwtAndSkyecho).
 */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void request(Observer<BaseOperationResponse<TYSelectTwtModel>> observer, boolean onlyOneFunctions) {
        TYQueryTwtRequestModel request = CommonUtils.newRequest(TYQueryTwtRequestModel.class);
        request.setOnlyOneFunctions(onlyOneFunctions);
        // The compose step applies RxHttpUtils.handleResult to the stream before the observer sees
        // any event.
        ApiService.api().selectBindingTwtAndSkyecho(AesEcbUtils.objectToMap(request))
                .compose(RxHttpUtils.handleResult())
                .subscribe(observer);
    }
}
