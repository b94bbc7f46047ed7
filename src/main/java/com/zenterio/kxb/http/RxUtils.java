/*
 * Static helpers for RxJava Flowables. Each io_main call builds a new transformer for use with
 * compose. dispose tolerates null and already disposed handles.
 */
package com.zenterio.kxb.http;

import com.zenterio.kxb.base.BaseActivity;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for service calls (work on io, results on the main thread) and disposal.
 */
public class RxUtils {

    /**
     * Use as upstream.compose(RxUtils.<T>io_main()); the explicit type argument is needed when T
     * cannot be inferred.
     */
    public static <T> FlowableTransformer<T, T> io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn moves the subscription and upstream work onto the io scheduler
                // wherever it sits in the chain, while observeOn moves only what follows it, so
                // onNext and onError arrive on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Like io_main(), and hides the activity's progress dialog when the call fails (callers hide it on success).
     */
    public static <T> FlowableTransformer<T, T> io_main(final BaseActivity activity) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // Composing the plain io_main first places doOnError after observeOn, so
                // showProgress(false) runs on the main thread.
                return upstream.compose(RxUtils.<T>io_main()).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        activity.showProgress(false);
                    }
                });
            }
        };
    }

    /**
     * Does nothing for a null or already disposed handle, so teardown code may call it repeatedly.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
