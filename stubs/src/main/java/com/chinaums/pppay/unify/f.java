// Stand-in for the ChinaUMS UnifyPay SDK (not served on Maven Central): no pay channel is reachable, so every request reports "not paid".
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {
    private static final String NOT_PAID = "1000";
    private static f instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private e listener;

    /**
     * The context is ignored here, whereas the SDK's plugin uses it to open the payment app, which
     * never happens in this stub.
     */
    public static f getInstance(Context context) {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    public void setListener(e listener) {
        this.listener = listener;
    }

    public void sendPayRequest(final g request) {
        handler.post(() -> {
            if (listener != null) {
                listener.onResult(NOT_PAID, "pay channel " + request.b + " unavailable");
            }
        });
    }
}
