/*
 * One category entry of String fields: name, code, icon, default image, order number, status and
 * timestamps.
 */
package com.dy.brush.bean;

public class VideoHeadCategory {

    public String create_time;
    public String id;
    public String cat_icon;
    public String update_time;
    public String cat_code;
    public String order_no;
    public String cat_default_img;
    public String cat_name;
    public String status;
}
