/*
 * Single operator that applies a mapping function to the source's success value. Subscribing wraps
 * the downstream observer in MappedObserver and subscribes that to the source, and the source's
 * Disposable passes straight through to the downstream. A mapper exception or a null result is
 * delivered as onError instead of onSuccess.
 */
package app.reactive.operators;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.util.Objects;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

/**
 * Maps the success value of the source through the mapper.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
public final class MappedSingle<T, R> extends Single<R> {
    final SingleSource<? extends T> source;
    final Function<? super T, ? extends R> mapper;

    public MappedSingle(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> t) {
        source.subscribe(new MappedObserver<>(t, mapper));
    }

    static final class MappedObserver<T, R> implements SingleObserver<T> {
        final SingleObserver<? super R> downstream;
        final Function<? super T, ? extends R> mapper;

        MappedObserver(SingleObserver<? super R> actual, Function<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                v = mapper.apply(value);
                Objects.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // throwIfFatal rethrows fatal errors; any other throwable, including the
                // NullPointerException for a null result, goes to onError, and the return keeps
                // onSuccess from also being sent.
                Exceptions.throwIfFatal(ex);
                onError(ex);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

    }
}
