/*
 * Starts an activity by class, copying an optional bundle into the intent's extras. The result
 * variant takes an Activity because only an Activity can start another for a result.
 */
package com.ixbevan.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActTo {
    public static void toAct(Context context, Class<?> clz) {
        toAct(context, clz, null);
    }

    public static void toAct(Context context, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toActWithResult(Activity activity, Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
