/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): one page of an entity's points. status 0 is success. */
package com.baidu.trace.api.track;

import java.util.List;

public class HistoryTrackResponse {
    private final int status;
    private final int total;
    private final List<TrackPoint> trackPoints;

    public HistoryTrackResponse(int status, int total, List<TrackPoint> trackPoints) {
        this.status = status;
        this.total = total;
        this.trackPoints = trackPoints;
    }

    public int getStatus() {
        return status;
    }

    /** Number of points in the whole time range, over all pages. */
    public int getTotal() {
        return total;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
