// Stand-in for LeanCloud's AVObject (com.avos.avoscloud), which Maven Central does not serve.
// Records are kept in an in-process store (class name -> records) instead of a remote one; a host
// or test puts a record with new AVObject("appid"), put(key, value) and save(), and removes it
// with delete(). Gson sees a record as {"className": ..., "serverData": {key: value, ...}}.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AVObject {

    /** The store: class name -> saved records, in save order. Static, so Gson leaves it out. */
    private static final Map<String, List<AVObject>> STORE = new HashMap<>();

    private final String className;
    private final Map<String, Object> serverData = new LinkedHashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void put(String key, Object value) {
        serverData.put(key, value);
    }

    public Object get(String key) {
        return serverData.get(key);
    }

    /** Adds this record to its class's store (once). */
    public void save() {
        synchronized (STORE) {
            List<AVObject> records = STORE.get(className);
            if (records == null) {
                records = new ArrayList<>();
                STORE.put(className, records);
            }
            if (!records.contains(this)) {
                records.add(this);
            }
        }
    }

    /** Removes this record from the store. */
    public void delete() {
        synchronized (STORE) {
            List<AVObject> records = STORE.get(className);
            if (records != null) {
                records.remove(this);
            }
        }
    }

    /** A copy of the saved records of one class. */
    static List<AVObject> records(String className) {
        synchronized (STORE) {
            List<AVObject> records = STORE.get(className);
            return records == null ? new ArrayList<AVObject>() : new ArrayList<>(records);
        }
    }
}
