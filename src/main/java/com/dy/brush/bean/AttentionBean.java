package com.dy.brush.bean;

import java.util.List;

/**
 * Result of GetRelationDongTaiList and area_dongtai: the followed heads shown in the strip, and the
 * posts under them.
 */
public class AttentionBean {

    public List<EntireDynamicBean> dongtai;
    public List<User> user;

    /**
     * One head of the strip: a followed user (token, nickname, avatar) or a followed area (id,
     * name, picture).
     */
    public static class User {
        public String token;
        public String nickname;
        public String avatar;
        public String id;
        public String name;
        public String picture;
    }
}
