/*
 * Stops push delivery for this device through the Getui PushManager singleton.
 */
package com.ixbevan.common.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class GetuiUtils {
    public static void turnOffPush(Context context) {
        PushManager.getInstance().turnOffPush(context);
    }
}
