/*
 * Holds one recommended topic as received, with a getter and setter per field and a nested holder
 * per member avatar. No method checks or converts a value.
 */
package com.dy.brush.bean;

import java.util.List;

/**
 * A recommended topic (getRecommentTopicList), with the avatars of some of its members.
 */
public class TopRecomendListBean {

    private String id;
    private String name;
    private String describes;
    /**
     * Counts and the sort key arrive as strings and stay that way; a caller that needs a number
     * must parse them and allow for null.
     */
    private String dongtai_number;
    private String partake_number;
    private String thumbnail_img;
    private String topic_bill;
    private String sort;
    /**
     * Times are kept as the raw strings received; no format is assumed here.
     */
    private String create_time;
    private String update_time;
    /**
     * A primitive boolean, so it reads false until it is set; its getter is isIs_collected.
     */
    private boolean is_collected;
    /**
     * Null until set, so a caller that iterates it must allow for null.
     */
    private List<MemberAvatars> member_avatars;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getDongtai_number() {
        return dongtai_number;
    }

    public void setDongtai_number(String dongtai_number) {
        this.dongtai_number = dongtai_number;
    }

    public String getPartake_number() {
        return partake_number;
    }

    public void setPartake_number(String partake_number) {
        this.partake_number = partake_number;
    }

    public String getThumbnail_img() {
        return thumbnail_img;
    }

    public void setThumbnail_img(String thumbnail_img) {
        this.thumbnail_img = thumbnail_img;
    }

    public String getTopic_bill() {
        return topic_bill;
    }

    public void setTopic_bill(String topic_bill) {
        this.topic_bill = topic_bill;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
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

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<MemberAvatars> getMember_avatars() {
        return member_avatars;
    }

    public void setMember_avatars(List<MemberAvatars> member_avatars) {
        this.member_avatars = member_avatars;
    }

    /**
     * Each entry wraps one avatar string, matching the shape of the member_avatars items.
     */
    public static class MemberAvatars {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
