package com.dy.dylib.util.statusBar;

import android.content.Context;

/**
 * The status bar's height, for views drawn under it.
 */
public class StatusBarCompat {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
