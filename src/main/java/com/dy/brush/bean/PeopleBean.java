/*
 * Person record of public fields, mostly Strings, with int gender, age and levels and a list of
 * icon strings. It extends SortModel and is Serializable.
 */
package com.dy.brush.bean;

import java.io.Serializable;
import java.util.List;

public class PeopleBean extends SortModel implements Serializable {

    public String id;
    /**
     * 用户id
     */
    public String user_id;

    public String token;
    /**
     * 用户id unique
     */
    public String unique_id;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 达人类型
     */
    public String auth_type;
    /**
     * 达人审核状态
     */
    public String user_auth_status;
    /**
     * 备注名称
     */
    public String alias_name;
    /**
     * 用户头像
     */
    public String avatar;
    public String mobile;
    /**
     * 用户密码
     */
    public String password;
    /**
     * 签名
     */
    public String sign;
    /**
     * 生日
     */
    public String birthday;
    public String tuijian;
    /**
     * 坐标
     */
    public String lat;
    /**
     * 坐标
     */
    public String lng;
    /**
     * 爱好id
     */
    public String hobby_ids;
    /**
     * 用户usertoken
     */
    public String user_token;
    /**
     * 在线状态 0 离线 1 在线
     */
    public String isonline;
    /**
     * 状态
     */
    public String status;
    /**
     * gender and age are ints that default to 0 when absent, while the String fields default to
     * null.
     */
    public int gender;
    public int age;
    /**
     * 浏览过滤的时间
     */
    public String view_type;
    /**
     * 获奖次数new
     */
    public String times;
    public String market_channel;

    public String is_sign_yx;
    /**
     * is_auth is a String here but an int in LoginBean.
     */
    public String is_auth;

    public String is_sign_hx;
    /**
     * 玩过的游戏new
     */
    public String playgames;
    /**
     * 0：未选中，1：选中
     */
    public String is_guanzhu;
    /**
     * 是否能给发消息
     */
    public String is_message;
    /**
     * 获取距离new
     */
    public String distance;
    /**
     * 注册时间	new
     */
    public String signup_time;
    /**
     * 注册时间
     */
    public String createtime;
    public String last_login_time;
    /**
     * 便于对比最近才插入的数据
     */
    public String update_time;
    /**
     * 设备类型
     */
    public String device;
    /**
     * 所在城市
     */
    public String citys;
    public String block_prev;
    public String is_v_user;
    public String replyer_nickname;
    public String replyer_avatar;
    public String is_user_upload;
    /**
     * Null until assigned, because no empty list is created.
     */
    public List<String> god_icons;
    /**
     * Set to 0 explicitly, which is the same value an int field would have anyway.
     */
    public int levels = 0;
}
