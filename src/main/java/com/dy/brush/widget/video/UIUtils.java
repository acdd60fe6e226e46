package com.dy.brush.widget.video;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen helpers for the video editing screens. They read the system display metrics, so they
 * work in static initialisers without a Context.
 */
public class UIUtils {

    public static int dp2Px(int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Width of the screen in pixels in the current orientation.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
