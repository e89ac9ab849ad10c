/*
 * Callbacks driven by CommonJsonHttpResponseHandle, each given the request's tag; the two
 * JSON-taking methods may throw JSONException.
 */
package com.evdatix.shop.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnResponseListener {
    void onError(int tag);

    void onStart(int tag);

    void onFinish(int tag);

    void OnResponse(JSONObject result, int tag, Object extra)
            throws JSONException;

    void onFailure(JSONObject result, int tag) throws JSONException;

    void onFailure(int tag);
}
