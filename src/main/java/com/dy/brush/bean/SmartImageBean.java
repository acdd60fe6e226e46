package com.dy.brush.bean;

/**
 * Display entry. display_time and view_type are ints; the other fields are strings.
 */
public class SmartImageBean {

    public String created_at;
    public String obj_id;
    public String v_num;
    public String img;
    public int display_time;
    public String title;
    public String link;
    public String type;
    public String obj_type;
    public String status;
    public String id;
    public String orderno;
    public int view_type;
}
