package com.dy.brush.variable;

import com.dy.brush.api.Urls;

/**
 * The links that are shared out of the app: pages of the share site by name and id.
 */
public class Constant {

    public static String getShareUrl(String page, String key, String value) {
        return Urls.base_share_url + page + "?" + key + "=" + value;
    }

    /**
     * A ride's share page; the caller appends the picture's key.
     */
    public static String getTraceShareUrl() {
        return Urls.base_share_url + "single-record?imgUrl=";
    }

    public static String getJiaoXueVideoShareUrl(String id, String jijinId) {
        return Urls.base_share_url + "teaching-video?id=" + id + "&jijin_id=" + jijinId;
    }

    public static String getJijinVideoShareUrl(String id, String jijinId, String type) {
        return Urls.base_share_url + "jijin-video?id=" + id + "&jijin_id=" + jijinId + "&type=" + type;
    }
}
