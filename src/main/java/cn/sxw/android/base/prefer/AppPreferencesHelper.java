/*
 * Wraps one private SharedPreferences file with typed getters and savers that each touch a single
 * key.
 */
package cn.sxw.android.base.prefer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store; the save methods take the value before the key.
 */
public class AppPreferencesHelper implements PreferencesHelper {
    private final SharedPreferences prefs;

    public AppPreferencesHelper(Context context, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public String getStr(String key) {
        // A missing key reads as an empty string, not null.
        return prefs.getString(key, "");
    }

    public void saveStr(String value, String key) {
        // apply() updates memory at once and writes to disk in the background, so no result or
        // error reaches the caller.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBool(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void saveBoolean(boolean value, String key) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // Missing keys read as 0; use the two-argument form to tell an absent key from a stored
        // zero.
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void saveInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }
}
