/*
 * Re-broadcasts each event it receives as an Observer to every Observer subscribed to it as an
 * Observable. The subscriber list is an array that is never edited in place, only replaced by
 * compare-and-set. Adding or removing a subscriber copies the array and retries on contention,
 * while emitters iterate a snapshot without locking. A terminal onError or onComplete swaps in the
 * TERMINATED marker, and a later subscriber then gets the stored error or a completion at once.
 * Each SubjectSubscriber links one downstream Observer to this subject and removes itself on
 * dispose.
 */
package rx.subject;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 多播Subject:一个 Subject 内部维护多个 Observer（订阅者）
 * 核心功能：当通过onNext()发送事件时，会遍历所有订阅者，并将数据分发给它们
 */
public final class MulticastSubject<T> extends SubjectBase<T> {
    /**
     * Holds EMPTY, TERMINATED or an array of live subscribers; a published array is never
     * modified, only replaced.
     */
    final AtomicReference<SubjectSubscriber<T>[]> subscribers;

    /**
     * TERMINATED and EMPTY are both zero-length, so they are told apart only by identity (==).
     * Once TERMINATED is swapped in, no subscriber can be added.
     */
    static final SubjectSubscriber[] TERMINATED = new SubjectSubscriber[0];
    static final SubjectSubscriber[] EMPTY = new SubjectSubscriber[0];

    /**
     * Set by onError before TERMINATED is published. A late subscriber that finds TERMINATED gets
     * onError if this is non-null, otherwise onComplete.
     */
    Throwable error;

    MulticastSubject() {
        this.subscribers = new AtomicReference<SubjectSubscriber<T>[]>(EMPTY);
    }

    public static <T> MulticastSubject<T> create() {
        return new MulticastSubject<T>();
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SubjectSubscriber<T> ps = new SubjectSubscriber<T>(observer, this);
        // onSubscribe runs before the subscriber is added, so the observer can dispose during it;
        // that case is handled after the add loop.
        observer.onSubscribe(ps);

        // 把新的订阅者加入数组，已终止时加入失败
        boolean added = false;
        for (;;) {
            SubjectSubscriber<T>[] current = this.subscribers.get();
            if (current == TERMINATED) {
                break;
            }

            int n = current.length;

            @SuppressWarnings("unchecked")
            SubjectSubscriber<T>[] updated = new SubjectSubscriber[n + 1];
            // With two current subscribers, n is 2 and the newcomer lands at index 2 of a length-3
            // copy.
            System.arraycopy(current, 0, updated, 0, n);
            updated[n] = ps;

            // If another thread replaced the array between get and compareAndSet, this copy is
            // discarded and rebuilt from the newer array.
            if (this.subscribers.compareAndSet(current, updated)) {
                added = true;
                break;
            }
        }

        if (added) {
            // A dispose during onSubscribe called remove before the add and found nothing, so
            // removing again here keeps a disposed subscriber out of the array.
            if (ps.isDisposed()) {
                remove(ps);
            }
        } else {
            Throwable ex = error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    @SuppressWarnings("unchecked")
    void remove(SubjectSubscriber<T> ps) {
        for (;;) {
            SubjectSubscriber<T>[] current = this.subscribers.get();
            // Both markers hold no subscribers, so there is nothing to remove.
            if (current == TERMINATED || current == EMPTY) {
                return;
            }

            int n = current.length;
            int j = -1;

            for (int i = 0; i < n; i++) {
                if (current[i] == ps) {
                    j = i;
                    break;
                }
            }

            // A subscriber that is not in the array is a no-op, so dispose may run before or after
            // termination.
            if (j < 0) {
                return;
            }

            SubjectSubscriber<T>[] updated;

            // Removing the last subscriber reuses the shared EMPTY array. Otherwise the array is
            // copied around index j: with n=3 and j=1, elements 0 and 2 go into a new array of
            // length 2.
            if (n == 1) {
                updated = EMPTY;
            } else {
                updated = new SubjectSubscriber[n - 1];
                System.arraycopy(current, 0, updated, 0, j);
                System.arraycopy(current, j + 1, updated, j, n - j - 1);
            }

            if (this.subscribers.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // After termination no events are forwarded, so an upstream disposable is disposed at
        // once.
        if (this.subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {

        if (subscribers.get() == TERMINATED) {
            return;
        }

        // A null item becomes an error, which terminates the subject for all subscribers.
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        // Iterates the array read at this moment: subscribers added during the loop miss this
        // item, and one disposed mid-loop is skipped by the isDisposed check.
        for (SubjectSubscriber<T> ps : this.subscribers.get()) {
            if (!ps.isDisposed()) {
                ps.downstream.onNext(t);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // A second terminal error cannot reach subscribers, so it goes to the global RxJava error
        // handler.
        if (this.subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }

        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }

        error = t;

        // getAndSet publishes TERMINATED and returns the last live array in one step, so each
        // subscriber present at that moment receives the error once.
        for (SubjectSubscriber<T> ps : this.subscribers.getAndSet(TERMINATED)) {
            if (ps.isDisposed()) {
                // A subscriber disposed after the snapshot is still in it; for it the error goes
                // to the global handler instead of the downstream.
                RxJavaPlugins.onError(t);
            } else {
                ps.downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        Object o = this.subscribers.get();
        if (o == TERMINATED) {
            return;
        }

        // Same atomic swap as onError; a second onComplete, or one after onError, returns early at
        // the check above.
        @SuppressWarnings("unchecked")
        SubjectSubscriber<T>[] array = this.subscribers.getAndSet(TERMINATED);

        for (SubjectSubscriber<T> ps : array) {
            if (!ps.isDisposed()) {
                ps.downstream.onComplete();
            }
        }
    }

    /**
     * The AtomicBoolean value is the disposed flag: false while connected, true after dispose.
     */
    static final class SubjectSubscriber<T> extends AtomicBoolean // true:断开连接
            implements Disposable {
        final Observer<? super T> downstream;
        final MulticastSubject<T> parent;

        SubjectSubscriber(Observer<? super T> actual, MulticastSubject<T> parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        /**
         * 断开连接
         */
        @Override
        public void dispose() {
            // compareAndSet makes dispose idempotent, so only the first call removes this
            // subscriber from the parent.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
