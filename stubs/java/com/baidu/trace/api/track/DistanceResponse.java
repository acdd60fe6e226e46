/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): the distance covered, in metres. */
package com.baidu.trace.api.track;

public class DistanceResponse {
    private final double distance;

    public DistanceResponse(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
