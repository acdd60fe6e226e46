package com.dy.brush.variable;

/**
 * The links that are shared out of the app: pages of the share site by name and id.
 */
public class Constant {

    /** The share site (not taken from api.Urls, which is of another version). */
    private static final String SHARE_BASE = "http://share.example/";

    public static String getShareUrl(String page, String key, String value) {
        return SHARE_BASE + page + "?" + key + "=" + value;
    }

    /**
     * A ride's share page; the caller appends the picture's key.
     */
    public static String getTraceShareUrl() {
        return SHARE_BASE + "single-record?imgUrl=";
    }

    public static String getJiaoXueVideoShareUrl(String id, String jijinId) {
        return SHARE_BASE + "teaching-video?id=" + id + "&jijin_id=" + jijinId;
    }

    public static String getJijinVideoShareUrl(String id, String jijinId, String type) {
        return SHARE_BASE + "jijin-video?id=" + id + "&jijin_id=" + jijinId + "&type=" + type;
    }
}
