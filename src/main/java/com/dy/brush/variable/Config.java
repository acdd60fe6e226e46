package com.dy.brush.variable;

import android.text.TextUtils;

import com.dy.brush.api.Api;

/**
 * Where the server's files are: a stored key becomes a URL on the API's own host, which serves
 * uploaded files by key under "file/". Full URLs pass through; an empty key stays empty.
 */
public class Config {

    /**
     * The server's base URL, ending in "/": the one the API calls go to.
     */
    public static String getServerUrl() {
        return Api.retrofitWrapper.getRetrofit().baseUrl().toString();
    }

    /**
     * Where uploads are sent.
     */
    public static String getUploadHost() {
        return getServerUrl();
    }

    public static String getImageUrl(String key) {
        if (TextUtils.isEmpty(key) || key.startsWith("http")) {
            return key;
        }
        return getServerUrl() + "file/" + key;
    }

    public static String getImageThumbUrl(String key) {
        return getImageUrl(key);
    }

    public static String getVideoUrl(String key) {
        return getImageUrl(key);
    }

    /**
     * The first frame of a stored video, as the file host renders it.
     */
    public static String getVideoThumbImage(String key) {
        String url = getVideoUrl(key);
        return TextUtils.isEmpty(url) ? url : url + "?vframe/jpg/offset/1";
    }
}
