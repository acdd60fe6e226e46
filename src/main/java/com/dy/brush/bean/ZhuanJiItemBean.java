/*
 * Flat holder for one item's data as public fields, mostly strings. It has ZhuanJiBean's fields
 * minus viewType and the nested list, plus user_info and user_token typed as Object, and no
 * toString of its own.
 */
package com.dy.brush.bean;

public class ZhuanJiItemBean {

    public String id;
    public String jijin_id;
    public String name;
    public String level;
    public String seq;
    public String update_time;
    public String create_time;
    public String thumb_url;
    public String look_count;
    public String video_length;
    public String collection_count;
    public String comment_count;
    public String desc;
    public boolean is_collection;
    public boolean is_guanzhu;
    public boolean is_zan;
    public String jijin_title;
    public String love_count;
    public String parent_id;
    public String status;
    public String tuijian;
    public Object user_info;
    public Object user_token;
    public String video_url;

    public String author_name;
    public String author_img;
}
