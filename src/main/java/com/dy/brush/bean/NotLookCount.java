/*
 * Four private int counters, each with a getter and setter pair; every counter starts at 0.
 */
package com.dy.brush.bean;

public class NotLookCount {

    private int net_look_count_friends;
    private int not_look_count_reply;
    private int not_look_count_zan;
    /**
     * Stored as its own field rather than computed, so it equals the sum of the other three only
     * if the caller sets it that way.
     */
    private int total;

    public int getNet_look_count_friends() {
        return net_look_count_friends;
    }

    public void setNet_look_count_friends(int net_look_count_friends) {
        this.net_look_count_friends = net_look_count_friends;
    }

    public int getNot_look_count_reply() {
        return not_look_count_reply;
    }

    public void setNot_look_count_reply(int not_look_count_reply) {
        this.not_look_count_reply = not_look_count_reply;
    }

    public int getNot_look_count_zan() {
        return not_look_count_zan;
    }

    public void setNot_look_count_zan(int not_look_count_zan) {
        this.not_look_count_zan = not_look_count_zan;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
