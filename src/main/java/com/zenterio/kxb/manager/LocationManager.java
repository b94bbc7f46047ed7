/*
 * Process-wide store for location state: a map of supported cities grouped by key, the last AMap
 * location, and three derived city picks. setCurrentLocation matches the location's city name
 * against the map to set the current city. Home and study picks are saved as JSON through
 * PreferenceHelper and loaded lazily, falling back first to the current city and then to the first
 * supported city. setCityData should run before the first getHomeCity or getStudyCity, because a
 * fallback result is cached and not recomputed.
 */
package com.zenterio.kxb.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.zenterio.kxb.bean.Country;
import com.zenterio.kxb.bean.GlobalCity;

import java.util.LinkedHashMap;
import java.util.List;

/** Holds the supported cities, the last location fix and the cities picked for home and study. */
public class LocationManager {
    private static final String KEY_HOME_CITY = "home_city";
    private static final String KEY_STUDY_CITY = "study_city";
    /**
     * Created lazily by getInstance; the lock covers only that creation.
     */
    private static LocationManager instance;
    private LinkedHashMap<String, List<GlobalCity>> cityData = new LinkedHashMap<>();
    /**
     * Starts as a location object built here, so getLat and getLng return its coordinates until
     * setCurrentLocation runs.
     */
    private AMapLocation currentLocation = new AMapLocation("");
    /**
     * Null until a reported location matches a supported city.
     */
    private GlobalCity currentCity;
    private GlobalCity homeCity;
    private GlobalCity studyCity;

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /** The country whose calling code login uses: China. */
    public static Country getLatestCountry(Context context) {
        Country country = new Country();
        country.setCallingcode("86");
        return country;
    }

    public void setCityData(LinkedHashMap<String, List<GlobalCity>> cityData) {
        this.cityData = cityData;
    }

    public LinkedHashMap<String, List<GlobalCity>> getCityData() {
        return cityData;
    }

    /** Stores the fix and makes the supported city of the same name the current city. */
    public void setCurrentLocation(AMapLocation location) {
        currentLocation = location;
        // A location whose city matches nothing leaves the previous current city unchanged.
        GlobalCity city = findCity(location.getCity());
        if (city != null) {
            currentCity = city;
        }
    }

    public AMapLocation getGaodeCurrentLocation() {
        return currentLocation;
    }

    public double getLat() {
        return currentLocation.getLatitude();
    }

    public double getLng() {
        return currentLocation.getLongitude();
    }

    /** The city of the last fix, or the home city before any fix. */
    public GlobalCity getCurrentCity() {
        return currentCity != null ? currentCity : getHomeCity();
    }

    public GlobalCity getHomeCity() {
        // Loaded once and cached; after that only setHomeCity changes it.
        if (homeCity == null) {
            homeCity = loadCity(KEY_HOME_CITY);
        }
        return homeCity;
    }

    public void setHomeCity(GlobalCity city) {
        homeCity = city;
        // The field is set before the preference write, so later reads see the new city at once.
        PreferenceHelper.saveData(KEY_HOME_CITY, JSON.toJSONString(city));
    }

    public GlobalCity getStudyCity() {
        if (studyCity == null) {
            studyCity = loadCity(KEY_STUDY_CITY);
        }
        return studyCity;
    }

    public void setStudyCity(GlobalCity city) {
        studyCity = city;
        PreferenceHelper.saveData(KEY_STUDY_CITY, JSON.toJSONString(city));
    }

    /** The saved pick, else the current city, else the first supported city. */
    private GlobalCity loadCity(String key) {
        // The String default makes PreferenceHelper read with getString.
        String json = (String) PreferenceHelper.getData(key, "");
        if (!TextUtils.isEmpty(json)) {
            return JSON.parseObject(json, GlobalCity.class);
        }
        if (currentCity != null) {
            return currentCity;
        }
        // Takes the first non-empty list in insertion order, since the map is a LinkedHashMap.
        for (List<GlobalCity> cities : cityData.values()) {
            if (cities != null && !cities.isEmpty()) {
                return cities.get(0);
            }
        }
        // With nothing saved and no cities known, this gives an empty GlobalCity, never null.
        return new GlobalCity();
    }

    private GlobalCity findCity(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (List<GlobalCity> cities : cityData.values()) {
            if (cities == null) {
                continue;
            }
            for (GlobalCity city : cities) {
                // Matches an exact name, or a location name that begins with the stored name: a
                // location named AB matches a city named A. The first match in map order wins, so
                // a shorter name earlier in the map beats a longer exact one later.
                if (city.getCity() != null && (name.equals(city.getCity()) || name.startsWith(city.getCity()))) {
                    return city;
                }
            }
        }
        return null;
    }
}
