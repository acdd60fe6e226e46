/*
 * Carries one posted item as plain mutable fields: its author, location, media, article text,
 * counters, flags and an attached user profile. Each getter and setter returns or stores the value
 * unchanged, with no validation, copying or derived state. Reference fields start as null,
 * comment_count starts at 0, the boolean flags start false, and levels and gender start at -1.
 * levels and gender are also public, so code can read or assign them directly without the
 * accessors.
 */
package com.dy.brush.ui.phase3.bean;

import com.dy.brush.bean.PeopleBean;

public class RegionDetailBean {
    private String id;
    private String user_id;                 //发布者id
    private String user_token;                 //发布者token
    private String relay_id;                   //转发者id
    private String topic_id;                //话题id
    private String data_id;
    private String city_name;                   //城市名字
    /**
     * Coordinates are kept as text, so any numeric use must parse them and handle null or
     * non-numeric values on its own.
     */
    private String lat;                     //纬度
    private String lng;                     //经度
    private String geohash;                 //geohash编码
    private String dongtai_type;            //动态类型
    private String video_url;               //视频地址
    private String persistent_id;           //持久化id
    /**
     * The image collection is one String rather than a list, and any splitting into separate
     * entries is left to whoever reads it.
     */
    private String pic_urls;                //图片集合
    private String content;                 //动态内容
    private String article_title;           //文章标题
    private String article_remark;
    private String article_backgroud;       //背景图
    private String article_des;             //文章描述
    /**
     * Unlike comment_count, this counter is a String, so changing it means parsing it first, for
     * example "12" becomes 12, plus one gives 13, stored back as "13".
     */
    private String love_count;              //点赞数
    /**
     * As a primitive int this reads 0 when never set, while the String counters read null.
     */
    private int comment_count;              //评论数
    private String reply_comment_count;     //回复评论数
    private String status;                  //状态
    private String ding;
    private String tuijian;
    private String poi_name;                //poi点名称
    private String freeze_reason;           //冻结原因
    private String create_time;             //创建时间
    private String update_time;             //更新时间
    private String reply_time;             //回复时间
    /**
     * A flag that is never set reads false, the same as an explicit false, so "unknown" cannot be
     * told apart from "no".
     */
    private boolean is_guanzhu;             //是否被关注了
    private boolean is_zan;                 //是否被点赞了
    private String zhuan_count;             //转发总数
    private String zhuan_pic;               //转发图片
    private String zhuan_content;           //转发的内容
    private String type;                   //类型
    private String extra;
    private String extra_content;
    private String section_type;
    private String topic_name;            //话题名字
    private String dongtai_zhuan_id;     //转发动态id
    private String unique_id;     //唯一id
    private String video_cover;     //视频封面
    /**
     * Holds a reference to a separate PeopleBean, and the setter stores that same object, so later
     * changes to it show through this bean.
     */
    private PeopleBean user_info;     //用户信息
    private boolean is_collected;        //是否收藏
    /**
     * The -1 start keeps "not set" apart from a real level of 0, and because the field is public
     * it can change without going through setLevels.
     */
    public int levels = -1;                      //会员等级
    /**
     * -1 marks "not set" in the same way as levels, and direct assignment to this public field
     * also bypasses setGender.
     */
    public int gender = -1;                      //性别

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getRelay_id() {
        return relay_id;
    }

    public void setRelay_id(String relay_id) {
        this.relay_id = relay_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getDongtai_type() {
        return dongtai_type;
    }

    public void setDongtai_type(String dongtai_type) {
        this.dongtai_type = dongtai_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getPersistent_id() {
        return persistent_id;
    }

    public void setPersistent_id(String persistent_id) {
        this.persistent_id = persistent_id;
    }

    public String getPic_urls() {
        return pic_urls;
    }

    public void setPic_urls(String pic_urls) {
        this.pic_urls = pic_urls;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_remark() {
        return article_remark;
    }

    public void setArticle_remark(String article_remark) {
        this.article_remark = article_remark;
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

    /**
     * May return null. Parse before comparing, because comparing the text puts "9" after "10".
     */
    public String getLove_count() {
        return love_count;
    }

    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    /**
     * Returns 0 both for an item with no comments and for one whose count was never set.
     */
    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Stored as text like love_count, so it needs the same parsing before any arithmetic or
     * numeric comparison.
     */
    public String getReply_comment_count() {
        return reply_comment_count;
    }

    public void setReply_comment_count(String reply_comment_count) {
        this.reply_comment_count = reply_comment_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDing() {
        return ding;
    }

    public void setDing(String ding) {
        this.ding = ding;
    }

    public String getTuijian() {
        return tuijian;
    }

    public void setTuijian(String tuijian) {
        this.tuijian = tuijian;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public void setPoi_name(String poi_name) {
        this.poi_name = poi_name;
    }

    public String getFreeze_reason() {
        return freeze_reason;
    }

    public void setFreeze_reason(String freeze_reason) {
        this.freeze_reason = freeze_reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    /**
     * Text value that may be null, and it must be parsed before it is added to or compared as a
     * number.
     */
    public String getZhuan_count() {
        return zhuan_count;
    }

    public void setZhuan_count(String zhuan_count) {
        this.zhuan_count = zhuan_count;
    }

    public String getZhuan_pic() {
        return zhuan_pic;
    }

    public void setZhuan_pic(String zhuan_pic) {
        this.zhuan_pic = zhuan_pic;
    }

    public String getZhuan_content() {
        return zhuan_content;
    }

    public void setZhuan_content(String zhuan_content) {
        this.zhuan_content = zhuan_content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra_content() {
        return extra_content;
    }

    public void setExtra_content(String extra_content) {
        this.extra_content = extra_content;
    }

    public String getDongtai_zhuan_id() {
        return dongtai_zhuan_id;
    }

    public void setDongtai_zhuan_id(String dongtai_zhuan_id) {
        this.dongtai_zhuan_id = dongtai_zhuan_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getSection_type() {
        return section_type;
    }

    public void setSection_type(String section_type) {
        this.section_type = section_type;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    /**
     * Boolean accessors put the is prefix in front of the field name as written, which gives names
     * like isIs_guanzhu and setIs_guanzhu.
     */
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

    /**
     * Returns the public field, so a direct assignment elsewhere is reflected here, and -1 means
     * the value was never set.
     */
    public int getLevels() {
        return levels;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    /**
     * Same -1 rule as getLevels: any value set directly on the public field comes back unchanged.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * False both when the item is not collected and when the flag was never set.
     */
    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    /**
     * Returns the stored PeopleBean itself, or null if none was set, and any change made through
     * it alters the object this bean refers to.
     */
    public PeopleBean getUser_info() {
        return user_info;
    }

    public void setUser_info(PeopleBean user_info) {
        this.user_info = user_info;
    }
}
