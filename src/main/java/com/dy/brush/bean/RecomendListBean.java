/*
 * Plain data holder: each field has a matching getter and setter, and none of them checks or
 * converts its value.
 */
package com.dy.brush.bean;

/**
 * A recommended user (getHotUserList). gender is a numeric string, 0 for female.
 */
public class RecomendListBean {

    private String token;
    private String nickname;
    private String avatar;
    /**
     * Both statuses are kept as the strings received; this class gives them no meaning.
     */
    private String auth_type;
    private String user_auth_status;
    private String sign;
    private String gender;
    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int levels;
    /**
     * A primitive boolean, so it reads false until it is set; its getter is getIs_guanzhu, not an
     * is-prefixed name.
     */
    private boolean is_guanzhu;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getUser_auth_status() {
        return user_auth_status;
    }

    public void setUser_auth_status(String user_auth_status) {
        this.user_auth_status = user_auth_status;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getLevels() {
        return levels;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    public boolean getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(boolean is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }
}
