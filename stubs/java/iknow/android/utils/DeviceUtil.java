/* Plain stand-in for the iknow android utils library (iknow.android.utils); only the members this app calls. */
package iknow.android.utils;

import android.content.res.Resources;

public class DeviceUtil {
    /** Screen width in pixels, from the system display metrics. */
    public static int getDeviceWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }
}
