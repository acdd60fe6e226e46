/* Stand-in for the Baidu trace SDK (com.baidu.trace, "鹰眼"; not served by any registry): a small working
   replacement in the process. While gathering, it records the positions the location stand-in
   (com.baidu.location.LocationClient) reports, once per gather interval, under the traced entity; the
   queries read these records back. Nothing is sent anywhere and the records last as long as the process.
   As with the SDK's service, there is one trace and one gathering per process, whichever client started
   them. */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks come on the main thread, after the call returns, with errorNo 0. A listener passed as null
 * means the one set with setOnTraceListener.
 */
public class LBSTraceClient {
    private static final double EARTH_RADIUS = 6371008.8;

    /** Recorded points per entity name, in time order, shared by every client. */
    private static final Map<String, List<TrackPoint>> POINTS = new HashMap<>();
    /** The started trace and the client gathering for it (main thread only). */
    private static Trace activeTrace;
    private static LBSTraceClient gatherer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocationClient locationClient;
    private OnTraceListener traceListener;
    private int gatherInterval = 5;

    private final Runnable gatherTick = new Runnable() {
        @Override
        public void run() {
            // each start() has the location client report one position
            locationClient.start();
            mainHandler.postDelayed(this, gatherInterval * 1000L);
        }
    };

    private final BDAbstractLocationListener recorder = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Trace trace = activeTrace;
            if (gatherer != LBSTraceClient.this || trace == null || location == null) {
                return;
            }
            TrackPoint point = new TrackPoint(new LatLng(location.getLatitude(), location.getLongitude()),
                    System.currentTimeMillis() / 1000);
            synchronized (POINTS) {
                List<TrackPoint> points = POINTS.get(key(trace.getEntityName()));
                if (points == null) {
                    points = new ArrayList<>();
                    POINTS.put(key(trace.getEntityName()), points);
                }
                points.add(point);
            }
        }
    };

    public LBSTraceClient(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(recorder);
    }

    public void setOnTraceListener(OnTraceListener listener) {
        traceListener = listener;
    }

    /** Intervals in seconds. Positions are recorded as they come, so the pack interval changes nothing. */
    public boolean setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = Math.max(1, gatherInterval);
        return true;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        activeTrace = trace;
        OnTraceListener l = listener != null ? listener : traceListener;
        post(l, () -> {
            l.onBindServiceCallback(0, "success");
            l.onStartTraceCallback(0, "success");
        });
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        stopGathering();
        activeTrace = null;
        OnTraceListener l = listener != null ? listener : traceListener;
        post(l, () -> l.onStopTraceCallback(0, "success"));
    }

    public void startGather(OnTraceListener listener) {
        stopGathering();
        gatherer = this;
        mainHandler.post(gatherTick);
        OnTraceListener l = listener != null ? listener : traceListener;
        post(l, () -> l.onStartGatherCallback(0, "success"));
    }

    public void stopGather(OnTraceListener listener) {
        stopGathering();
        OnTraceListener l = listener != null ? listener : traceListener;
        post(l, () -> l.onStopGatherCallback(0, "success"));
    }

    /** The entity's points between the start and end time, in time order, one page of them. */
    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        List<TrackPoint> points = pointsBetween(request.getEntityName(), request.getStartTime(), request.getEndTime());
        int from = Math.min(points.size(), Math.max(0, request.getPageIndex() - 1) * request.getPageSize());
        int to = Math.min(points.size(), from + request.getPageSize());
        HistoryTrackResponse response = new HistoryTrackResponse(0, points.size(),
                new ArrayList<>(points.subList(from, to)));
        mainHandler.post(() -> listener.onHistoryTrackCallback(response));
    }

    /** The sum of the great-circle distances between the entity's points in the time range, in metres. */
    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        List<TrackPoint> points = pointsBetween(request.getEntityName(), request.getStartTime(), request.getEndTime());
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += greatCircle(points.get(i - 1).getLocation(), points.get(i).getLocation());
        }
        DistanceResponse response = new DistanceResponse(distance);
        mainHandler.post(() -> listener.onDistanceCallback(response));
    }

    private static void stopGathering() {
        if (gatherer != null) {
            gatherer.mainHandler.removeCallbacks(gatherer.gatherTick);
            gatherer.locationClient.stop();
            gatherer = null;
        }
    }

    private void post(OnTraceListener listener, Runnable callback) {
        if (listener != null) {
            mainHandler.post(callback);
        }
    }

    private static List<TrackPoint> pointsBetween(String entityName, long startTime, long endTime) {
        List<TrackPoint> result = new ArrayList<>();
        synchronized (POINTS) {
            List<TrackPoint> points = POINTS.get(key(entityName));
            if (points != null) {
                for (TrackPoint point : points) {
                    if (point.getLocTime() >= startTime && point.getLocTime() <= endTime) {
                        result.add(point);
                    }
                }
            }
        }
        return result;
    }

    private static String key(String entityName) {
        return entityName == null ? "" : entityName;
    }

    /** Haversine distance in metres. */
    private static double greatCircle(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
