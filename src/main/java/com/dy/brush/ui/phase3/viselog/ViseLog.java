package com.dy.brush.ui.phase3.viselog;

import android.util.Log;

import com.dy.brush.ui.phase3.viselog.common.LogConvert;

/**
 * Logs any object, converted to text by LogConvert, under the tag "ViseLog".
 */
public class ViseLog {

    private static final String TAG = "ViseLog";

    public static void d(Object object) {
        Log.d(TAG, LogConvert.objectToString(object));
    }

    public static void i(Object object) {
        Log.i(TAG, LogConvert.objectToString(object));
    }

    public static void e(Object object) {
        Log.e(TAG, LogConvert.objectToString(object));
    }
}
