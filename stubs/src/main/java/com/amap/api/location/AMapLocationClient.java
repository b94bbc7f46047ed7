// Stand-in for the AMap location SDK (a location device can't be had here): reports the location given by the
// setting kxb.location ("latitude,longitude,city,street"), every interval while started; no setting, no fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation fix = fix();
            // With no kxb.location setting, the listener is never called and this report is not
            // posted again, so a setting made later is seen only after startLocation. AMap instead
            // reports a failed fix that carries an error code.
            if (!started || fix == null || listener == null) {
                return;
            }
            listener.onLocationChanged(fix);
            if (started && !option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        String setting = System.getProperty("kxb.location");
        if (setting == null || setting.isEmpty()) {
            return null;
        }
        String[] parts = setting.split(",", 4);
        AMapLocation location = new AMapLocation("stand-in");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setCity(parts.length > 2 ? parts[2].trim() : null);
        location.setStreet(parts.length > 3 ? parts[3].trim() : null);
        return location;
    }
}
