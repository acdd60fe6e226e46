package com.dy.brush.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dy.brush.AppApplication;

/**
 * Opening screens from outside an activity, such as a tapped push notice.
 */
public class ServiceHelper {

    /** No screen of the app is open. */
    private static final int APP_NOT_RUNNING = 0;
    /** A screen of the app is in front. */
    private static final int APP_IN_FRONT = 1;
    /** Screens of the app are open behind other apps. */
    private static final int APP_IN_BACKGROUND = 2;

    /**
     * The state of the app with that package: 0 when no screen of it is open, 1 when one is in
     * front, 2 when its screens are behind other apps.
     */
    public static int isAppAlive(Context context, String packageName) {
        Activity current = AppApplication.get().getCurrentActivity();
        if (current == null || current.isFinishing() || !packageName.equals(current.getPackageName())) {
            return APP_NOT_RUNNING;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ? APP_IN_FRONT : APP_IN_BACKGROUND;
    }

    /**
     * Starts the screen whose class is the "callToActivity" extra, in a new task, with all the
     * extras of intent. Nothing starts without that extra.
     */
    public static void startActivityWithAppIsRuning(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Object target = extras == null ? null : extras.getSerializable("callToActivity");
        if (!(target instanceof Class)) {
            return;
        }
        Intent start = new Intent(context, (Class<?>) target);
        start.putExtras(extras);
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(start);
    }
}
