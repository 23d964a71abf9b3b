package app.rx;

import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;

/** Subscribes an observer to a server call: only code "1000" reaches onNext, on the main thread. */
public class RxUtil {

    public static <T> void subscribe(Observable<BaseOperationResponse<T>> call, Observer<? super BaseOperationResponse<T>> observer) {
        call.compose(RxHttpUtils.<T>handleResult()).subscribe(observer);
    }
}
