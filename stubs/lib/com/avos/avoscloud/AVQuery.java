// Stand-in for LeanCloud's AVQuery (com.avos.avoscloud), which Maven Central does not serve: finds
// the records of one class in the in-process store (see AVObject) whose keys equal the given values.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {

    private final String className;
    private final Map<String, Object> equalTo = new LinkedHashMap<>();

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    /**
     * Filters the records now and hands the matches (an empty list when none match) to the
     * callback on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        final List<T> result = new ArrayList<>();
        for (AVObject record : AVObject.records(className)) {
            if (matches(record)) {
                result.add((T) record);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(result, null);
            }
        });
    }

    private boolean matches(AVObject record) {
        for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
            Object value = record.get(condition.getKey());
            if (value == null ? condition.getValue() != null : !value.equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
