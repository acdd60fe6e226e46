/*
 * One entry with an int id, a type code, a name, a state and two timestamps.
 */
package com.dy.brush.bean;

public class JuBaoBean {

    public int id;
    public String type_code;
    public String name;
    public String update_time;
    public String create_time;
    public String state;
}
