/*
 * Tests the grade-comment list and detail screens and the feedback form against the test server.
 * The list loads ten rows, then two more, and a further pull sends no third request. A row opens
 * the detail screen with its data as extras. The detail's replies also page by ten and reset to a
 * first page with the new reply on top after sending. Thanks updates the screen at once and the
 * server later, and feedback is accepted only once someone is signed in.
 */
package com.ixbevan.parent.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.response.MessageList;
import com.ixbevan.parent.entity.response.ReplyList;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GradeCommentsAndFeedbackTest extends AppTestCase {

    /**
     * Finds a grade comment in the server's stored list by its id string, or returns null when
     * none matches. The caller reads a field from the result straight away, so the id must be
     * present.
     */
    private JsonObject gradeComment(String id) {
        for (JsonElement c : server.list("gradeComments")) {
            if (id.equals(c.getAsJsonObject().get("id").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void commentsPageWithThanksAndADetailPagesRepliesTakesAReplyAndOneThanks() {
        signIn("13800000001", "123456");
        GradeCommentListActivity comments = start(GradeCommentListActivity.class, new Intent());
        PullToRefreshListView view = comments.findViewById(R.id.lv_grade_comment);
        ListView list = view.getRefreshableView();
        waitUntil("the first page", () -> list.getAdapter().getCount() == 10);
        pullUp(view);
        waitUntil("the second page", () -> list.getAdapter().getCount() == 12);
        pullUp(view);
        // Idling lets any request started by the last pull reach the server before counting.
        // Exactly two list requests mean the pull past the last page fetched nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.requests().stream().filter(r -> r.endsWith("queryMessageList.do")).count());

        // The row holding id 7001 is searched for instead of assumed at a position, so the test
        // does not depend on the server's ordering. The id must be among the loaded rows.
        int row = 0;
        while (!"7001".equals(((MessageList) list.getAdapter().getItem(row)).getId())) {
            row++;
        }
        // A row view built from the adapter is clicked directly, which relies on the row's own
        // click listener rather than the ListView's item click.
        View item = list.getAdapter().getView(row, null, list);
        assertEquals("0", text(item, R.id.tv_goodcount));
        item.performClick();
        Intent open = shadowOf(comments).getNextStartedActivity();
        assertEquals("陈老师", open.getStringExtra("teacherName"));

        GradeCommentDetailActivity detail = start(GradeCommentDetailActivity.class, open);
        View root = detail.getWindow().getDecorView();
        assertEquals("陈老师", text(root, R.id.tv_comment_teacher));
        assertEquals("进步明显，继续保持！", text(root, R.id.tv_content));
        PullToRefreshListView replies = detail.findViewById(R.id.lv_grade_comment_detail);
        ListView replyRows = replies.getRefreshableView();
        waitUntil("the first replies", () -> replyRows.getAdapter().getCount() == 10);
        pullUp(replies);
        waitUntil("all 13 replies", () -> replyRows.getAdapter().getCount() == 13);

        ((EditText) detail.findViewById(R.id.et_answer)).setText("谢谢老师的点评");
        detail.findViewById(R.id.tv_send).performClick();
        // After sending, the reply list holds ten rows with the new reply first. So it reloaded
        // from page one rather than appending to the 13 already shown.
        waitUntil("the list with the reply", () -> replyRows.getAdapter().getCount() == 10
                && "谢谢老师的点评".equals(((ReplyList) replyRows.getAdapter().getItem(0)).getContent()));
        ((EditText) detail.findViewById(R.id.et_answer)).setText("老师辛苦了");
        detail.findViewById(R.id.tv_send).performClick();
        // The shown count is the launch extra plus one per reply sent. With an extra of 5, the
        // label must read 7.
        int launched = Integer.parseInt(open.getStringExtra("replycount"));
        waitUntil("both replies counted", () -> String.valueOf(launched + 2).equals(text(root, R.id.tv_replycount)));

        detail.findViewById(R.id.linearLayout_thank).performClick();
        // The thanks label and the hidden button change at once on the screen. The server's goodBy
        // array only gains its single entry later, hence the wait.
        assertEquals("感谢(1)", text(root, R.id.tv_goodcount));
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayout_thank).getVisibility());
        waitUntil("the thanks", () -> gradeComment("7001").getAsJsonArray("goodBy").size() == 1);
    }

    @Test
    public void aChildWithoutCommentsShowsNone() {
        signIn("13800000002", "654321");
        // Pointing the account's default child at one with no comments makes the list reply empty,
        // so the screen shows its no-comments toast.
        server.accountByPhone("13800000002").addProperty("defaultChild", "2003");
        start(GradeCommentListActivity.class, new Intent());
        assertEquals("暂无点评", waitForToast());
    }

    @Test
    public void feedbackIsStoredAndThanksOnlyWhenTheServerTakesIt() {
        MyFeedbackActivity feedback = start(MyFeedbackActivity.class, new Intent());
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals(feedback.getString(R.string.plz_input_feedback), waitForToast());
        // An empty form is stopped locally: no submit request appears in the log.
        assertFalse(server.requests().toString().contains("submitAdvice.do"));

        ((EditText) feedback.findViewById(R.id.et_my_suggestion)).setText("希望增加作业提醒");
        // Resetting keeps the empty-form toast from satisfying the next wait.
        ShadowToast.reset();
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals("提交意见失败", waitForToast());
        // Not signed in yet, so the server rejects the text and the screen stays open.
        assertFalse(feedback.isFinishing());

        signIn("13800000001", "123456");
        ShadowToast.reset();
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals("谢谢您的意见", waitForToast());
        assertTrue(feedback.isFinishing());
        // The stored entry carries the typed text and the signed-in account's id.
        JsonObject stored = server.list("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加作业提醒", stored.get("content").getAsString());
        assertEquals("1001", stored.get("accountId").getAsString());
    }
}
