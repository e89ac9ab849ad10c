/*
 * Turns loopj's JSON callbacks into calls on an OnResponseListener. Each call carries the integer
 * tag given at construction, so one listener can tell several requests apart. Start and finish
 * pass straight through, and HTTP failures are sorted by status code in failCallback. A successful
 * body counts as success only if it has a status field equal to 1; otherwise the listener gets the
 * body through onFailure. With a null listener every callback is dropped, and the extra object is
 * handed back only on the success path.
 */
package com.evdatix.shop.http;

import com.evdatix.shop.http.message.Message;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.MyToast;
import com.google.gson.JsonParseException;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonJsonHttpResponseHandle extends JsonHttpResponseHandler {

    /**
     * 用于标记请求,区分请求
     */
    private int tag;

    /**
     * 用于处理请求返回
     */
    private OnResponseListener mOnResponseListener;

    /**
     * Caller-supplied value returned untouched to OnResponse and to no other callback.
     */
    private Object extra;

    /**
     * 构造方法
     *
     * @param tag 请求标志
     */
    public CommonJsonHttpResponseHandle(int tag) {
        // Chains to the full constructor with no listener and no extra, so the timeout toast is
        // the only visible effect this handler can have.
        this(tag, null);
    }

    /**
     * 构造方法
     *
     * @param onResponseListener 处理请求回调
     * @param tag                请求标志
     */
    public CommonJsonHttpResponseHandle(int tag, OnResponseListener onResponseListener) {
        this(tag, onResponseListener, null);
    }

    /**
     * 构造方法
     *
     * @param tag                请求标志
     * @param onResponseListener 处理请求回调
     * @param extra              额外数据
     */
    public CommonJsonHttpResponseHandle(int tag, OnResponseListener onResponseListener,
                                        Object extra) {
        this.tag = tag;
        this.mOnResponseListener = onResponseListener;
        this.extra = extra;
    }

    /**
     * Maps a failure status code to a listener call: 403 goes to onError and every other code goes
     * to onFailure(tag). Only 408 also shows a short timeout toast, and it shows even when no
     * listener is set. For example, 404 falls to the last branch and behaves exactly like 500.
     */
    protected void failCallback(int errorCode) {
        if (errorCode == 500) {
            if (mOnResponseListener != null) {
                mOnResponseListener.onFailure(tag);
            }
        } else if (errorCode == 408) {
            MyToast.showShort("请求超时");
            if (mOnResponseListener != null) {
                mOnResponseListener.onFailure(tag);
            }
        } else if (errorCode == 403) {
            if (mOnResponseListener != null) {
                mOnResponseListener.onError(tag);
            }
        } else {
            if (mOnResponseListener != null) {
                mOnResponseListener.onFailure(tag);
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        // Both failure overloads ignore the body and the throwable and funnel into failCallback,
        // so a listener never sees the server's error payload.
        failCallback(statusCode);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        failCallback(statusCode);
    }

    /**
     * Only delegates to loopj's default retry handling; the listener is not told about retries.
     */
    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    /**
     * 数据请求完毕
     */
    @Override
    public void onFinish() {
        if (mOnResponseListener != null) {
            mOnResponseListener.onFinish(tag);
        }
    }

    /**
     * 数据请求开始
     */
    @Override
    public void onStart() {
        if (mOnResponseListener != null) {
            mOnResponseListener.onStart(tag);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // A null body produces no listener call here, so the caller only sees onFinish.
        if (response != null) {
            try {
                Message message = (Message) JsonHelper.getObject(response,
                        Message.class);

                // Success needs both a status key and a parsed status of 1. For example,
                // {"status":0} and a body without status both go to onFailure(response, tag).
                if (response.has("status")) {
                    if (message.getStatus() == 1) {
                        if (mOnResponseListener != null) {
                            mOnResponseListener.OnResponse(response, tag, extra);
                        }
                    } else if (mOnResponseListener != null) {
                        mOnResponseListener.onFailure(response, tag);
                    }
                } else if (mOnResponseListener != null) {
                    mOnResponseListener.onFailure(response, tag);
                }

            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
                // JSONException can also come from the listener's own OnResponse or
                // onFailure(JSONObject, int), since both declare it. An exception inside the
                // listener's handling is therefore reported as a second, tag-only failure.
                if (mOnResponseListener != null) {
                    mOnResponseListener.onFailure(tag);
                }
            }
        }
    }
}
