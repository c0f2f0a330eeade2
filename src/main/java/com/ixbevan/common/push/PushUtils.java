package com.ixbevan.common.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PushUtils {

    /**
     * Reads the parcelable stored under "notification" from the launching intent, and returns at
     * once when that intent carries no extras.
     */
    public static void whenReceivedPushNotification(Activity context) {
        Intent intent = context.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        NotificationBean notification = bundle.getParcelable("notification");
    }

    private static void enterSuperStu(Activity context) {

    }

    private static void enterExamEvaluateDetail(Activity context) {

    }

    private static void enterExamDetail(Activity context, NotificationBean notificationInfo) {
    }
}
