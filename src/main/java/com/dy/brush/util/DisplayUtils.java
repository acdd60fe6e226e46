package com.dy.brush.util;

import android.content.res.Resources;

/**
 * Unit conversions on the device's display.
 */
public class DisplayUtils {

    /**
     * dp to pixels, rounded: 10 dp at density 3 gives 30.
     */
    public static int $dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp to pixels, following the user's font scale.
     */
    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
