/*
 * Checks for exactly 11 digits starting with 1; matches tests the whole string, so surrounding
 * spaces fail.
 */
package com.ixbevan.common.utils;

import android.text.TextUtils;

public class StringUtils {
    /** 11 digits starting with 1 */
    public static boolean isMobileNO(String str) {
        return !TextUtils.isEmpty(str) && str.matches("1\\d{10}");
    }
}
