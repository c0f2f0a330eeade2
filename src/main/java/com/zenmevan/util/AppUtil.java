/*
 * Reads the app's own version name from PackageManager and falls back to an empty string if the
 * lookup throws NameNotFoundException.
 */
package com.zenmevan.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtil {

    /**
     * 应用版本名
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
