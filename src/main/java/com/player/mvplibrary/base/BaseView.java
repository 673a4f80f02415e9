package com.player.mvplibrary.base;

import io.reactivex.subjects.BehaviorSubject;

/**
 * View 层的基础接口
 */
public interface BaseView {

    <R> BehaviorSubject<R> getLifeCycleSubject();

    /**
     * Loading hooks; the base activity and fragment leave them empty.
     */
    void onStartLoad();

    void onError(int ErrorType, String errorMsg);

    void onStopLoad();
}
