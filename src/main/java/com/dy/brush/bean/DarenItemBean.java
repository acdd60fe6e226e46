/*
 * Holds one entry of text fields, with its count kept as a String.
 */
package com.dy.brush.bean;

public class DarenItemBean {
    public String id;
    public String condition;
    public String condition_type;
    public String condition_count;
    public String auth_type;

    /**
     * Parses condition_count as a base-10 int, so "12" gives 12; null or text like "abc" throws
     * inside, prints the stack trace and yields -1.
     */
    public int getConditionNum() {
        int num = -1;
        try {
            num = Integer.parseInt(condition_count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }
}
