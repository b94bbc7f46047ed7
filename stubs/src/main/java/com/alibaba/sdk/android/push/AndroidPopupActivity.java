// Stand-in for Aliyun push (not served on Maven Central): activity opened from a push notice; no notice is ever delivered here.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
