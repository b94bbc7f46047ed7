/*
 * Runs once per process. It stores itself in a static field so any code can reach a Context, then
 * sets up logging, the image loader and the push service. Push registration results are only
 * logged. It also keeps an ordered list of activities that callers add to and remove from; that
 * list answers which activity is on top and whether a screen of a given class is open.
 */
package com.zenterio.kxb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The application: sets up logging, images and push, and keeps the list of open activities. */
public class KxbApplication extends Application {
    private static KxbApplication instance;
    /**
     * Kept in the order of addActivity calls, so the last entry is the newest; it is only as
     * accurate as the add and remove calls made on it.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getContext already works for any code that runs during the setup calls
        // below.
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The push service is initialised before it is fetched and registered on the next line.
        PushServiceFactory.init(this);
        getPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.i("阿里云推送注册成功," + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger.i("阿里云推送注册失败," + errorCode + errorMessage);
            }
        });
    }

    public static KxbApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static CloudPushService getPushService() {
        return PushServiceFactory.getCloudPushService();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** True when an activity of the class is open. */
    public boolean isExitActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Compares exact classes, so an open subclass of cls does not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /** The most recently opened activity still open. */
    public Activity currentActivity() {
        // Returns null when no activity is tracked.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
