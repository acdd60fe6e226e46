package com.dy.brush.ui.phase3.bean;

/**
 * One track point; sent in latlngStr as {"lat":..,"lng":..} and read back from getData.
 */
public class LatlngBean {
    private double lat;
    private double lng;

    public LatlngBean() {
    }

    public LatlngBean(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
