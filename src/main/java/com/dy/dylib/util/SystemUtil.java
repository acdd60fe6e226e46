/*
 * Static helpers over Android system services and resources: showing and hiding the soft keyboard
 * through InputMethodManager, guessing from the window's visible frame whether it is up,
 * converting dp to pixels, and reading the app's own version from PackageManager.
 * closeSoftInputWindow hands off to hideSoftKeyboard, and both version getters share one lookup
 * that yields null when it fails.
 */
package com.dy.dylib.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard, screen and version helpers.
 */
public class SystemUtil {

    public static void closeSoftInputWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for the hide request.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(activity, view);
    }

    public static void showSoftInputWindow(Activity activity, View view) {
        // Focus is requested first because the input method acts on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when the visible part of the window is shorter than the screen by more than the
     * navigation bar, i.e. the keyboard covers it.
     */
    public static boolean isSoftShowing(Activity activity) {
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The threshold is two thirds of the decor height: with a 1920 px decor, the keyboard
        // counts as showing when the visible frame ends above 1280.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getScreenDisplay(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
