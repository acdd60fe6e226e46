/*
 * One list entry with an int id and state, a type code, titles and descriptions, and score and
 * daily-limit values kept as Strings.
 */
package com.dy.brush.bean;

public class GradeListBean {

    public int id;
    public String type_code;
    public String title;
    public String simple_desc;
    public String desc;
    public String give_score;
    public String score_daylimit;
    public int state;
    public String alert_title;
}
