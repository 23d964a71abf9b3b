/*
 * Observable that adapts a single-value source: each subscriber gets a ToObservableObserver
 * subscribed to the source. A success becomes one onNext followed by onComplete, and an error is
 * forwarded unchanged. The adapter itself is handed to the downstream as its Disposable,
 * delegating dispose and isDisposed to the stored upstream.
 */
package app.reactive.operators;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * 将Single转Observable
 *
 * @param <T> the value type
 */
public final class SingleToObservable<T> extends Observable<T> {

    final SingleSource<? extends T> source;

    public SingleToObservable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ToObservableObserver<>(observer));
    }

    static final class ToObservableObserver<T>
            implements SingleObserver<T>, Disposable {

        final Observer<? super T> downstream;

        Disposable upstream;

        ToObservableObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            // The upstream is stored, and the downstream told, only when DisposableHelper.validate accepts the pair.
            // Otherwise the downstream gets no onSubscribe.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // A Single signals at most one value, so the downstream sees that one item and then
            // completion.
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            // Relies on upstream having been stored by onSubscribe; the downstream receives this
            // Disposable only after that assignment.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
