/*
 * Wraps another SubjectBase so that calls arriving from several threads reach it one at a time and
 * in order. A thread that finds no emission in progress sets emitting and calls the wrapped
 * subject directly. It then drains whatever other threads queued meanwhile. A thread that finds
 * emitting set only appends its event, as a NotificationLite value, to the queue under the lock.
 * The done flag is checked once without the lock and again inside it, and blocks new events after
 * the first terminal one. Subscription is passed straight through to the wrapped subject.
 */
package rx.subject;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

/**
 * 序列化Subject:在并发环境下接收数据并通知订阅者，但通过内置缓冲队列和同步机制，确保数据的收发、输出按顺序进行，保证线程安全
 */
final class SerializedSubject<T> extends SubjectBase<T>
        implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    final SubjectBase<T> actual;
    /**
     * Volatile so the unlocked fast-path check sees a terminal event set by another thread; it is
     * written only inside the lock.
     */
    volatile boolean done;

    /**
     * true:表示当前有线程正在向订阅者分发事件
     */
    boolean emitting;
    /**
     * Holds events parked while another thread emits. It is created lazily with 4 slots per link
     * and set back to null each time a drain takes it.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    SerializedSubject(SubjectBase<T> actual) {
        this.actual = actual;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        actual.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        boolean callOnSubscribe = false;
        if (!done) {
            //外部分发的某一个事件的数据，得保证线程安全性
            synchronized (this) {
                //在从其他线程同步过来的时候，状态可能被其他数据处理线程修改，所以得再判断一下
                if (!done) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        // Wrapped with NotificationLite.disposable so the drain calls onSubscribe
                        // on the wrapped subject in queue order.
                        q.add(NotificationLite.disposable(d));
                        return;
                    }
                    callOnSubscribe = emitting = true;
                }
            }
        }
        if (callOnSubscribe) {
            actual.onSubscribe(d);
            drainQueue();
        } else {
            // Reached only when already done: the upstream will not be used, so it is disposed.
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {

        if (done) {
            return;
        }

        // 通过synchronized保证同一时间只有一个线程可以进入执行onNext
        synchronized (this) {
            //在从其他线程同步过来的时候，状态可能被其他数据处理线程修改，所以得再判断一下
            if (done) {
                return;
            }

            // Another thread is emitting, so the item is queued and that thread's drainQueue
            // delivers it after its current item.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(t);
                return;
            }

            emitting = true;
        }

        //消费某个事件
        actual.onNext(t);

        // Delivers what other threads queued during actual.onNext and ends by clearing emitting.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        boolean callError = false;
        synchronized (this) {
            if (!done) {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // The error goes into the queue's first slot so the draining thread meets it
                    // before other queued items. acceptFull returns true for a terminal
                    // notification, which ends forEachWhile.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                // emitting stays true with done set, so no later event is delivered.
                callError = emitting = true;
            }
        }
        if (callError) {
            actual.onError(t);
        } else {
            // callError stays false when another thread set done between the unlocked check and
            // the lock.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                // Unlike an error, completion is appended, so items queued before it are delivered
                // first.
                q.add(NotificationLite.COMPLETE);
                return;
            }
            emitting = true;
        }
        actual.onComplete();
    }

    /**
     * Must be called only by the thread that set emitting. Each pass takes the whole queue under
     * the lock and replays it outside the lock, so producers block only for the swap. It stops
     * when a pass finds no queue and clears emitting under that same lock, so a producer either
     * sees emitting and queues or sees it cleared and emits itself.
     */
    void drainQueue() {
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            //处理一批事件的缓存队列中的数据时，也要保证线程安全性
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            q.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object o) {
        // acceptFull replays a stored item, subscription, error or completion onto the wrapped
        // subject and returns true only for error or completion.
        return NotificationLite.acceptFull(o, actual);
    }
}
