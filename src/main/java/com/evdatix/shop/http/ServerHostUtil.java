/*
 * Builds full request and image URLs by prefixing relative paths with hosts held in static fields.
 * setHostUrl changes the request host for later calls but leaves the image host as it was.
 */
package com.evdatix.shop.http;

public class ServerHostUtil {
    public static String HOST_IMG_URL = "http://203.0.113.10:3741/Api.php/";
    private static String HOST_URL = "http://203.0.113.10:3741/Api.php/";

    public static String getHost() {
        return HOST_URL;
    }

    private static String getImageHost() {
        return HOST_IMG_URL;
    }

    /**
     * 处理url
     */
    public static String getRealUrl(String path) {
        return getHost() + path;
    }

    /**
     * 处理图片url
     */
    public static String getRealImageUrl(String url) {
        // A null image URL yields a fixed default address instead of failing.
        if (url == null) {
            return "http://images.example/abc.png";
        }
        // 如果服务器返回数据中没有http等绝对url路径则加上host url
        return url.indexOf("http") == -1 ? getImageHost() + url : url;
    }

    /**
     * 设置服务器url
     */
    public static void setHostUrl(String Url) {
        HOST_URL = Url;
    }
}
