/*
 * Wipes every key in the private "sxt_token" preferences file and leaves "sxt_pref" untouched.
 */
package cn.sxw.android.base.utils;

import android.content.Context;

/**
 * Token storage of the base library.
 */
public class TokenPreUtil {
    private static final String PREF = "sxt_token";

    public static void clearTokenInfo(Context context) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
