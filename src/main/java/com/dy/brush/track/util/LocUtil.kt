/*
 * One shared location client and its option object, created when LocUtil is first accessed, with
 * GPS enabled and a five-minute scan span.
 */
package com.dy.brush.track.util

import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.dy.brush.AppApplication

object LocUtil {
    var option: LocationClientOption
    var locationClient: LocationClient

    init {
        option = LocationClientOption()
        option.openGps = true
        // Location request interval in ms (5 minutes)
        option.setScanSpan(5 * 60 * 1000)
       locationClient = LocationClient(AppApplication.get())
    }
}
