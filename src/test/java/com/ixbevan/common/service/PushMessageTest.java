/*
 * Drives the app's push handling end to end: a JSON payload goes to the push SDK, the services it
 * queues are run by hand, and the posted notification is found by its numbered title and tapped to
 * capture the activity it opens. The delivered counter links the helpers. message() numbers the
 * title with delivered + 1, and deliver() raises delivered after running the services, so it can
 * wait for that many notifications and pick the one whose title matches. The other tests check the
 * client id and device token kept at startup and sent at sign-in, and the routing done from a
 * notification carried in a launch intent.
 */
package com.ixbevan.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import cn.sxw.android.base.net.ApiConstants;

import com.igexin.sdk.PushManager;
import com.ixbevan.common.push.NotificationBean;
import com.ixbevan.common.push.PushUtils;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.evaluate.EvaluateDetailActivity;
import com.ixbevan.parent.ui.evaluate.entity.ScoreRemarkBean;
import com.ixbevan.parent.ui.home.BannerActivity;
import com.ixbevan.parent.ui.login.LoginActivity;
import com.ixbevan.parent.ui.login.SplashActivity;
import com.ixbevan.parent.ui.superstu.SuperStuMainActivity;
import com.umeng.message.PushAgent;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

public class PushMessageTest extends AppTestCase {

    /**
     * Messages delivered so far in this test. JUnit builds a new instance for each test, so the
     * count starts at 0. Each deliver() adds one, and message() titles the next payload with this
     * value plus one.
     */
    private int delivered;

    /** Runs the services the push SDK started, as the system would; returns how many it started. */
    private static int runStartedServices() throws Exception {
        // Pops started-service intents from the application's shadow until none remain. Each one
        // is built by class name and run through create and onStartCommand with start ids 1, 2,
        // and so on. The queue is checked again after each run, so services started by a running
        // service are drained too.
        int ran = 0;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ran++) {
            // asSubclass throws if the started component is not a Service, which makes the test
            // fail at this point.
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, started).create().startCommand(0, ran + 1);
        }
        // Callers assert on this count: exactly 1 at app start, and 0 after sign-out, when the SDK
        // must start nothing.
        return ran;
    }

    /** Hands a transparent message to the push SDK, as its server does; returns the intent its notification's tap starts. */
    private Intent deliver(String payload) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The ids m0, m1, … keep each message distinct. The payload is encoded as UTF-8 because
        // its title holds non-ASCII characters.
        PushManager.getInstance().sendMessage("m" + delivered, payload.getBytes(StandardCharsets.UTF_8));
        // The SDK only handles the message once the service it started has run.
        runStartedServices();
        // Raised before waiting, so the target includes this message. For example, the third
        // delivery waits until there are 3 notifications.
        delivered++;
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are never cleared here, so their count equals the number of deliveries.
        waitUntil("notification " + delivered, () -> shadowOf(nm).getAllNotifications().size() == delivered);
        // Matches the title message() built with delivered + 1 before the increment, so both use
        // the same number. get() throws if no notification has that title.
        Notification n = shadowOf(nm).getAllNotifications().stream()
                .filter(x -> ("标题" + delivered).equals(shadowOf(x).getContentTitle().toString())).findFirst().get();
        // A notification without a tap action opens nothing. Returning null lets the type-3 case
        // assert exactly that.
        if (n.contentIntent == null) {
            return null;
        }
        // Sending the PendingIntent starts the activity, which is then popped from the
        // application's started-activity queue.
        n.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The text in more is spliced raw into the object, so it must begin with a comma. With
     * delivered at 1, message(4, ",\"contentId\":\"A7\"") gives a payload titled with the number
     * 2, messageType 4 and contentId A7.
     */
    private String message(int type, String more) {
        return "{\"title\":\"标题" + (delivered + 1) + "\",\"content\":\"内容\",\"messageType\":" + type + more + "}";
    }

    /**
     * Covers message types 1, 4, 5, 2, 3 and 6 in turn, then shows that a signed-out app receives
     * nothing.
     */
    @Test
    public void eachMessageTypePostsANotificationWhoseTapOpensItsScreen() throws Exception {
        // Type 1 opens the banner screen with a URL built from the grade URL, contentId and
        // contentName: here E9 and the exam name.
        Intent score = deliver(message(1, ",\"contentId\":\"E9\",\"contentName\":\"期中考试\""));
        assertEquals(BannerActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(ApiConstants.GRADEINFO_STUDENT_PARENT_URL + "E9&examName=期中考试", score.getStringExtra("banner_url"));

        // Type 4 appends contentId to the analysis URL.
        assertEquals(ApiConstants.ANALYSIS_URL + "A7", deliver(message(4, ",\"contentId\":\"A7\"")).getStringExtra("banner_url"));
        // Type 5 uses linkType to choose the URL: with linkType 1, linkPath is used as the URL
        // unchanged.
        assertEquals("http://example.org/x", deliver(message(5, ",\"linkType\":1,\"linkPath\":\"http://example.org/x\"")).getStringExtra("banner_url"));
        // With linkType 2, linkPath is appended to the topic detail URL.
        Intent link = deliver(message(5, ",\"linkType\":2,\"linkPath\":\"42\""));
        assertEquals(BannerActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(ApiConstants.TOPIC_DETAIL_RUL + "42", link.getStringExtra("banner_url"));

        // Type 2 opens the SuperStu screen and passes contentId as the examId extra.
        Intent board = deliver(message(2, ",\"contentId\":\"E9\",\"contentName\":\"期中考试\""));
        assertEquals(SuperStuMainActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("E9", board.getStringExtra("examId"));

        // to students: shown, but nothing to open in this app
        assertNull(deliver(message(3, ",\"contentId\":\"E9\"")));

        // Type 6 opens the evaluation detail screen. Starting it shows that the intent carries
        // enough to load the remark.
        Intent comment = deliver(message(6, ",\"contentId\":\"7001\""));
        assertEquals(EvaluateDetailActivity.class.getName(), comment.getComponent().getClassName());
        EvaluateDetailActivity detail = start(EvaluateDetailActivity.class, comment);
        // The expected text is the content of the first gradeComments record on the server.
        String remark = server.list("gradeComments").get(0).getAsJsonObject().get("content").getAsString();
        waitUntil("the remark shown", () -> remark.equals(text(detail.getWindow().getDecorView(), R.id.tv_comment_content)));

        // signed out, as the settings screen does it: push is off and no message reaches the app
        signIn("13800000001", "123456");
        // Clearing the login after a real sign-in mirrors the settings screen's sign-out.
        LoginHelper.clearLoginInfo();
        PushManager.getInstance().sendMessage("after", message(6, ",\"contentId\":\"7001\"").getBytes(StandardCharsets.UTF_8));
        // No service was started for this message, so it never reached the app.
        assertEquals(0, runStartedServices());
    }

    @Test
    public void clientIdAndDeviceTokenAreKeptAndTheTokenIsSentAtSignIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Exactly one service is queued at app start. Running it is what lets a client id appear,
        // which must be 32 lowercase hex characters.
        assertEquals(1, runStartedServices());
        waitUntil("the client id saved", () -> AccountInfoUtil.getClientId(app).matches("[0-9a-f]{32}"));

        // Waiting for the splash screen to start its next screen gives its startup work time to
        // store the device token.
        waitForNextStarted(start(SplashActivity.class, new Intent()));
        String token = PushAgent.getInstance(app).getRegistrationId();
        // The registration id the push agent reports must equal the token kept in preferences.
        assertEquals(token, PrefUtils.getString(AppContext.getInstance(), "umeng_device_token", ""));
        signIn("13800000001", "123456");
        // Sign-in sends the stored token, which the server keeps as the account's deviceId.
        assertEquals(token, server.accountByPhone("13800000001").get("deviceId").getAsString());
    }

    @Test
    public void aNotificationInTheLaunchIntentOpensWhatItNames() {
        // No SDK is involved here: a bean placed in the launch intent under "notification" is
        // routed by PushUtils against the launched activity.
        NotificationBean bean = new NotificationBean();
        bean.setMessageType(6);
        bean.setContentId("7001");
        LoginActivity launched = start(LoginActivity.class, new Intent().putExtra("notification", bean));
        PushUtils.whenReceivedPushNotification(launched);
        Intent next = shadowOf(launched).getNextStartedActivity();
        assertEquals(EvaluateDetailActivity.class.getName(), next.getComponent().getClassName());
        // The bean's contentId becomes the remark id of the ScoreRemarkBean passed as "data".
        assertEquals("7001", ((ScoreRemarkBean) next.getSerializableExtra("data")).getRemarkId());

        // The same bean is reused, so fields set earlier stay set. Here contentId is still 7001.
        bean.setMessageType(2);
        bean.setContentName("期中考试");
        launched = start(LoginActivity.class, new Intent().putExtra("notification", bean));
        PushUtils.whenReceivedPushNotification(launched);
        next = shadowOf(launched).getNextStartedActivity();
        assertEquals(SuperStuMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("期中考试", next.getStringExtra("examName"));

        bean.setMessageType(1);
        launched = start(LoginActivity.class, new Intent().putExtra("notification", bean));
        PushUtils.whenReceivedPushNotification(launched);
        next = shadowOf(launched).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
        // The type-1 URL combines the kept contentId 7001 and contentName, giving the grade URL +
        // "7001&examName=" + the name.
        assertEquals(ApiConstants.GRADEINFO_STUDENT_PARENT_URL + "7001&examName=期中考试", next.getStringExtra("banner_url"));

        // a launch without a notification opens nothing
        launched = start(LoginActivity.class, new Intent());
        // Without the extra, nothing is started.
        PushUtils.whenReceivedPushNotification(launched);
        assertNull(shadowOf(launched).getNextStartedActivity());
    }
}
