/*
 * Adds a String user_info that hides the PeopleBean user_info field from EntireDynamicBean.
 */
package com.dy.brush.bean;

public class MyCollectBean extends EntireDynamicBean {
    //动态独有字段
    public String user_info;
}
