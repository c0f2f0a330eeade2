/*
 * Robolectric tests that sign in as a parent, open the super-student "my comments" and "my likes"
 * screens, wait for rows loaded from the server, and check row text and the talk a tap hands to
 * the next screen. The comments test also fires the pull-to-refresh callbacks directly and counts
 * requests to the comments endpoint, to show that pulling up loads one more page and pulling down
 * reloads the first. Neither test launches the detail screen; both read the serialized talk from
 * the started intent.
 */
package com.ixbevan.parent.ui.superstu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContent;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;

import java.lang.reflect.Field;

public class SuperStuMessagesTest extends AppTestCase {

    /**
     * Counts every request logged so far whose text contains the path, so the totals below are
     * cumulative from sign-in onward.
     */
    private int calls(String path) {
        return (int) server.requests().stream().filter(r -> r.contains(path)).count();
    }

    @Test
    public void myCommentsPageByCursorAndOpenTheTalk() throws Exception {
        signIn("13800000001", "123456");
        SuperStuMyCommentActivity mine = start(SuperStuMyCommentActivity.class, new Intent());
        PullToRefreshListView list = (PullToRefreshListView) mine.findViewById(R.id.listview);
        ListView rows = list.getRefreshableView();
        waitUntil("my comments", () -> rows.getAdapter().getCount() == 3);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("加油！", text(first, R.id.tv_comment));
        assertEquals("@赵一凡 (实验中学):", text(first, R.id.tv_blogger_info));

        // The refresh listener is private to PullToRefreshBase, so reflection takes it and calls
        // it the way a drag gesture would.
        Field f = PullToRefreshBase.class.getDeclaredField("mRefreshListener");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener<ListView> pulls = (PullToRefreshBase.OnRefreshListener<ListView>) f.get(list);
        pulls.onPullUpToRefresh(list);
        // The first load was call 1, so the pull-up makes 2 and the pull-down below makes 3.
        waitUntil("the next page", () -> calls("oneAccountSpeakComments.do") == 2);
        pulls.onPullDownToRefresh(list);
        waitUntil("the refresh", () -> calls("oneAccountSpeakComments.do") == 3);
        // Back to exactly 3 rows after the pull-down, so the refresh replaced the paged rows
        // instead of adding to them.
        waitUntil("the first page again", () -> rows.getAdapter().getCount() == 3);

        // Row 0 is the comment checked above; its talk is passed to the next screen under the key
        // "SuperStuTalkContent".
        shadowOf(rows).performItemClick(0);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        SuperStuTalkContent talk = (SuperStuTalkContent) detail.getSerializableExtra("SuperStuTalkContent");
        assertEquals(6503, talk.getSpeakId());
        assertEquals(3, talk.getType());
        assertEquals("speak/6503.mp3", talk.getUrl());
        assertEquals(1, talk.getCommentTotal());
    }

    @Test
    public void myLikesListTheLikesOnTheChildsTalksAndOpenTheTalk() {
        signIn("13800000001", "123456");
        SuperStuMyLikeActivity likes = start(SuperStuMyLikeActivity.class, new Intent());
        ListView rows = ((PullToRefreshListView) likes.findViewById(R.id.listview)).getRefreshableView();
        // Only one like is listed; row 0 is that like, and a tap on it opens the liked talk.
        waitUntil("my likes", () -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("李娜", text(row, R.id.tv_name));
        assertEquals("赞了这条学霸说", text(row, R.id.tv_comment));
        shadowOf(rows).performItemClick(0);
        SuperStuTalkContent talk = (SuperStuTalkContent) shadowOf(likes).getNextStartedActivity().getSerializableExtra("SuperStuTalkContent");
        assertEquals(6502, talk.getSpeakId());
        assertEquals(2, talk.getType());
        assertEquals(1, talk.getThumbsUpTotal());
    }
}
