package com.dy.brush.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Drafts and other saved work, as strings in a preferences file of their own ("draft").
 */
public class PrefDraftUtil {

    private static final String NAME = "draft";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /**
     * "" when nothing is saved under key.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
