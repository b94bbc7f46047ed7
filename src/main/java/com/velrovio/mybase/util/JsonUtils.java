/*
 * Converts between JSON and objects with one shared Gson instance and extracts a single top-level
 * value as text. jsonToBean turns empty or unparseable input into null, and getJson hands asset
 * reading to JsonFileUtil.
 */
package com.velrovio.mybase.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Gson conversions and asset reading. */
public class JsonUtils {
    /**
     * A Gson instance can be shared across threads, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    /** The bean, or null for empty or unreadable JSON. */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String jsonToString(Object object) {
        return GSON.toJson(object);
    }

    /** The value of a top-level key as text, or null when the key is absent. */
    public static String getValue(String json, String key) {
        // Throws on malformed JSON or when the top level is not an object; only a missing key or a
        // JSON null gives null.
        JsonElement element = new JsonParser().parse(json).getAsJsonObject().get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Primitives come back unquoted: {"n":5} gives 5 and {"s":"a"} gives a. Objects and arrays
        // come back as their JSON text.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * Delegates to JsonFileUtil, so an empty string rather than null means the asset could not be
     * read.
     */
    public String getJson(Context context, String fileName) {
        return new JsonFileUtil().getJson(context, fileName);
    }
}
