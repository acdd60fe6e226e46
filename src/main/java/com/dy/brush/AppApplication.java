package com.dy.brush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dy.brush.cache.UserHelper;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;

import java.io.File;
import java.lang.ref.WeakReference;

import org.xutils.x;

/**
 * The app's process: one static instance, the activity in front (tracked from the lifecycle
 * callbacks, so it is already set while an activity runs its onCreate) and a few hand-over slots.
 */
public class AppApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static AppApplication instance;
    private static WeakReference<byte[]> shareDataByte;
    private static String shareUrl;

    /**
     * The signed-in user's id, set when the profile is loaded; the BLE protocol sends it.
     */
    public String userId;
    private WeakReference<Activity> currentActivity;

    public static AppApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        EaseUI.getInstance().init(this, new EMOptions());
        new UserHelper().setEaseUIProviders();
        registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * The activity in front when there is one, else the application.
     */
    public Context getCurrentContext() {
        Activity activity = getCurrentActivity();
        return activity == null ? this : activity;
    }

    public static void setShareDataByte(WeakReference<byte[]> data) {
        shareDataByte = data;
    }

    public static WeakReference<byte[]> getShareDataByte() {
        return shareDataByte;
    }

    public static void setShareUrl(String url) {
        shareUrl = url;
    }

    public static String getShareUrl() {
        return shareUrl;
    }

    /**
     * The folder the played videos are cached in.
     */
    public static File getVideoCacheFile() {
        File dir = new File(instance.getCacheDir(), "video");
        dir.mkdirs();
        return dir;
    }

    /**
     * The folder of the cached videos' covers, ending in "/".
     */
    public static String getVideoCoverCachePath() {
        File dir = new File(instance.getCacheDir(), "video_cover");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }
}
