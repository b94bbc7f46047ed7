package com.zenterio.kxb.http;

import android.widget.Toast;

import com.zenterio.kxb.KxbApplication;

import io.reactivex.functions.Consumer;

/**
 * Error handler for service calls: shows the error's message as a toast.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        Toast.makeText(KxbApplication.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
