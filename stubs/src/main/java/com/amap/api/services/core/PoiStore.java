// Stand-in for AMap search 7.9.0: the places it searches, read from the class-path file com/amap/api/services/pois.json
// instead of the map maker's servers; keyword, city and category matching, distances, and delivery on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PoiStore {
    public static final int SUCCESS = 1000;
    private static List<JSONObject> pois;

    private PoiStore() {
    }

    public static synchronized List<JSONObject> all() {
        if (pois == null) {
            pois = new ArrayList<>();
            try (InputStream in = PoiStore.class.getResourceAsStream("/com/amap/api/services/pois.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    pois.add(array.getJSONObject(i));
                }
            } catch (Exception e) {
                // A missing or broken file throws here, out of the search call itself, whereas
                // AMap reports a failed search through an rCode other than 1000 given to the
                // listener.
                throw new IllegalStateException("POI data file missing or unreadable", e);
            }
        }
        return pois;
    }

    /** Every whitespace-separated word of the keyword is in the place's name or address; an empty keyword matches all. */
    public static boolean matchesKeyword(JSONObject poi, String keyword) {
        if (TextUtils.isEmpty(keyword) || keyword.trim().isEmpty()) {
            return true;
        }
        String text = (poi.optString("name") + " " + poi.optString("address")).toLowerCase();
        for (String word : keyword.trim().toLowerCase().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** "北京" and "北京市" are one city; an empty city matches all. */
    public static boolean inCity(JSONObject poi, String city) {
        if (TextUtils.isEmpty(city)) {
            return true;
        }
        String own = poi.optString("city");
        return own.startsWith(city) || city.startsWith(own);
    }

    /** Category "a|b": the place's type is one of them; an empty category matches all. */
    public static boolean inCategory(JSONObject poi, String category) {
        if (TextUtils.isEmpty(category)) {
            return true;
        }
        for (String type : category.split("\\|")) {
            if (type.equals(poi.optString("type"))) {
                return true;
            }
        }
        return false;
    }

    public static LatLonPoint point(JSONObject poi) {
        return new LatLonPoint(poi.optDouble("lat"), poi.optDouble("lng"));
    }

    /** Great-circle distance in metres. */
    public static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** Answers on the main thread after the call returns, as the SDK's asynchronous requests do. */
    public static void deliver(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
