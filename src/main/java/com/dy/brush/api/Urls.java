/*
 * Holds the API and share base addresses as public string constants.
 */
package com.dy.brush.api;

public class Urls {
    public static final String base_url = "https://api.example/";
    public static final String base_share_url = "http://share.example/";//分享链接
}
