package com.zaltaren.driver.activity.data.http;

import com.zaltaren.driver.activity.data.base.BaseCodeBeen;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers shared by every request chain.
 */
public class RxUtil {

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    public static <T> FlowableTransformer<T, T> handleThread() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Code 200 passes the payload on (a reply without one only completes); any other code ends the
     * chain with an ApiException that keeps the server's code and message.
     */
    public static <T> FlowableTransformer<BaseCodeBeen<T>, T> handleCode() {
        return new FlowableTransformer<BaseCodeBeen<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseCodeBeen<T>> upstream) {
                return upstream.flatMap(new Function<BaseCodeBeen<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseCodeBeen<T> been) {
                        if (been.getCode() != CommonSubscriber.RESULT_CODE_SUCCEED) {
                            return Flowable.error(new ApiException(been.getCode(), been.getMessage()));
                        }
                        return been.getData() == null ? Flowable.<T>empty() : Flowable.just(been.getData());
                    }
                });
            }
        };
    }
}
