/*
 * Exercises the evaluation detail screen against the server's seeded data, and the evaluation list
 * adapter on its own. The detail test opens the screen with a bean that holds only an id. It waits
 * for the header and the first page of comments, then pulls up for the next page. It sends a
 * comment through the keyboard action and checks that an empty send is refused without a request.
 * The adapter test renders two rows parsed from JSON, one with all fields and one with most left
 * out, reusing the first row's view for the second.
 */
package com.ixbevan.parent.ui.evaluate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.evaluate.adapter.EvaluateAdapter;
import com.ixbevan.parent.ui.evaluate.entity.RemarkCommentBean;
import com.ixbevan.parent.ui.evaluate.entity.ScoreRemarkBean;
import com.zenmevan.base.AppContext;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class EvaluateDetailTest extends AppTestCase {

    /** The intent the comment-detail push message builds. */
    private static Intent remark(String id) {
        // Only remarkId is set, and Gson leaves every other ScoreRemarkBean field at its default.
        // The header values asserted later must therefore come from the server.
        JsonObject remark = new JsonObject();
        remark.addProperty("remarkId", id);
        return new Intent(AppContext.getInstance(), EvaluateDetailActivity.class)
                .putExtra("data", new Gson().fromJson(remark, ScoreRemarkBean.class));
    }

    /**
     * Counts the entries in the server's remarkComments list whose remarkId is 7001. After a send,
     * this shows that exactly one more comment was stored.
     */
    private int remarkComments() {
        int n = 0;
        for (int i = 0; i < server.list("remarkComments").size(); i++) {
            n += "7001".equals(server.list("remarkComments").get(i).getAsJsonObject().get("remarkId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void evaluationShowsItsHeaderPagesCommentsAndTakesOne() throws Exception {
        signIn("13800000001", "123456");
        EvaluateDetailActivity detail = start(EvaluateDetailActivity.class, remark("7001"));
        PullToRefreshListView list = (PullToRefreshListView) detail.findViewById(R.id.listview);
        ListAdapter rows = list.getRefreshableView().getAdapter();
        // The first page holds 10 rows, and waitUntil polls until the adapter reaches that count.
        waitUntil("the first page", () -> rows.getCount() == 10);
        View root = detail.getWindow().getDecorView();
        assertEquals("陈老师(数学)", text(root, R.id.tv_name_and_major));
        assertEquals("2018-01-21 10:00:00", text(root, R.id.tv_date));
        assertEquals("进步明显，继续保持！", text(root, R.id.tv_comment_content));
        assertEquals("2017年高一上期中考试", text(root, R.id.tv_exam_name));
        assertEquals(3f, ((RatingBar) detail.findViewById(R.id.ratingbar)).getRating(), 0f);
        // Only the request for the avatar image is checked, not how it is drawn.
        waitUntil("the teacher's avatar", () -> server.requests().toString().contains("/portrait/3001.png"));

        pullUp(list);
        // The second page adds three rows, so 10 + 3 = 13 comments for this remark before the
        // send.
        waitUntil("the second page", () -> rows.getCount() == 13);
        // Index 12 is the last loaded row, and it must carry floor 1.
        assertEquals("1", ((RemarkCommentBean) rows.getItem(12)).getFloor());

        EditText edit = (EditText) detail.findViewById(R.id.et_comment_edit);
        edit.setText("谢谢老师");
        // Triggers the send the same way the keyboard's send key does.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // After a send the list reloads from page one. The count drops back to 10 and the new
        // comment is row 0.
        waitUntil("the list reloaded with it", () -> rows.getCount() == 10
                && "谢谢老师".equals(((RemarkCommentBean) rows.getItem(0)).getContent()));
        // The 13 comments seen before plus the one just sent gives 14.
        assertEquals(14, remarkComments());
        assertEquals("", edit.getText().toString());

        int before = server.requests().size();
        // Resetting toasts first makes both waitForToast and the count of 1 refer only to this
        // second, empty send.
        ShadowToast.reset();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(detail.getString(R.string.no_empty_content), waitForToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // An unchanged request count shows that the empty comment never reached the server.
        assertEquals(before, server.requests().size());
    }

    @Test
    public void evaluateAdapterRendersEvaluations() {
        // Gson's default lenient reading accepts the unquoted keys and the single-quoted values.
        ScoreRemarkBean one = new Gson().fromJson("{examName:'期中考试',satisfactionDegree:'5',commentTotal:'2',viewTotal:'30',"
                + "studentNum:'45',createTime:'2018-01-21 10:00:00',examLevel:'2'}", ScoreRemarkBean.class);
        // Leaves out the rating, counts and date, so the second row shows the adapter's fallbacks.
        ScoreRemarkBean bare = new Gson().fromJson("{examName:'月考',examLevel:'3'}", ScoreRemarkBean.class);
        ArrayList<ScoreRemarkBean> models = new ArrayList<>();
        models.add(one);
        models.add(bare);
        EvaluateAdapter adapter = new EvaluateAdapter(AppContext.getInstance(), models);
        ListView parent = new ListView(AppContext.getInstance());
        assertEquals(2, adapter.getCount());

        // Passing null as convertView makes the adapter build a fresh row.
        View row = adapter.getView(0, null, parent);
        assertEquals("期中考试", text(row, R.id.tv_exam_name));
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals("回复 2", text(row, R.id.tv_reply_count));
        assertEquals("浏览 30/45", text(row, R.id.tv_view_count));
        // Only the date part of createTime is shown.
        assertEquals("2018-01-21", text(row, R.id.tv_date));
        // examLevel 2 gives the school_level label, and below, 3 gives the class_level one.
        assertEquals(AppContext.getInstance().getString(R.string.school_level), text(row, R.id.tv_exam_level));

        // The first row is passed back as convertView, so this also checks that a reused row has
        // its fields overwritten.
        row = adapter.getView(1, row, parent);
        assertEquals("月考", text(row, R.id.tv_exam_name));
        // With no satisfactionDegree the rating shows 4, and with no commentTotal the reply count
        // reads 0.
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals("回复 0", text(row, R.id.tv_reply_count));
        assertEquals(AppContext.getInstance().getString(R.string.class_level), text(row, R.id.tv_exam_level));
    }
}
