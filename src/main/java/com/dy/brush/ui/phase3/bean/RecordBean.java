/*
 * A plain holder of one trip's values, all as strings, written through the setters and read back
 * through the getters. Nothing here parses, checks or converts a value, so units and formats (the
 * 公里 of distance, for example) are whatever the code that fills the bean supplies. An unset field
 * reads as null.
 */
package com.dy.brush.ui.phase3.bean;

/**
 * One trip of a BLE device, built from the local record table for the upload list; every value is
 * display text.
 */
public class RecordBean {
    private String distance;    //公里
    private String speed;
    private String date;
    private String time;        //时长
    private String rl;          //热量
    private String mac;
    private String groupId;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRl() {
        return rl;
    }

    public void setRl(String rl) {
        this.rl = rl;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
