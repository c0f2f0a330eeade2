/*
 * Checks that the my-comments list mixes comments on talks and on topics. A row click must open
 * the matching detail screen with its item passed as a Serializable extra. In the server's data
 * row 0 is a talk comment and row 1 a topic comment, so the row positions select which detail
 * screen is expected.
 */
package com.ixbevan.parent.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.SuperStuTalkDetailActivity;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContent;
import com.ixbevan.parent.ui.topic.TopicDetailActivity;
import com.ixbevan.parent.ui.topic.entity.ParentTopic;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;

public class MyCommentTest extends AppTestCase {

    @Test
    public void myCommentsListTalkAndTopicCommentsAndOpenEach() {
        signIn("13800000001", "123456");
        MyCommentActivity mine = start(MyCommentActivity.class, new Intent());
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView();
        // Three rows are expected. The second shows both the comment itself and, in
        // tv_comment_parent, the text it was made on.
        waitUntil("my comments", () -> rows.getAdapter().getCount() == 3);
        assertEquals("同意楼上。", text(rows.getAdapter().getView(1, null, rows), R.id.tv_comment));
        assertEquals("很有帮助，谢谢分享。", text(rows.getAdapter().getView(1, null, rows), R.id.tv_comment_parent));

        // performItemClick goes through the ListView's item click listener, so the routing under
        // test is the list's, not a row view's.
        shadowOf(rows).performItemClick(0);
        Intent talk = shadowOf(mine).getNextStartedActivity();
        assertEquals(SuperStuTalkDetailActivity.class.getName(), talk.getComponent().getClassName());
        // The talk content arrives whole, with speak id, type and duration as the server sent
        // them. Duration stays a string.
        SuperStuTalkContent content = (SuperStuTalkContent) talk.getSerializableExtra("SuperStuTalkContent");
        assertEquals(6503, content.getSpeakId());
        assertEquals(3, content.getType());
        assertEquals("34", content.getDuration());

        shadowOf(rows).performItemClick(1);
        Intent topic = shadowOf(mine).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("9125", ((ParentTopic) topic.getSerializableExtra("parentTopic")).getId());
    }
}
