/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): a point as the trace service records it. */
package com.baidu.trace.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
