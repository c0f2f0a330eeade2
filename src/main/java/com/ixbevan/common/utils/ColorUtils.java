/*
 * Resolves a color resource id to its ARGB int through ContextCompat, which works across API
 * levels.
 */
package com.ixbevan.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtils {
    public static int getColorFromValueXml(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
