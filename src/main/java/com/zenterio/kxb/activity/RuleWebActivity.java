/*
 * Shows the HTML from the "rule" extra in a WebView made in code, which replaces the content area,
 * under a fixed title.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenterio.kxb.base.BaseActivity;

/**
 * Shows a match's rules, the HTML text passed as "rule".
 */
public class RuleWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("竞赛说明");
        WebView webView = new WebView(this);
        setContentView(webView);
        // The HTML is passed in as data with no base URL, so nothing is fetched to build the page.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("rule"), "text/html", "utf-8", null);
    }
}
