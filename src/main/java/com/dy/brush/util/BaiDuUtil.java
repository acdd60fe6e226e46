package com.dy.brush.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One shared locator. obtainLocation asks for a position; the last one received stays readable
 * through getLastLocation, also after onDestroy has stopped the client.
 */
public class BaiDuUtil {

    private static BaiDuUtil instance;
    private LocationClient locationClient;
    private BDLocation lastLocation;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                lastLocation = location;
            }
        }
    };

    private BaiDuUtil() {
    }

    public static synchronized BaiDuUtil get() {
        if (instance == null) {
            instance = new BaiDuUtil();
        }
        return instance;
    }

    /**
     * Starts a request; the position arrives later, so a read right after may still see the
     * previous one (or null).
     */
    public void obtainLocation(Context context) {
        if (locationClient == null) {
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            locationClient = new LocationClient(context.getApplicationContext());
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(listener);
        }
        locationClient.start();
    }

    /**
     * Null until a position has been received.
     */
    public BDLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Stops and drops the client; the next obtainLocation builds a new one.
     */
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(listener);
            locationClient.stop();
            locationClient = null;
        }
    }
}
