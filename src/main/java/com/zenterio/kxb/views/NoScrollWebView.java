/*
 * A WebView whose onTouchEvent consumes every event without passing it on to WebView, so the
 * user's touches never scroll the page or act on it, while its content still loads and renders.
 */
package com.zenterio.kxb.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * WebView's four-argument constructor exists only from API level 21; the annotation only
     * silences lint, so callers on older devices must not use it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //消费触摸事件，相当于摸事件被禁用
        return true;
    }
}
