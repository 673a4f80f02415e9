/*
 * Base subscriber for server streams that drives a BaseView's loading state and turns failures
 * into coded error messages. Creating it calls onStartLoad at once, before any subscription, and
 * onComplete or onError calls onStopLoad. ApiException codes 404, 500, 601 and 602 get fixed
 * messages, other ApiException codes pass the exception text, and other throwables map to negative
 * local codes. Subclasses supply onNext.
 */
package com.zaltaren.driver.activity.data.http;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.player.mvplibrary.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private static final String TAG = "CommonSubscriber";

    //对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int NOT_FOUND = 404;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int AUTO_ERROR = 400;

    /**
     * 接口返回200成功
     */
    public static final int RESULT_CODE_SUCCEED=200;
    /**
     * 接口返回601操作错误
     */
    public static final int RESULT_CODE_FAIL =601;
    /**
     * 接口返回602操作参数错误
     */
    public static final int RESULT_CODE_PARAM_ERR =602;
    /**
     * 接口返回604 未认证
     */
    public static final int RESULT_ACCESSTOKEN_INVALID =604;

    private static final int UN_KNOWN_CODE=-101;
    private static final int TIME_OUT=-102;
    private static final int HTTP_ERROR=-100;
    private BaseView mView;
    /**
     * Only gates failures that are not ApiException, which are always reported.
     */
    private boolean showError=true;

    public CommonSubscriber(BaseView view,boolean isShowError) {
        mView=view;
        showError=isShowError;
        if (mView!=null) {
            mView.onStartLoad();
        }
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.onStopLoad();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.onStopLoad();
        } else {
            // With no view there is nowhere to report, so the error is dropped without any
            // mapping.
            return;
        }
        // 自定义API异常
        if (e instanceof ApiException) {
            ApiException apiException= (ApiException) e;
            // Example: code 602 gives onError(602, "参数错误"), while an unlisted code such as 604
            // passes through with the exception's own message.
            switch (apiException.getCode()) {
                case NOT_FOUND:
                    mView.onError(apiException.getCode(),"网络错误");
                    break;
                case INTERNAL_SERVER_ERROR:
                    mView.onError(apiException.getCode(),"网络错误");
                    break;
                //操作错误
                case RESULT_CODE_FAIL:
                    mView.onError(apiException.getCode(),"操作错误");
                    break;
                //参数错误
                case RESULT_CODE_PARAM_ERR:
                    mView.onError(apiException.getCode(),"参数错误");
                    break;
                default:
                    mView.onError(apiException.getCode(), e.getMessage());
                    break;
            }
        }else{
            if(!showError){
                return;
            }
            //连接错误
            if (e instanceof HttpException) {
                mView.onError(HTTP_ERROR,  e.getMessage());
            } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                // A refused connection and a socket timeout share TIME_OUT (-102) and one retry
                // message.
                mView.onError(TIME_OUT, "请求超时 请重试");
            }
            //其余视为未知错误
            else {
                mView.onError(UN_KNOWN_CODE, "HTTP未知错误"+ e.getMessage());
            }
        }
    }


    /**
     * Leaves showError at its field default of true, so every failure type is reported.
     */
    public CommonSubscriber(BaseView view) {
        mView=view;
        if (mView!=null) {
            mView.onStartLoad();
        }
    }

}
