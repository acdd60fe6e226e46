/*
 * Flat record mixing account fields such as mobile, token, device and login time with content
 * fields such as text, video, counts, and article and collection data. Every field is a public
 * String except id.
 */
package com.dy.brush.bean;

public class WhatTheFuckData {

    public String block_prev;
    public String mobile;
    public String password;
    public String nickname;
    public String avatar;
    public String sign;
    public String gender;
    public String birthday;
    public String lat;
    public String lng;
    public String hobby_ids;
    public String last_login_time;
    public String market_channel;
    public String isonline;
    public String token;
    public String status;
    public String view_type;
    public String is_v_user;
    public String createtime;
    public String device;
    public String citys;
    public String is_sign_yx;
    public String is_sign_hx;
    public String is_auth;
    public String alias_name;
    public String content;
    /**
     * The only int field, so an absent id reads as 0, while every other absent field reads as
     * null.
     */
    public int id;
    public String zuanji_id;
    public String user_id;
    public String jijin_id;
    public String create_time;
    public String update_time;
    /**
     * is_zan, is_collected and is_guanzhu are Strings here, while EntireDynamicBean holds them as
     * booleans, so copying between the two needs conversion.
     */
    public String is_zan;
    public String comment_count;
    /**
     * comment_count and love_count are also Strings, so any arithmetic on them needs parsing
     * first.
     */
    public String love_count;
    public String desc;
    public String look_count;
    public String video_url;
    public String video_length;
    public String is_collected;
    public String collect_count;
    public String searchtype;
    public String cat_id;
    public String create_token;
    public String name;
    public String thumb_url;
    public String is_guanzhu;
    public String pic;
    public String author_img;
    public String author_name;
    public String series_count;
    public String tuijian;
    public String video_count;
    public String article_title;
    public String article_des;
    public String article_author;
    public String sort;
    public String collection_count;
    public String pic_urls;
    public String user_token;

}
