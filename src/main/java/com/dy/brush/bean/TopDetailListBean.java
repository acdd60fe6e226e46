/*
 * Serializable detail record whose private fields sit behind getter and setter pairs. It nests the
 * author as a PeopleBean and a zhuanfa EntireDynamicBean. Counts come in mixed types: love_count
 * and comment_count are Strings, while levels and zhuan_count are ints.
 */
package com.dy.brush.bean;

import java.io.Serializable;

public class TopDetailListBean implements Serializable {
    private String article_backgroud;
    private String article_des;
    private String article_remark;
    private String article_title;
    /**
     * The only field with a default, so getCity_name returns "" rather than null when no value was
     * set.
     */
    private String city_name = "";
    private String comment_count;
    private String content;
    private String create_time;
    private String dongtai_type;
    private String freeze_reason;
    private String geohash;
    private String id;
    private boolean is_collected;
    private boolean is_guanzhu;
    private boolean is_zan;
    private String lat;
    private int levels;
    private String lng;
    private String love_count;
    private String persistent_id;
    private String pic_urls;
    private String poi_name;
    private String status;
    private String update_time;
    private String user_auth_status;
    private String user_id;
    /**
     * PeopleBean implements Serializable, so the author object is written along with this record
     * when it is serialized.
     */
    private PeopleBean user_info;
    private String user_token;
    private String video_url;
    private String zhuan_content;
    private int zhuan_count;
    /**
     * Typed as EntireDynamicBean, which is Serializable through EditWzBean.
     */
    private EntireDynamicBean zhuanfa;

    /**
     * Getters return the stored reference as is, so a null field comes back null, not as an empty
     * string.
     */
    public String getUser_auth_status() {
        return user_auth_status;
    }

    public void setUser_auth_status(String user_auth_status) {
        this.user_auth_status = user_auth_status;
    }

    public String getArticle_backgroud() {
        return article_backgroud;
    }

    public void setArticle_backgroud(String article_backgroud) {
        this.article_backgroud = article_backgroud;
    }

    public String getArticle_des() {
        return article_des;
    }

    public void setArticle_des(String article_des) {
        this.article_des = article_des;
    }

    public String getArticle_remark() {
        return article_remark;
    }

    public void setArticle_remark(String article_remark) {
        this.article_remark = article_remark;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Returns the count as an unparsed String, so a caller turning it into a number must handle
     * null or non-digit text.
     */
    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDongtai_type() {
        return dongtai_type;
    }

    /**
     * dongtai_type is stored as a String, and nothing here limits it to known values.
     */
    public void setDongtai_type(String dongtai_type) {
        this.dongtai_type = dongtai_type;
    }

    public String getFreeze_reason() {
        return freeze_reason;
    }

    public void setFreeze_reason(String freeze_reason) {
        this.freeze_reason = freeze_reason;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Boolean getters use the isIs_ prefix, so JavaBeans introspection maps isIs_collected to a
     * property named is_collected, matching the field.
     */
    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public boolean isIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(boolean is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public boolean isIs_zan() {
        return is_zan;
    }

    public void setIs_zan(boolean is_zan) {
        this.is_zan = is_zan;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * levels is an int, so an absent value reads as 0.
     */
    public int getLevels() {
        return levels;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * love_count is a String here, while EntireDynamicBean keeps love_count as an int, so moving
     * values between the two needs conversion.
     */
    public String getLove_count() {
        return love_count;
    }

    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public String getPersistent_id() {
        return persistent_id;
    }

    public void setPersistent_id(String persistent_id) {
        this.persistent_id = persistent_id;
    }

    /**
     * Returns pic_urls as one String; no splitting into separate paths is done here.
     */
    public String getPic_urls() {
        return pic_urls;
    }

    public void setPic_urls(String pic_urls) {
        this.pic_urls = pic_urls;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public void setPoi_name(String poi_name) {
        this.poi_name = poi_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the stored PeopleBean reference, so edits made through it change this record's
     * author too.
     */
    public PeopleBean getUser_info() {
        return user_info;
    }

    /**
     * Stores the reference it is given, including null, without making a copy.
     */
    public void setUser_info(PeopleBean user_info) {
        this.user_info = user_info;
    }

    /**
     * user_token, user_id and user_info are each set independently, so nothing keeps them
     * consistent with one another.
     */
    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getZhuan_content() {
        return zhuan_content;
    }

    public void setZhuan_content(String zhuan_content) {
        this.zhuan_content = zhuan_content;
    }

    /**
     * zhuan_count is an int that reads 0 when it was never set.
     */
    public int getZhuan_count() {
        return zhuan_count;
    }

    public void setZhuan_count(int zhuan_count) {
        this.zhuan_count = zhuan_count;
    }
}
