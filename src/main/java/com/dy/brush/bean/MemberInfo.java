/*
 * Profile record with identity, tokens, level and score, sign-in, fan and vip fields, and a
 * NotLookCount of counters. The is_guanzhu state is private and is reached through is_guanzhu()
 * and setIs_guanzhu(int). toString prints the class name followed by fastjson output.
 */
package com.dy.brush.bean;

import com.alibaba.fastjson.JSON;

public class MemberInfo {
    public String id;

    public String user_id;

    public String user_auth_status;

    public String nickname;
    /**
     * 0：未选中，1：选中
     */
    private int is_guanzhu;
    /**
     * auth_type = 0 ,普通用户。
     * auth_type = 2, 讨论主持。
     * auth_type = 3, 综合嘉宾。
     * auth_type = 4, 掘金达人。
     * auth_type = 5, 资讯主持。
     * auth_type = 6, 合伙人。
     * auth_type = 7, 股票圈主持。
     */
    public String auth_type;

    public String avatar;

    public String cover_image;//头像墙 bg

    public String birthday;

    public String sign;

    public String signature;

    public String lat;

    public String lng;

    public String hobby_ids;

    public String token;

    public String access_token;

    public String password;

    public String isonline;

    public String status;

    public String view_type;
    //'0男1女2保密',
    public int gender;

    public String mobile;

    public String is_v_user;

    public String createtime;

    public String update_time;

    public String device;

    public String sourcename;

    public String citys;

    public String market_channel;
    //yunxin 聊天
    public String is_sign_yx;
    //环信
    public String is_sign_hx;
    //是否实名认证
    public String is_auth;
    //用户的等级(在app中展示)
    public int levels;
    //下一等级分数
    public int nextlevel_score;
    //用户获取的总分数
    public int total_scores;

    public String last_login_time;
    //首次签到日期
    public String first_sign_day;

    //达人榜的屏蔽时间（为始终为第二天的23:59:59）
    public String block_prev;
    //是否签到过
    public boolean signState;
    //。签到天数
    public int sginDays;
    public int favorites_count;//收藏数
    public int dongtais_count;//帖子数量

    public int fans_count;//粉丝数量

    public String user_vip_level;//vip状态

    public String user_vip_status;//vip 是否启用

    public String user_vip_exp;//vip 到期

    public String user_vip_rest_days;//vip 剩余天数

    public String user_vip_has_coupon; // 升级卡

    public int fans_new_add_count; //new follower
    /**
     * Holds the nested counters and is null until assigned, so callers must check it before
     * reading.
     */
    public NotLookCount not_look_count;
    /**
     * Any nonzero value counts as true, so both 1 and 2 give true; only 0 gives false.
     */
    public boolean is_guanzhu() {
        return is_guanzhu!=0;
    }

    /**
     * Takes the raw int, so the boolean from is_guanzhu() cannot be passed back directly.
     */
    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + JSON.toJSONString(this);
    }

    /**
     * Declared after the methods; as a boolean it defaults to false.
     */
    public boolean is_lahei;
}
