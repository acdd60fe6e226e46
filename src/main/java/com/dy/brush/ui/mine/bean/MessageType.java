/*
 * Plain data holder for one message-list entry. It records who replied to whom, the reply text,
 * and counters and flags, all kept as strings. It also carries the post the message refers to,
 * both as dongtai_id and as a nested Dongtai object, plus its own picture fields. It has no
 * behavior.
 */
package com.dy.brush.ui.mine.bean;

public class MessageType {

    public String id;
    public String auth_type;
    public String user_auth_status;
    public String to_user_id;
    public String reply_id;
    public String to_user_token;
    public String to_user_nickname;
    public String replyer_id;
    public String replyer_token;
    public String replyer_avatar;
    public String replyer_nickname;
    public String replyer_gender;
    public String replyer_age;
    public String dongtaicontent;
    public String content;
    public String status;
    public String money;
    public String is_zan;
    public String comment_count;
    public String create_time;
    public String love_count;
    public String dongtai_id;
    public Dongtai dongtai;
    public String url_count;
    public String pic_urls;

    /**
     * Nested copy of the referenced post, with its text, picture, article, zhuan_content and video
     * fields and its dongtai_type.
     */
    public static class Dongtai {

        public String content;
        public String nickname;
        public String pic_urls;
        public String article_backgroud;
        public String article_title;
        public String zhuan_content;
        public String dongtai_type;
        public String video_url;


    }
}
