/*
 * Shows a WebView built in code that loads the "url" extra, with the "title" extra as the screen
 * title. No other web settings are changed.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenterio.kxb.base.BaseActivity;

/**
 * Shows a bundled page ("url", e.g. file:///android_asset/registrationProtocol.html) under the given "title".
 */
public class LocalWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
