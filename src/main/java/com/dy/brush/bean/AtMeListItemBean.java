/*
 * Carries one entry as public String fields: the sender's token, nickname and avatar, the text
 * content, a time, auth fields and a Dongtai copy of the referenced post.
 */
package com.dy.brush.bean;

public class AtMeListItemBean {

    public String content;
    public String auth_type;
    public String create_time;
    public String from_avatar;
    /**
     * Null until assigned, so reading dongtai.content on an unset entry throws
     * NullPointerException.
     */
    public Dongtai dongtai;
    public String from_token;
    public String dongtai_id;
    public String from_nickname;
    public String user_auth_status;
    public String nickname;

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
