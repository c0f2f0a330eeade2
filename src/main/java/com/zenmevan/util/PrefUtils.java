/*
 * Reads and writes app settings as key/value pairs in the app's default SharedPreferences. Every
 * method looks up that same store through getPrefs, so a value written under a key by one method
 * is read back under that key by the matching getter. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.zenmevan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 偏好设置工具类：全部设置存于同一个 SharedPreferences 文件
 */
public class PrefUtils {

    /**
     * Takes the context each call and keeps no reference of its own.
     */
    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent key look the same.
     */
    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    /**
     * Only forwards to the three-argument getString.
     */
    public static String getStringOrDefault(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    /**
     * 按值的类型保存
     */
    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(context, key, (Integer) value);
        } else {
            // A null value is passed to putString, which in SharedPreferences removes the key.
            putString(context, key, value == null ? null : value.toString());
        }
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
