/*
 * Routes a banner link: http and https links open in WebActivity, and empty or other links do
 * nothing.
 */
package com.zenterio.kxb.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenterio.kxb.activity.WebActivity;

/** Opens the screen a banner link points to: web links in WebActivity. */
public class UrlRouter {

    public static void urlController(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            WebActivity.startActivity(context, link);
        }
    }
}
