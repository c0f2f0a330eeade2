/*
 * Tests the super-student board, its my-show routing and its history list against the test server.
 * The board is only asserted on once the child's name is filled from a reply. From there, subject
 * rows, avatars and links start other screens whose intents carry type 0 for one student or 1 for
 * a subject's full list. My-show picks its target from the server's state for the account and
 * exam, which the child screen's look button changes. A history pick is delivered to a running
 * board as a new Intent and takes effect across resumes.
 */
package com.ixbevan.parent.ui.superstu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.Student;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class SuperStuBoardTest extends AppTestCase {

    /**
     * Starts the board and returns only once the name field has text, so callers can read the
     * header and lists that the same replies fill.
     */
    private static SuperStuMainActivity board(Intent intent) {
        SuperStuMainActivity board = start(SuperStuMainActivity.class, intent);
        waitUntil("the child's header", () -> text(board.getWindow().getDecorView(), R.id.textview_name).length() > 0);
        return board;
    }

    /**
     * Counts the isXb.do requests so far. The history test compares two counts to see a resume
     * make a fresh request.
     */
    private long xbCalls() {
        return server.requests().stream().filter(r -> r.contains("isXb.do")).count();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void boardShowsTheExamTheChildAndEachSubjectsSpeakers() {
        signIn("13800000001", "123456");
        SuperStuMainActivity board = board(new Intent().putExtra("examId", "6001"));
        View root = board.getWindow().getDecorView();
        assertEquals("2018年第12次学霸评选", text(root, R.id.textView_title));
        assertEquals("张小明", text(root, R.id.textview_name));
        // The is-xb block shows for this child. For the second account below it is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.relativelayout_is_xb).getVisibility());
        ViewGroup subjects = root.findViewById(R.id.linearlayout_subjectlist);
        // Three subject rows. The second row's count label reads (2) and it shows two avatars.
        assertEquals(3, subjects.getChildCount());
        View math = subjects.getChildAt(1);
        assertEquals("数学", text(math, R.id.textview_item_title));
        assertEquals("(2)", text(math, R.id.textview_item_count));
        ViewGroup avatars = math.findViewById(R.id.linearlayout_avatar_list);
        assertEquals(2, avatars.getChildCount());

        avatars.getChildAt(1).performClick();
        Intent one = shadowOf(board).getNextStartedActivity();
        assertEquals(SuperStuTalkListActivity.class.getName(), target(one));
        // Clicking one avatar opens the talk list in type 0, with that Student as a Serializable
        // extra.
        assertEquals(0, one.getIntExtra("type", -1));
        assertEquals("张小明", ((Student) one.getSerializableExtra("student")).getAccountName());
        math.findViewById(R.id.textview_item_view_all).performClick();
        Intent all = shadowOf(board).getNextStartedActivity();
        // View-all opens type 1 with subject id 2 and a list of three students, more than the two
        // avatars shown.
        assertEquals(1, all.getIntExtra("type", -1));
        assertEquals("2", all.getStringExtra("subjectId"));
        assertEquals(3, ((List<?>) all.getSerializableExtra("list")).size());
        // The title bar's right text opens the history screen.
        board.clickMyRightTextView();
        assertEquals(SuperStuHistoryActivity.class.getName(), target(shadowOf(board).getNextStartedActivity()));
    }

    @Test
    public void myShowRoutesByTheServersFlagsAndChildsLookSetsTheFlag() {
        signIn("13800000001", "123456");
        SuperStuMainActivity board = board(new Intent().putExtra("examId", "6001"));
        // Before the look flag is stored for this account and exam, my-show goes to the child
        // screen.
        board.findViewById(R.id.button_my_show).performClick();
        Intent toChild = shadowOf(board).getNextStartedActivity();
        assertEquals(SuperStuChildActivity.class.getName(), target(toChild));

        SuperStuChildActivity child = start(SuperStuChildActivity.class, toChild);
        child.findViewById(R.id.super_become_but_share).performClick();
        Intent share = shadowOf(child).getNextStartedActivity();
        // The share Intent wraps the send Intent in EXTRA_INTENT. The sent text must hold the
        // child's name and the share link with accountId 2001 and examId 6001.
        String sent = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.contains("张小明") && sent.contains("superStudentController/intoShare.do?")
                && sent.contains("accountId=2001&examId=6001"));
        child.findViewById(R.id.super_become_but_look).performClick();
        Intent back = waitForNextStarted(child);
        assertEquals(SuperStuMainActivity.class.getName(), target(back));
        boolean flagged = false;
        // Every stored parent click is scanned, and one whose JSON text holds both the account id
        // and the exam id counts. Matching on text avoids depending on the entry's field names.
        for (JsonElement c : server.list("parentClicks")) {
            flagged |= c.toString().contains("\"1001\"") && c.toString().contains("\"6001\"");
        }
        assertTrue(flagged);

        // The board is restarted from the Intent the look button sent. With the flag now stored,
        // my-show goes straight to the child's type-0 talk list.
        SuperStuMainActivity again = board(back);
        again.findViewById(R.id.button_my_show).performClick();
        Intent mine = shadowOf(again).getNextStartedActivity();
        assertEquals(SuperStuTalkListActivity.class.getName(), target(mine));
        assertEquals(0, mine.getIntExtra("type", -1));
        assertEquals("张小明", mine.getStringExtra("studentName"));

        // The second account's child is not a super student, so the block is hidden and my-show
        // opens the become screen.
        signIn("13800000002", "654321");
        SuperStuMainActivity other = board(new Intent().putExtra("examId", "6001"));
        assertEquals(View.GONE, other.findViewById(R.id.relativelayout_is_xb).getVisibility());
        other.findViewById(R.id.button_my_show).performClick();
        Intent become = shadowOf(other).getNextStartedActivity();
        assertEquals(SuperStuBecomeActivity.class.getName(), target(become));
        assertEquals(View.VISIBLE, start(SuperStuBecomeActivity.class, become).findViewById(R.id.tv2).getVisibility());
        // putExtra changes the same Intent, so the second start differs only by isHis 1, which
        // hides tv2.
        assertEquals(View.GONE, start(SuperStuBecomeActivity.class, become.putExtra("isHis", "1")).findViewById(R.id.tv2).getVisibility());
    }

    @Test
    public void historyPagesByTenAndItsPickReplacesTheBoardsExam() throws Exception {
        signIn("13800000001", "123456");
        // A controller is kept instead of using start, so the same board instance can later
        // receive a new Intent and be paused and resumed.
        ActivityController<SuperStuMainActivity> boardController = Robolectric.buildActivity(SuperStuMainActivity.class,
                new Intent().putExtra("examId", "6001").putExtra("isHis", "0")).setup();
        SuperStuMainActivity board = boardController.get();
        waitUntil("the board", () -> "2018年第12次学霸评选".equals(text(board.getWindow().getDecorView(), R.id.textView_title)));

        SuperStuHistoryActivity history = start(SuperStuHistoryActivity.class, new Intent());
        PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.lv_super_history);
        ListView rows = list.getRefreshableView();
        waitUntil("the first page", () -> rows.getAdapter().getCount() == 10);
        // Row 1 is the second history item. Its type label is the county string, and its count
        // label is the joined-count text followed by 0.
        View first = rows.getAdapter().getView(1, null, rows);
        assertEquals("2018年第11次学霸评选", text(first, R.id.his_list_name));
        assertEquals("2018-11-10", text(first, R.id.his_list_time));
        assertEquals(history.getString(R.string.county), text(first, R.id.his_exam_type));
        assertEquals(history.getString(R.string.joined_super_stu) + "0", text(first, R.id.his_num));
        pullUp(list);
        waitUntil("the second page", () -> rows.getAdapter().getCount() == 12);

        // Clicking row 2 hands exam 6003 with isHis 1 back and closes history.
        shadowOf(rows).performItemClick(2);
        Intent pick = shadowOf(history).getNextStartedActivity();
        assertEquals("6003", pick.getStringExtra("examId"));
        assertEquals("1", pick.getStringExtra("isHis"));
        assertTrue(history.isFinishing());

        // The pick is delivered to the running board, and after the pause and resume its title
        // changes to the picked exam's.
        boardController.newIntent(pick).pause().resume();
        waitUntil("the picked exam", () -> "2018年第10次学霸评选".equals(text(board.getWindow().getDecorView(), R.id.textView_title)));
        // A further pause and resume must make a new isXb.do request. The title stays on the
        // picked exam, so the reload uses the new Intent's exam, not 6001.
        long asked = xbCalls();
        boardController.pause().resume();
        waitUntil("the reload", () -> xbCalls() > asked);
        assertEquals("2018年第10次学霸评选", text(board.getWindow().getDecorView(), R.id.textView_title));
    }
}
