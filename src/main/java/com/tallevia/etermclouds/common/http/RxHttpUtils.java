/*
 * Checks the code in each BaseOperationResponse: "1000" passes through unchanged, and every other
 * code becomes an RxHttpException error. Delivery then moves to the main thread through
 * SchedulerProvider, so RxHttpHandle can show toasts. Branch order sets precedence: a code that
 * ErrorPromptKt maps to a prompt never reaches the "1033" or "1036" branches.
 */
package com.tallevia.etermclouds.common.http;

import app.idcard.CommonUtils;
import io.reactivex.functions.Function;
import schedulers.SchedulerProvider;

import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.login.ErrorPromptKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxHttpUtils {

    public static <T> ObservableTransformer<BaseOperationResponse<T>,
            BaseOperationResponse<T>> handleResult() {
        return upstream -> upstream.flatMap(new Function<BaseOperationResponse<T>, ObservableSource<BaseOperationResponse<T>>>() {
            @Override
            public ObservableSource<BaseOperationResponse<T>> apply(BaseOperationResponse<T> response) {
                // Example: code "1038" gives RxHttpException(1038, the server's msg), and code
                // "1012" gives (1012, "1012") with the response attached.
                String code = response.getCode();
                if ("1000".equals(code)) {
                    return Observable.just(response);
                } else if (CommonUtils.isEqualNonEmpty("1001", code)) {
                    return Observable.error(new RxHttpException(0,"1001"));
                } else if (CommonUtils.isEqualNonEmpty("1032", code)) {
                    return Observable.error(new RxHttpException(0,"1032"));
                }else if (CommonUtils.isEqualNonEmpty("1038", code)){
                    return Observable.error(new RxHttpException(1038,response.getMsg()));
                }else if ("1012".equals(code)){
                    return Observable.error(new RxHttpException(1012, "1012", response));
                }else if ("1050".equals(code)) {
                    return Observable.error(new RxHttpException(1050, "1050", response));
                }else if(!"-1".equals(ErrorPromptKt.getErrorPrompt(code,WFXApplication.getInstance()))){
                    return Observable.error(new RxHttpException(1,ErrorPromptKt.getErrorPrompt(code, WFXApplication.getInstance()),response));
                }else if ("1033".equals(code)) {
                    return Observable.error(new RxHttpException(1033, response.getMsg(),response));
                }else if("1036".equals(code)){
                    return Observable.error(new RxHttpException(1036, "1036",response));
                }else {
                    return Observable.error(new RxHttpException(2, response.getMsg(),response));
                }

            }
        }).observeOn(SchedulerProvider.mainThread());
    }

}
