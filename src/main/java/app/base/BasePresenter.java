package app.base;

import com.tallevia.etermclouds.common.base.ViewWrapper;

import io.reactivex.internal.disposables.DisposableContainer;

/** A presenter whose requests are disposed with the screen's container. */
public abstract class BasePresenter<V> extends ViewWrapper<V> {
    protected final DisposableContainer disposables;

    public BasePresenter(V view, DisposableContainer disposables) {
        super(view);
        this.disposables = disposables;
    }
}
