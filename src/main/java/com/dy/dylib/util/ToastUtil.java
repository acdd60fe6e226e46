/*
 * Shows the given text in a short-duration Toast on the given Context.
 */
package com.dy.dylib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast显示工具类
 */
public class ToastUtil {

    public static void show(Context context, String toastText) {
        Toast.makeText(context,toastText,Toast.LENGTH_SHORT).show();
    }
}
