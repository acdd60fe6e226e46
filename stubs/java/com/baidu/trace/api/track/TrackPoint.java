/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): one recorded point. */
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

public class TrackPoint {
    private final LatLng location;
    private final long locTime;

    public TrackPoint(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    /** Time of the point, in epoch seconds. */
    public long getLocTime() {
        return locTime;
    }
}
