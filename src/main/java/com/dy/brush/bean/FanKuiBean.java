/*
 * Flat record of one submitted item. It holds only public String fields: the submitting user's id,
 * nickname, avatar and phone, a reason, status, result, platform and timestamps.
 */
package com.dy.brush.bean;

public class FanKuiBean {

    public String create_time;
    public String avatar;
    public String reason_name;
    public String user_id;
    public String breif_desc;
    public String id;
    public String phone;
    public String nickname;
    public String excete_time;
    public String result;
    public String status;
    public String platform;
    public String remark;
    public String type_code;
}
