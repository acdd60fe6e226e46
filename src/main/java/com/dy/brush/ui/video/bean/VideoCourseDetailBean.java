/*
 * Holds one video album as parsed from JSON, with album fields at the top level and its videos as
 * a list of DataBean. Counts, ids and times are kept as strings, and only the collection, follow
 * and like flags are booleans.
 */
package com.dy.brush.ui.video.bean;

import java.util.List;

public class VideoCourseDetailBean {

    public String cat_id;
    public String collection_count;
    public String create_time;
    public String create_token;
    public String desc;
    public String id;
    public boolean is_collection;
    public String name;
    public String pic;
    public String sort;
    public String status;
    public String update_time;
    public String video_count;
    public String author_img;
    public String author_name;
    public List<DataBean> data;

    /**
     * One video of an album; VideoListSearchActivity also builds one by converting a search result
     * through JSON before opening the player screen.
     */
    public static class DataBean {

        public String age;
        public String author_img;
        public String author_name;
        public String avatar;
        public String collection_count;
        public String comment_count;
        public String create_time;
        public String desc;
        public String gender;
        public String id;
        public boolean is_collection;
        public boolean is_guanzhu;
        public boolean is_zan;
        public String jijin_id;
        public String look_count;
        public String love_count;
        public String money;
        public String name;
        public String nickname;
        public String sort;
        public String status;
        public String thumb_url;
        public String tuijian;
        public String update_time;
        /**
         * Typed as Object, so it accepts whatever JSON value arrives for this key.
         */
        public Object user_token;
        public String video_length;
        public String video_url;
        public Object zuanji_id;
    }
}
