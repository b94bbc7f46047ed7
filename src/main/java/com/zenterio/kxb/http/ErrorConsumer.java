/*
 * Only a BaseActivity can hide progress; any other current activity, or none, goes straight to the
 * toast. The application context is used for the toast, so it does not depend on which activity is
 * showing.
 */
package com.zenterio.kxb.http;

import android.app.Activity;
import android.widget.Toast;

import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.base.BaseActivity;

import io.reactivex.functions.Consumer;

/**
 * Error handler for service calls: hides the progress the call showed and shows the error's message as a toast.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        Activity current = KxbApplication.getInstance().currentActivity();
        if (current instanceof BaseActivity) {
            ((BaseActivity) current).showProgress(false);
        }
        Toast.makeText(KxbApplication.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
