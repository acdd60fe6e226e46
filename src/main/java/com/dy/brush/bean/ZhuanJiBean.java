/*
 * Holds one item's data as public mutable fields. Most are strings, even where the names suggest
 * counts or times, alongside three booleans and an int viewType. An item can carry a nested list
 * of the same type in jijin_list, and toString renders every field, descending into that list.
 */
package com.dy.brush.bean;

import java.util.List;

public class ZhuanJiBean {

    /**
     * The only int field; nothing in this class assigns it, so its value comes from whoever builds
     * the object.
     */
    public int viewType;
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
    public String video_url;
    public String author_img;
    public String author_name;

    /**
     * Children of the same type, so items can nest to any depth. toString prints this through
     * List.toString, giving null when unset and each element's own toString otherwise.
     */
    public List<ZhuanJiBean> jijin_list;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while viewType, the booleans and the list
        // are printed bare, so an unset string shows as 'null' with the quotes.
        return "ZhuanJiBean{" +
                "id='" + id + '\'' +
                ", jijin_id='" + jijin_id + '\'' +
                ", name='" + name + '\'' +
                ", level='" + level + '\'' +
                ", seq='" + seq + '\'' +
                ", update_time='" + update_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", look_count='" + look_count + '\'' +
                ", video_length='" + video_length + '\'' +
                ", viewType=" + viewType +
                ", collection_count='" + collection_count + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", desc='" + desc + '\'' +
                ", is_collection=" + is_collection +
                ", is_guanzhu=" + is_guanzhu +
                ", is_zan=" + is_zan +
                ", jijin_title='" + jijin_title + '\'' +
                ", love_count='" + love_count + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", status='" + status + '\'' +
                ", tuijian='" + tuijian + '\'' +
                ", video_url='" + video_url + '\'' +
                ", author_img='" + author_img + '\'' +
                ", author_name='" + author_name + '\'' +
                ", jijin_list=" + jijin_list +
                '}';
    }
}
