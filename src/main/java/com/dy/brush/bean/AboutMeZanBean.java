/*
 * Holds one entry as public String fields: the zan user's avatar and nickname, the receiving
 * nickname, auth fields, a time, and a Dongtai copy of the post.
 */
package com.dy.brush.bean;

public class AboutMeZanBean {

    public String create_time;
    public String dongtai_id;
    public String to_user_nickname;
    public String user_auth_status;
    public String auth_type;
    public String zan_avatar;
    public String zan_nickname;
    public Dongtai dongtai;

    /**
     * This nested type is its own class, separate from AtMeListItemBean.Dongtai, even though the
     * members match.
     */
    public static class Dongtai {
        public String dongtai_type;
        public String content;
        public String pic_urls;
        public String article_title;
        public String zhuan_content;
        public String article_backgroud;
        public String nickname;
        public String video_url;
    }
}
