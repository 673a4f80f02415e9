package com.player.mvplibrary.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the attached view and the requests it started, which end when the view
 * detaches.
 */
public abstract class BasePresenter<V extends BaseView> implements PresenterLifeCycle<V> {

    protected V mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        compositeDisposable.clear();
        this.mView = null;
    }

    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
