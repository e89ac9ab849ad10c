package com.evdatix.shop.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps whole objects in SharedPreferences as JSON text.
 */
public class SharedPreferencesUtils {

    private static final Gson GSON = new Gson();

    public static boolean setObject(SharedPreferences preferences, String key, Object value) {
        return preferences.edit().putString(key, GSON.toJson(value)).commit();
    }

    /** Null when nothing is stored under the key. */
    public static <T> T getObject(SharedPreferences preferences, String key, Class<T> cls) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }
}
