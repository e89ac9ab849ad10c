/*
 * Wraps one shared loopj AsyncHttpClient that all requests here go through. Its static initializer
 * sets the user agent, the timeout and the device headers once, at class load. setHeader must be
 * called after the logged-in user changes so that the account, token, area and type headers match
 * Global.getUser(). The get, post and postJson helpers prefix the path through
 * ServerHostUtil.getRealUrl, while getAbsolute sends the URL as given. Because the client and its
 * headers are shared, each header change affects every later request from any caller.
 */
package com.evdatix.shop.http;

import android.content.Context;

import com.evdatix.shop.global.Global;
import com.evdatix.shop.global.MyApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.ParseException;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class HttpEngine {
    // 连接超时时间
    public final static int ConnectionTimeOut = 30 * 1000;
    // Each request gets a context of its own: loopj hands every request the client's one context,
    // and requests under way at once then take each other's connection and lose their answer.
    private static AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // A BasicHttpContext with a parent keeps attributes set during this request in the new
            // child. Lookups of anything the child lacks still fall through to the client's shared
            // context.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };

    static {
        // 修改UA 方便服务器端区分请求来源
        client.setUserAgent("UserAgentAndroid");
        // 修改超时时间
        client.setTimeout(ConnectionTimeOut);
        // The static block runs on the first use of HttpEngine, so MyApplication's instance must
        // already exist by then. A device id that is null at that moment is never added later,
        // because nothing here retries.
        if (MyApplication.getInstance().getDeviceId_2() != null) {
            client.addHeader("MachineCode", MyApplication.getInstance()
                    .getDeviceId_2());
        }
        client.addHeader("SystemVersion", "AB0003");

    }

    /**
     * Removing the four headers first means that after logout, or once a user field becomes null,
     * no stale header from the earlier user remains. It also makes repeated calls give the same
     * result.
     */
    public static void setHeader() {
        client.removeHeader("UserAccount");
        client.removeHeader("Token");
        client.removeHeader("UserArea");
        client.removeHeader("UserType");
        if (Global.getUser() != null) {
            if (Global.getUser().getStrAccount() != null) {
                client.addHeader("UserAccount", Global.getUser()
                        .getStrAccount());
            }
            if (Global.getUser().getToken() != null) {
                client.addHeader("Token", Global.getUser().getToken());
            }
            if (Global.getUser().getStrAreaCode() != null) {
                client.addHeader("UserArea", Global.getUser().getStrAreaCode());
            }
            if (Global.getUser().getUserType() != null) {
                client.addHeader("UserType", Global.getUser().getUserType());
            }
        }
    }

    /**
     * get方式无需登录
     */
    public static void getOnlyLogin(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Same request as get, with the full URL also printed to standard output.
        System.out.println(ServerHostUtil.getRealUrl(url));
        client.get(ServerHostUtil.getRealUrl(url), params, responseHandler);
    }

    /**
     * get方式
     */
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(ServerHostUtil.getRealUrl(url), params, responseHandler);
    }

    /**
     * get方式 绝对地址
     */
    public static void getAbsolute(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Unlike get, the URL is used unchanged, so it must already include scheme and host.
        client.get(url, params, responseHandler);
    }

    /**
     * post方式
     */
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        System.out.println(ServerHostUtil.getRealUrl(url));
        client.post(ServerHostUtil.getRealUrl(url), params,
                responseHandler);
    }

    /**
     * post方式 Json 格式
     */
    public static void postJson(String url, String params, AsyncHttpResponseHandler responseHandler) {
        // StringEntity is repeatable, so the debug reads below consume nothing and the same body
        // is still sent.
        HttpEntity entity = null;
        try {
            entity = new StringEntity(params, "UTF-8");
            System.out.println(entity.getContentType());
            System.out.println(entity.getContentEncoding());
            System.out.println(entity.getContentLength());

            System.out.println(EntityUtils.toString(entity));
            System.out.println(EntityUtils.toByteArray(entity).length);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset escapes as a RuntimeException before any request goes out.
            // Parse and I/O failures from the debug prints are dropped, and the entity that was
            // already built is still posted.
            throw new RuntimeException(e);
        } catch (ParseException e) {
        } catch (IOException e) {
        }
        // The application/json content type is passed here because the entity was built with only
        // a charset. With a null Context, this request is not registered for cancellation by
        // context.
        client.post(null, ServerHostUtil.getRealUrl(url), entity,
                "application/json", responseHandler);
    }
}
