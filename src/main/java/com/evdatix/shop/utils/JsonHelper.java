package com.evdatix.shop.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Maps server JSON onto model classes with Gson: each JSON key fills the field of the same name.
 */
public class JsonHelper {

    private static final Gson GSON = new Gson();

    /** A null object gives null. */
    public static <T> T getObject(JSONObject json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json.toString(), cls);
    }

    /** A null array gives null. */
    public static <T> ArrayList<T> getList(JSONArray array, Class<T> cls) {
        if (array == null) {
            return null;
        }
        return getList(array.toString(), cls);
    }

    /** Parses a JSON array text; null or empty text gives null. */
    public static <T> ArrayList<T> getList(String json, Class<T> cls) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
