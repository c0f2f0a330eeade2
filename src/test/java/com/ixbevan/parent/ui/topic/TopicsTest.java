/*
 * Robolectric tests for parent topics. One hosts the topic fragment in a plain FragmentActivity to
 * check paging, the type filter popup, and opening a topic whose read count goes up; the other
 * reaches a topic's detail from "my comments" and posts a comment, a reply and an empty send. The
 * server's request log and its topics and topicComments lists are read to check counts and stored
 * parents.
 */
package com.ixbevan.parent.ui.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.fragment.TopicFragment;
import com.ixbevan.parent.ui.me.MyCommentActivity;
import com.ixbevan.parent.ui.topic.entity.ParentTopic;
import com.ixbevan.parent.ui.topic.entity.TopicComment;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class TopicsTest extends AppTestCase {

    /**
     * Cumulative count over all logged requests whose text contains the path.
     */
    private int calls(String path) {
        return (int) server.requests().stream().filter(r -> r.contains(path)).count();
    }

    /**
     * Returns null when no topic has the id, so chained calls in callers would throw.
     */
    private JsonObject topic(String id) {
        for (int i = 0; i < server.list("topics").size(); i++) {
            JsonObject t = server.list("topics").get(i).getAsJsonObject();
            if (id.equals(t.get("id").getAsString())) {
                return t;
            }
        }
        return null;
    }

    /** The list's own refresh listener, as a pull gesture reaches it. */
    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener<ListView> pulls(PullToRefreshListView list) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mRefreshListener");
        f.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener<ListView>) f.get(list);
    }

    @Test
    public void topicListPagesByCursorFiltersByTypeAndOpensATopic() throws Exception {
        // The fragment runs without sign-in; commitNow attaches it at once, so getView is already
        // non-null.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TopicFragment fragment = TopicFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        PullToRefreshListView list = (PullToRefreshListView) root.findViewById(R.id.topic_list);
        ListAdapter rows = list.getRefreshableView().getAdapter();
        // The first page has 10 rows, and the topic types are fetched once.
        waitUntil("the first page", () -> rows.getCount() == 10 && calls("getTopicTypes.do") == 1);

        root.findViewById(R.id.topic_title_type_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView types = (ListView) popup.getContentView().findViewById(R.id.dropdown_window_list);
        // 5 entries: the hot-topic entry first, then the types.
        assertEquals(5, types.getAdapter().getCount());
        assertEquals(host.getString(R.string.topic_hot_topic), types.getAdapter().getItem(0));
        assertEquals("家庭教育", types.getAdapter().getItem(1));

        View row = rows.getView(0, null, list.getRefreshableView());
        // Row 0 is topic 9125; its read count is taken before the topic is opened so the later
        // rise can be checked.
        JsonObject newest = topic("9125");
        int seen = newest.get("seeTotal").getAsInt();
        assertEquals(newest.get("title").getAsString(), text(row, R.id.topic_item_title_tv));
        assertEquals("家庭教育", text(row, R.id.topic_item_type_tv));
        assertEquals("2018-01-25 09:30:00", text(row, R.id.topic_item_time_tv));
        assertEquals(String.valueOf(seen), text(row, R.id.topic_item_read_tv));
        assertEquals("2", text(row, R.id.topic_item_comment_tv));
        ImageView cover = (ImageView) row.findViewById(R.id.topic_item_img);
        // The cover is fetched from the server and the image view gets a drawable.
        waitUntil("the cover", () -> calls("/topic/9125.png") > 0 && cover.getDrawable() != null);

        // Pages of 10, 10 and 5 give 25 rows over 3 list calls, ending with topic 9101.
        pulls(list).onPullUpToRefresh(list);
        waitUntil("the second page", () -> rows.getCount() == 20);
        pulls(list).onPullUpToRefresh(list);
        waitUntil("the last page", () -> rows.getCount() == 25);
        assertEquals("9101", ((ParentTopic) rows.getItem(24)).getId());
        assertEquals(3, calls("getTopicList.do"));

        // Position 1 is the first real type; choosing it closes the popup, sets the title and
        // reloads the list with 7 rows, all of that type.
        types.performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        assertEquals("家庭教育", text(root, R.id.topic_title_type_tv));
        waitUntil("the type's first page", () -> rows.getCount() == 7);
        for (int i = 0; i < rows.getCount(); i++) {
            assertEquals("家庭教育", ((ParentTopic) rows.getItem(i)).getTopicProgramaName());
        }

        // The intent's topic already carries seen + 1 before the detail opens; the server count
        // reaches it only once the detail is started.
        rows.getView(0, null, list.getRefreshableView()).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        ParentTopic picked = (ParentTopic) next.getSerializableExtra("parentTopic");
        assertEquals("9125", picked.getId());
        assertEquals(String.valueOf(seen + 1), picked.getSeeTotal());
        TopicDetailActivity detail = start(TopicDetailActivity.class, next);
        waitUntil("the read counted", () -> topic("9125").get("seeTotal").getAsInt() == seen + 1);
        // Row 0 of the detail list is the header showing the topic and its read count.
        View header = ((ListView) detail.findViewById(R.id.topic_detail_lv)).getAdapter().getView(0, null, null);
        assertEquals("浏览 " + (seen + 1), text(header, R.id.topic_content_read_tv));
    }

    @Test
    public void topicFromMyCommentsShowsCommentsTakesCommentsAndReplies() {
        signIn("13800000001", "123456");
        MyCommentActivity mine = start(MyCommentActivity.class, new Intent());
        ListView myRows = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView();
        waitUntil("my comments", () -> myRows.getAdapter().getCount() == 3);
        // The second row of "my comments" opens the detail of topic 9125.
        myRows.performItemClick(null, 1, 1);
        TopicDetailActivity detail = start(TopicDetailActivity.class, waitForNextStarted(mine));

        ListView lv = (ListView) detail.findViewById(R.id.topic_detail_lv);
        ListAdapter rows = lv.getAdapter();
        // 3 rows: the header and the topic's 2 comments.
        waitUntil("the comments", () -> rows.getCount() == 3);
        View header = rows.getView(0, null, lv);
        assertEquals(topic("9125").get("title").getAsString(), text(header, R.id.topic_content_title_tv));
        assertTrue(shadowOf((WebView) header.findViewById(R.id.topic_content_content_wv)).getLastLoadData().data.contains("家庭教育"));
        assertEquals("评论 2", text(header, R.id.topic_content_comment_tv));
        // Row 1 is a reply, so the quoted parent comment is visible.
        View reply = rows.getView(1, null, lv);
        assertEquals("同意楼上。", text(reply, R.id.super_comment_content_tv));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.super_comment_to_content_tv).getVisibility());

        EditText edit = (EditText) detail.findViewById(R.id.topic_detail_edit_et);
        edit.setText("说得好");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent comment adds a row, empties the box and raises the header count to 3.
        waitUntil("the comment listed", () -> rows.getCount() == 4);
        assertEquals("", edit.getText().toString());
        assertEquals("评论 3", text(rows.getView(0, null, lv), R.id.topic_content_comment_tv));

        // Tapping reply on the new comment makes the next send a reply; the stored comment gets a
        // parentId.
        rows.getView(3, null, lv).findViewById(R.id.super_comment_reply_tv).performClick();
        edit.setText("回复一楼");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("the reply listed", () -> rows.getCount() == 5);
        JsonObject last = server.list("topicComments").get(server.list("topicComments").size() - 1).getAsJsonObject();
        assertEquals("9501", last.get("parentId").getAsString());
        assertEquals("很有帮助，谢谢分享。", ((TopicComment) rows.getItem(1)).getParent().getContent());

        // With the box empty after the reply, sending only shows a toast and adds no request.
        int before = server.requests().size();
        ShadowToast.reset();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(detail.getString(R.string.super_talk_comment_null), waitForToast());
        assertEquals(before, server.requests().size());
    }
}
