/*
 * A lazily created singleton whose four callbacks each write the received push message to the log
 * under one tag and do nothing else.
 */
package com.dy.brush.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of push tag, alias and mobile-number operations. The app sets none of
 * these, so the results are only logged.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized, so two threads calling it at the same time still end up with one shared
     * instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * Each callback logs at info level with its own name in brackets, so the four kinds of result
     * can be told apart in the log.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "[onTagOperatorResult] " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "[onCheckTagOperatorResult] " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "[onAliasOperatorResult] " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "[onMobileNumberOperatorResult] " + jPushMessage);
    }
}
