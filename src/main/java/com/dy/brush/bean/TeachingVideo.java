package com.dy.brush.bean;

/**
 * Video series entry. is_collected is a boolean, while the counts are strings.
 */
public class TeachingVideo {

    public String author_img;
    public String create_token;
    public String cat_id;
    public String create_time;
    public String collection_count;
    public String pic;
    public String video_count;
    public String desc;
    public String searchtype;
    public String id;
    public String author_name;
    public String update_time;
    public String sort;
    public String name;
    public boolean is_collected;
    public String status;
}
