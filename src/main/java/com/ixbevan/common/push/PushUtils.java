/*
 * Routes a tapped push notification to the screen it refers to. The entry method takes the
 * NotificationBean out of the launching activity's extras and switches on its message type. It
 * then hands the bean to one of three private helpers. Each helper builds an explicit intent from
 * the bean's contentId and contentName and starts it from the given activity. Message types other
 * than 1, 2 and 6 open nothing.
 */
package com.ixbevan.common.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.sxw.android.base.net.ApiConstants;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbevan.parent.ui.evaluate.EvaluateDetailActivity;
import com.ixbevan.parent.ui.evaluate.entity.ScoreRemarkBean;
import com.ixbevan.parent.ui.home.BannerActivity;
import com.ixbevan.parent.ui.superstu.SuperStuMainActivity;

public class PushUtils {

    /**
     * Reads the parcelable stored under "notification" from the launching intent, and returns at
     * once when that intent carries no extras. A super-student message (2) opens the exam's board,
     * a teacher's comment (6) the evaluation, a score message (1) the exam's score page.
     */
    public static void whenReceivedPushNotification(Activity context) {
        Intent intent = context.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        NotificationBean notification = bundle.getParcelable("notification");
        if (notification == null) {
            return;
        }
        // Every branch compares the same getMessageType value, so at most one helper runs per
        // call.
        if (notification.getMessageType() == 2) {
            enterSuperStu(context, notification);
        } else if (notification.getMessageType() == 6) {
            enterExamEvaluateDetail(context, notification);
        } else if (notification.getMessageType() == 1) {
            enterExamDetail(context, notification);
        }
    }

    private static void enterSuperStu(Activity context, NotificationBean notificationInfo) {
        Intent intent = new Intent(context, SuperStuMainActivity.class);
        // SuperStuMainActivity receives the exam as two plain extras, "examId" and "examName",
        // taken unchanged from the bean.
        intent.putExtra("examId", notificationInfo.getContentId());
        intent.putExtra("examName", notificationInfo.getContentName());
        context.startActivity(intent);
    }

    private static void enterExamEvaluateDetail(Activity context, NotificationBean notificationInfo) {
        // EvaluateDetailActivity expects a ScoreRemarkBean under "data". A one-property JSON
        // object mapped by Gson gives a bean whose only value from the message is remarkId; no
        // other field is set from the JSON.
        JsonObject remark = new JsonObject();
        remark.addProperty("remarkId", notificationInfo.getContentId());
        Intent intent = new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("data", new Gson().fromJson(remark, ScoreRemarkBean.class));
        context.startActivity(intent);
    }

    private static void enterExamDetail(Activity context, NotificationBean notificationInfo) {
        Intent intent = new Intent(context, BannerActivity.class);
        // The id is appended directly to the constant. For example, contentId "42" and contentName
        // "Math" give GRADEINFO_STUDENT_PARENT_URL followed by "42&examName=Math".
        intent.putExtra("banner_url", ApiConstants.GRADEINFO_STUDENT_PARENT_URL + notificationInfo.getContentId()
                + "&examName=" + notificationInfo.getContentName());
        context.startActivity(intent);
    }
}
