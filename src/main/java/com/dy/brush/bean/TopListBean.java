/*
 * Adds getter and setter pairs over fields inherited from EntireDynamicBean through MyCollectBean,
 * so accessor-based tools see them as bean properties. It declares no fields of its own.
 */
package com.dy.brush.bean;

import java.io.Serializable;

/**
 * Serializable is already inherited through EditWzBean, so declaring it again has no further
 * effect.
 */
public class TopListBean extends MyCollectBean implements Serializable{

    /**
     * create_time resolves to the field in EntireDynamicBean, which hides the create_time in
     * EditWzBean, so these accessors never touch the base-class copy.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    /**
     * Returns the inherited String, which starts as "0" rather than empty.
     */
    public String getDongtai_number() {
        return dongtai_number;
    }

    public void setDongtai_number(String dongtai_number) {
        this.dongtai_number = dongtai_number;
    }

    /**
     * Setters write the inherited public fields directly and run no checks, so assigning a field
     * without the setter has the same effect.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_zan() {
        return is_zan;
    }

    public void setIs_zan(boolean is_zan) {
        this.is_zan = is_zan;
    }

    /**
     * love_count is an int here and starts at 0, unlike the String love_count in
     * TopDetailListBean.
     */
    public int getLove_count() {
        return love_count;
    }

    public void setLove_count(int love_count) {
        this.love_count = love_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartake_number() {
        return partake_number;
    }

    public void setPartake_number(String partake_number) {
        this.partake_number = partake_number;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTopic_bill() {
        return topic_bill;
    }

    public void setTopic_bill(String topic_bill) {
        this.topic_bill = topic_bill;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getThumbnail_img() {
        return thumbnail_img;
    }

    public void setThumbnail_img(String thumbnail_img) {
        this.thumbnail_img = thumbnail_img;
    }

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public int getType_code() {
        return type_code;
    }

    public void setType_code(int type_code) {
        this.type_code = type_code;
    }
}
