// Stand-in for Aliyun push (not served on Maven Central): gives the push service, which keeps a device id, accepts every binding and never delivers.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static LocalPushService service;

    public static void init(Context context) {
        service = new LocalPushService(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static class LocalPushService implements CloudPushService {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final SharedPreferences preferences;

        LocalPushService(Context context) {
            preferences = context.getSharedPreferences("alicloud_push", Context.MODE_PRIVATE);
            if (!preferences.contains("deviceId")) {
                preferences.edit().putString("deviceId", UUID.randomUUID().toString().replace("-", "")).apply();
            }
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            succeed(callback, getDeviceId());
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            succeed(callback, account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            succeed(callback, "");
        }

        @Override
        public String getDeviceId() {
            return preferences.getString("deviceId", null);
        }

        /**
         * Every call ends in onSuccess, posted to the main thread, and nothing goes over the
         * network. Aliyun's service, by contrast, registers with its servers and can report
         * onFailed.
         */
        private void succeed(CommonCallback callback, String response) {
            handler.post(() -> callback.onSuccess(response));
        }
    }
}
