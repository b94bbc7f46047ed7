/*
 * Stores and reads single values in SharedPreferences files. The runtime type of the value or
 * default chooses the typed put or get. The one-name methods use the default file, and the others
 * take a file name.
 */
package com.zenterio.kxb.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenterio.kxb.KxbApplication;

/** SharedPreferences access typed by the value or default passed in. */
public class PreferenceHelper {
    private static final String DEFAULT_NAME = "kxb_prefs";

    private static SharedPreferences prefs(String name) {
        // Needs KxbApplication's context, so that context must exist before any call.
        return KxbApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveData(String key, Object value) {
        saveData(DEFAULT_NAME, key, value);
    }

    public static Object getData(String key, Object defValue) {
        return getData(DEFAULT_NAME, key, defValue);
    }

    public static void saveData(String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(name).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double, is stored as its toString text, and null is passed
            // to putString as is.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, reporting no result.
        editor.apply();
    }

    public static Object getData(String name, String key, Object defValue) {
        SharedPreferences sp = prefs(name);
        // The default's type picks the getter. Reading with a default of a different type than was
        // saved makes SharedPreferences throw ClassCastException: save 5, then read with 0L.
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A null or String default reads a string; any other default type fails this cast.
        return sp.getString(key, (String) defValue);
    }

    public static void clearByKey(String key) {
        prefs(DEFAULT_NAME).edit().remove(key).apply();
    }

    public static void clear(String name) {
        prefs(name).edit().clear().apply();
    }
}
