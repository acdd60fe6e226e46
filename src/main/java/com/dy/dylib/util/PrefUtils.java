/*
 * Stores and reads values in one private SharedPreferences file named "assist". The file is opened
 * on the first call and cached in a static field that every later call shares. save picks the put
 * method from the runtime type of the value, writes Lists as fastjson JSON text, and commits
 * synchronously. Each getter returns 0, false, true, "" or an empty set when the key is absent,
 * and getObject parses stored JSON text back into a typed object.
 */
package com.dy.dylib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据持久化存储工具类
 */
public class PrefUtils {
    private static String NAME = "assist";
    /**
     * Only the Context of the first call opens this file; later calls reuse it and ignore their
     * own Context.
     */
    private static SharedPreferences sp;


    /**
     * 保存数据
     */
    public static void save(Context context, String key, Object object) {
        initial(context);
        // Any other type, including null and Double, matches no branch and is silently not stored.
        if (object instanceof String) {
            sp.edit().putString(key, (String) object).commit();
        } else if (object instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) object).commit();
        } else if (object instanceof Integer) {
            sp.edit().putInt(key, (Integer) object).commit();
        } else if (object instanceof Float) {
            sp.edit().putFloat(key, (Float) object).commit();
        } else if (object instanceof Long) {
            sp.edit().putLong(key, (Long) object).commit();
        } else if (object instanceof Set) {
            // The Set must hold only Strings; the cast is unchecked.
            sp.edit().putStringSet(key, (Set<String>) object).commit();
        } else if (object instanceof List) {
            // A List becomes a JSON string, so read it back with getString or getObject, not
            // getStringSet.
            sp.edit().putString(key, JSON.toJSONString(object)).commit();
        }
    }

    private static void initial(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    public static int getInteger(Context context, String key) {
        initial(context);
        return sp.getInt(key, 0);
    }

    public static Float getFloat(Context context, String key) {
        initial(context);
        return sp.getFloat(key, 0);
    }

    public static Long getLong(Context context, String key) {
        initial(context);
        return sp.getLong(key, 0);
    }

    public static Boolean getBoolean(Context context, String key) {
        initial(context);
        return sp.getBoolean(key, false);
    }

    public static Boolean getBooleanTrue(Context context, String key) {
        initial(context);
        return sp.getBoolean(key, true);
    }

    public static String getString(Context context, String key) {
        initial(context);
        if (sp == null) {
            return "";
        }
        return sp.getString(key, "");
    }

    public static Set<String> getStringSet(Context context, String key) {
        initial(context);
        // A missing key gives null, which is replaced with a new empty HashSet so callers never
        // receive null.
        Set<String> set = sp.getStringSet(key, null);
        if (set == null) {
            set = new HashSet<>();
        }
        return set;
    }

    /**
     * A missing key or unparsable text does not throw; the exception is printed and the result is
     * null.
     */
    public static <T> T getObject(Context context, String key, Class<? extends T> clazz) {
        T t = null;
        try {
            String jsonString = getString(context, key);
            t = JSONObject.parseObject(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

}
