package com.player.mvplibrary.base;

/**
 * The base activity and fragment attach on view creation and detach on teardown.
 */
public interface PresenterLifeCycle<V extends BaseView> {
    //Presenter 与 View 的绑定与解绑
    void attachView(V view);

    void detachView();
}
