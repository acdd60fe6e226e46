/*
 * Holds one comment as public fields: the replier's profile data, counts, ids of the dongtai,
 * zixun or video it belongs to, and nested replies of the same type.
 */
package com.dy.brush.bean;

import java.util.ArrayList;
import java.util.List;

public class CommentBean {
    public String id;
    public String replyer_avatar;
    public String replyer_nickname;
    public String create_time;
    public String content;
    /**
     * love_count and replyer_age are ints that default to 0, while comment_count and url_count are
     * Strings.
     */
    public int love_count;
    /**
     * Starts as an empty ArrayList, so an unassigned reply reads as size 0, not null.
     */
    public List<CommentBean> reply = new ArrayList<CommentBean>();
    public boolean is_zan;
    public String reply_id;
    public String status;
    public String replyer_token;
    public String replyer_id;
    public String dongtai_id;
    public String zixun_id;
    public String video_id;
    public String update_time;
    public String comment_count;
    public String to_user_id;
    public String to_user_nickname;
    public String pic_urls;
    public String auth_type;
    public String user_auth_status;
    public String replyer_gender;
    public int replyer_age;
    public String url_count;
    public String to_user_token;
    public String money;
}
