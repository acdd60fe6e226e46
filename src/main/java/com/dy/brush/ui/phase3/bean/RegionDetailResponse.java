/*
 * Holds one getAreaDetail answer, parsed into its fields: a page of posts in data plus the area's
 * header values. The accessors return the stored values as they are, so an absent list stays null.
 * is_follow stays 0 when the answer does not set it.
 */
package com.dy.brush.ui.phase3.bean;

import java.util.List;

/**
 * getAreaDetail's answer: one page of the area's posts and the area's header.
 */
public class RegionDetailResponse {
    private List<RegionDetailBean> data;
    private String picture;                 //背景图 key
    private String announcement;            //公告
    private int is_follow;                  //1 已关注

    public List<RegionDetailBean> getData() {
        return data;
    }

    public void setData(List<RegionDetailBean> data) {
        this.data = data;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
