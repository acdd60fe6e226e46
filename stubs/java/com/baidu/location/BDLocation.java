/* Stand-in for the Baidu location SDK (com.baidu.location; not served by any registry): one position as a
   LocationClient reports it. */
package com.baidu.location;

/**
 * Plain position fields filled through setters; the city starts as an empty string and the numbers
 * at zero until set.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private int satelliteNumber;
    private String city = "";

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public void setSatelliteNumber(int satelliteNumber) {
        this.satelliteNumber = satelliteNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "BDLocation{" + latitude + "," + longitude + " radius=" + radius + " " + city + "}";
    }
}
