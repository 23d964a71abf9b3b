/*
 * Base for subjects that are both Observable and Observer, with a way to obtain a serializing
 * wrapper.
 */
package rx.subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 主体基类：可转换为序列化主体以实现线程安全通信的抽象支持;
 */
public abstract class SubjectBase<T> extends Observable<T> implements Observer<T> {
    public final SubjectBase<T> toSerialized() {
        // A subject that is already serialized is returned as is, so repeated calls never nest
        // wrappers.
        if (this instanceof SerializedSubject) {
            return this;
        }
        return new SerializedSubject<T>(this);
    }
}
