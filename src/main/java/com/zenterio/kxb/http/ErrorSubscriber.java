/*
 * Ignores every item and completion and only toasts the error message. Unlike ErrorConsumer it
 * does not hide any progress indicator.
 */
package com.zenterio.kxb.http;

import android.widget.Toast;

import com.zenterio.kxb.KxbApplication;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber for service calls whose errors are shown as a toast, like ErrorConsumer.
 */
public class ErrorSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(KxbApplication.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
