// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK, not served by a registry):
// it keeps the page sessions the screens report, in memory, and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static Context resumed;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    /** The screen whose session is open, or null. */
    public static Context getResumed() {
        return resumed;
    }
}
