/*
 * Adapter handed to OkHttp's HttpLoggingInterceptor so that each line it produces goes to logcat.
 */
package com.zenterio.kxb.http.util;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes OkHttp's request and response log lines to the Android log.
 */
public class HttpLogCollector implements HttpLoggingInterceptor.Logger {
    private static final String TAG = "HttpLog";

    @Override
    public void log(String message) {
        // Logged at debug level; how much arrives here depends on the interceptor's level.
        Log.d(TAG, message);
    }
}
