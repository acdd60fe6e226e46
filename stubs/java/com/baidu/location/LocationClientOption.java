/* Stand-in for the Baidu location SDK (com.baidu.location; not served by any registry): the settings of a
   LocationClient. Public fields as in the SDK; only openGps changes what this stand-in reports. */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Device_Sensors
    }

    /** Whether the GPS fix may be used (else only the network one). */
    public boolean openGps;
    /** Interval of repeated requests in ms; this stand-in reports once per start(). */
    public int scanSpan;
    /** Coordinate system asked for ("bd09ll", …); positions are reported as the device gives them. */
    public String coorType = "gcj02";
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public boolean isOpenGps() {
        return openGps;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
