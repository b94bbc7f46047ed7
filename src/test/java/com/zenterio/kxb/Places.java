// Test helper: puts the device somewhere in Beijing (city 110100), as a location fix does.
package com.zenterio.kxb;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.zenterio.kxb.bean.GlobalCity;
import com.zenterio.kxb.manager.LocationManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

public final class Places {

    private Places() {
    }

    /** Loads the supported cities as WelcomeActivity does if no screen has, then reports a fix at the point. */
    public static void beijing(double lat, double lng) throws IOException {
        LocationManager manager = LocationManager.getInstance();
        // The city table is shared state on the singleton. It is loaded only when empty, so data a
        // screen already loaded is kept.
        if (manager.getCityData().isEmpty()) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("supportCity.json")) {
                // Parsed into an insertion-ordered map from key to city list, which is the shape
                // setCityData takes.
                manager.setCityData(JSON.parseObject(in, new TypeReference<LinkedHashMap<String, List<GlobalCity>>>() {
                }.getType()));
            }
        }
        // Empty provider name; only the fields set below are filled in.
        AMapLocation fix = new AMapLocation("");
        // City and street are fixed, and only the coordinates change from call to call.
        fix.setCity("北京市");
        fix.setStreet("学院路");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stores the fix as the current location for screens that read it later.
        manager.setCurrentLocation(fix);
    }
}
