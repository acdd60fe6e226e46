/*
 * Flat account record of String fields, such as mobile, password, nickname, token and device, plus
 * an int is_auth.
 */
package com.dy.brush.bean;

public class LoginBean {

    public String mobile;
    public String password;
    public String nickname;
    public String avatar;
    public String gender;
    public String birthday;
    public String last_login_time;
    public String market_channel;
    public String isonline;
    public String token;
    public String status;
    public String view_type;
    public String id;
    public String is_v_user;
    public String createtime;
    public String device;
    public String citys;
    public String access_token;
    public String is_sign_yx;
    public String is_sign_hx;
    public String signature;
    /**
     * Declared as an int here, while MemberInfo and PeopleBean hold is_auth as a String.
     */
    public int is_auth;//是否有实名认证
}
