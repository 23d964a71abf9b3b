/*
 * An RxHttpHandle observer that puts its subscription into the given container, so disposing the
 * container also cancels the request.
 */
package app.base;

import com.tallevia.etermclouds.common.http.RxHttpHandle;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

/** Adds its subscription to the given container. */
public abstract class HttpObserver<T> extends RxHttpHandle<T> {
    private final DisposableContainer container;

    public HttpObserver(DisposableContainer container) {
        this.container = container;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The parent's handling runs first, and then the container takes the subscription.
        super.onSubscribe(d);
        container.add(d);
    }
}
