/*
 * Receives callbacks from the igexin push SDK and turns transparent payload messages into system
 * notifications. A payload is parsed as JSON into a NotificationBean. Its messageType picks a
 * builder method that makes the intent to open on tap, and showNotification posts it on the
 * "sxt_push" channel. The builders point either at native screens (super-student board, evaluation
 * detail) or at BannerActivity with a URL built from an ApiConstants value and the bean's
 * contentId or linkPath. The other callbacks only log, except onReceiveClientId, which stores the
 * client id through AccountInfoUtil.
 */
package com.ixbevan.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.sxw.android.base.net.ApiConstants;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbevan.common.R;
import com.ixbevan.common.push.NotificationBean;
import com.ixbevan.parent.ui.evaluate.EvaluateDetailActivity;
import com.ixbevan.parent.ui.evaluate.entity.ScoreRemarkBean;
import com.ixbevan.parent.ui.home.BannerActivity;
import com.ixbevan.parent.ui.superstu.SuperStuMainActivity;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.RoleUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收推送消息
 */
public class SxtIntentService extends GTIntentService {

    /**
     * Log tag shared by every callback here; it names the SDK base class rather than this service.
     */
    private static final String TAG = "GTIntentService";

    /**
     * Only logs the process id the SDK reports.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.e(TAG, "onReceiveMessageData -> msg = " + msg.getMessageId());
        Log.e(TAG, "onReceiveMessageData -> msgPayload = " + new String(msg.getPayload()));
        // The payload bytes are decoded with the platform default charset. An empty payload skips
        // all parsing and posting.
        String result = new String(msg.getPayload());
        if (!TextUtils.isEmpty(result)) {

            // Each of the types 1 to 6 posts one notification. Every test reads the same value, so
            // a payload matches at most one branch, and any other type posts nothing.
            NotificationBean notificationBean = JSON.parseObject(result, NotificationBean.class);
            if (notificationBean.getMessageType() == 6) {
                showNotification(notificationBean, getGradeIntent(notificationBean));
            }
            if (notificationBean.getMessageType() == 2) {
                //清考推送家长
                showNotification(notificationBean, getXBParentIntent(notificationBean));

            }
            // Type 3 still posts a notification, but getXBStudentIntent returns null, so the
            // notification has no tap action.
            if (notificationBean.getMessageType() == 3) {
                //清考推送学生
                showNotification(notificationBean, getXBStudentIntent(notificationBean));
            }
            if (notificationBean.getMessageType() == 1) {
                //成绩详情 通报榜
                showNotification(notificationBean, getPublishScoreIntent(notificationBean));
            }
            if (notificationBean.getMessageType() == 4) {
                //智能报告
                showNotification(notificationBean, getAnalysisIntent(notificationBean));
            } else if (notificationBean.getMessageType() == 5) {
                // 自定义
                showNotification(notificationBean, getDefineIntent(notificationBean));

            }


        }

    }

    /**
     * The URL depends on linkType. Type 1 uses linkPath as the whole URL, type 2 appends linkPath
     * to TOPIC_DETAIL_RUL, and any other value leaves banner_url as the empty string.
     */
    public Intent getDefineIntent(NotificationBean notificationBean) {
        //自定义
        String url = "";
        if (notificationBean.getLinkType() == 1) {

            url = notificationBean.getLinkPath();
        } else if (notificationBean.getLinkType() == 2) {

            url = ApiConstants.TOPIC_DETAIL_RUL + notificationBean.getLinkPath();
        }

        Intent intentContent = new Intent(SxtIntentService.this, BannerActivity.class);
        intentContent.putExtra("banner_url", url);
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets the activity start outside any existing task, as happens when a
        // notification posted from a service is tapped. The same category and flags are set on
        // every intent built here.
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;
    }

    /**
     * Appends contentId directly to ANALYSIS_URL; contentId "42" gives ANALYSIS_URL followed by
     * "42".
     */
    public Intent getAnalysisIntent(NotificationBean notificationBean) {
        //智能报告
        Intent intentContent = new Intent(SxtIntentService.this, BannerActivity.class);
        intentContent.putExtra("banner_url", ApiConstants.ANALYSIS_URL + notificationBean.getContentId());
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;
    }

    /**
     * The super-student board of the exam the message names.
     */
    public Intent getXBParentIntent(NotificationBean notificationBean) {
        Intent intentContent = new Intent(SxtIntentService.this, SuperStuMainActivity.class);
        intentContent.putExtra("examId", notificationBean.getContentId());
        intentContent.putExtra("examName", notificationBean.getContentName());
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;
    }

    /**
     * Messages to students have no screen in the parent app.
     */
    public Intent getXBStudentIntent(NotificationBean notificationBean) {
        return null;
    }

    /**
     * Picks the URL by RoleUtils.getRoleType(). Role 1 and ROLE_PARENT both give the
     * student/parent score URL with contentId and an examName parameter. Role 2 gives
     * GRADE_TEACHERINFO_URL plus contentId, and any other role leaves banner_url empty.
     */
    public Intent getPublishScoreIntent(NotificationBean notificationBean) {

        //跳转到成绩详情
        String url = "";
        if (RoleUtils.getRoleType() == 1) {

            url = ApiConstants.GRADEINFO_STUDENT_PARENT_URL + notificationBean.getContentId() + "&examName=" + notificationBean.getContentName();
        } else if (RoleUtils.getRoleType() == 2) {

            url = ApiConstants.GRADE_TEACHERINFO_URL + notificationBean.getContentId();
        } else if (RoleUtils.getRoleType() == RoleUtils.ROLE_PARENT) {
            url = ApiConstants.GRADEINFO_STUDENT_PARENT_URL + notificationBean.getContentId() + "&examName=" + notificationBean.getContentName();

        }
        Intent intentContent = new Intent(SxtIntentService.this, BannerActivity.class);
        intentContent.putExtra("banner_url", url);

        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;
    }

    /**
     * Opens the teacher's evaluation (EvaluateDetailActivity) of the remark contentId names, instead
     * of a web page.
     */
    public Intent getGradeIntent(NotificationBean notificationBean) {
        //跳转到评论的详情页的intent
        Intent intentContent = new Intent(SxtIntentService.this, EvaluateDetailActivity.class);
        // A one-property JSON object mapped by Gson yields a ScoreRemarkBean whose only value from
        // the message is remarkId.
        JsonObject remark = new JsonObject();
        remark.addProperty("remarkId", notificationBean.getContentId());
        intentContent.putExtra("data", new Gson().fromJson(remark, ScoreRemarkBean.class));
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;

    }

    /**
     * Channel id for every notification posted on Android O and later.
     */
    private static final String CHANNEL_ID = "sxt_push";

    /**
     * Posts the message as a notification; a tap starts intentContent (none for a message without a
     * screen). Each message gets its own id.
     */
    public void showNotification(NotificationBean notificationBean, Intent intentContent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing, so this runs on every
            // message without creating duplicates. On O and later the builder must name a channel
            // for the notification to be shown.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // The int cast keeps the low 32 bits of the millisecond clock. The value serves both as
        // the notification id and as the PendingIntent request code. Notifications posted at
        // different milliseconds therefore keep separate tap intents, instead of
        // FLAG_UPDATE_CURRENT overwriting an earlier one's extras.
        int id = (int) System.currentTimeMillis();
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notificationBean.getTitle())
                .setContentText(notificationBean.getContent())
                .setAutoCancel(true);
        // With a null intent no content intent is set, so tapping opens nothing.
        if (intentContent != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, id, intentContent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }

    /**
     * Stores the client id the SDK assigns through AccountInfoUtil.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        AccountInfoUtil.saveClientId(context, clientid);
    }

    /**
     * Online-state changes are ignored.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e(TAG, "onReceiveCommandResult -> " + "cmdMessage = " + cmdMessage.toString());

    }

    /**
     * Notifications the SDK displays itself are only logged here and in the click callback below;
     * neither opens a screen.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

        Log.e(TAG, "onNotificationMessageArrived -> "
                + "gtNotificationMessage = " + gtNotificationMessage.toString());

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e(TAG, "onNotificationMessageClicked -> "
                + "gtNotificationMessage = " + gtNotificationMessage.toString());
    }
}
