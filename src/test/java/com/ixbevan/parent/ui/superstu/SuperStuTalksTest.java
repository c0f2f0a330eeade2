/*
 * Robolectric tests for reading super-student talks: the talk list reached from the board, with
 * play counting, filtering by subject through the action bar spinner, video play records and
 * refresh, then the talk detail with comments, replies, likes, a report and sharing. Before each
 * test, media info for the talks' clips is registered with ShadowMediaPlayer so the players can
 * prepare. Private fields of the spinner, the pull-to-refresh list and the video player are read
 * by reflection to fire their callbacks directly. Results are checked against the server's lists:
 * talks, playRecords, talkComments and talkReports.
 */
package com.ixbevan.parent.ui.superstu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContent;
import com.zenmevan.widgets.nicespinner.NiceSpinnerWhite;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class SuperStuTalksTest extends AppTestCase {

    /** The stand-in serves the talks' media: the players are given these clips only from its address. */
    @Before
    public void media() {
        // Each clip gets a 20000 ms duration and no preparation delay; the key is built from the
        // server's base URL plus "/speak/", so only that exact address is playable.
        for (String clip : new String[]{"6501.mp3", "6503.mp3", "6504.mp4", "6506.mp3", "6507.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/speak/" + clip),
                    new ShadowMediaPlayer.MediaInfo(20000, 0));
        }
    }

    /**
     * Returns null when no talk has the id, so a chained get(...) in a caller would then throw.
     */
    private JsonObject talk(String id) {
        for (JsonElement t : server.list("talks")) {
            if (id.equals(t.getAsJsonObject().get("speakId").getAsString())) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Compares the field as a string for every entry of the list; an entry lacking the field makes
     * getAsString throw.
     */
    private int rows(String list, String field, String value) {
        int n = 0;
        for (JsonElement e : server.list(list)) {
            n += value.equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Same reflective access as in the other tests: the listener is private to PullToRefreshBase.
     */
    private static PullToRefreshBase.OnRefreshListener<ListView> pulls(PullToRefreshListView list) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mRefreshListener");
        f.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener<ListView>) f.get(list);
    }

    /**
     * Type 0 with exam 6001 lists the child's talks; the student name shows up again in the detail
     * title.
     */
    private static SuperStuTalkListActivity childsTalks() {
        return start(SuperStuTalkListActivity.class, new Intent().putExtra("type", 0).putExtra("examId", "6001")
                .putExtra("studentName", "张小明"));
    }

    @Test
    public void talkListShowsRowsPlaysCountsFiltersBySubjectAndOpensTheDetail() throws Exception {
        signIn("13800000001", "123456");
        SuperStuMainActivity board = start(SuperStuMainActivity.class, new Intent().putExtra("examId", "6001"));
        // The board has 3 subject rows; "view all" on the second opens the list for that subject,
        // which the spinner text then shows.
        waitUntil("the subjects", () -> ((android.view.ViewGroup) board.findViewById(R.id.linearlayout_subjectlist)).getChildCount() == 3);
        ((android.view.ViewGroup) board.findViewById(R.id.linearlayout_subjectlist)).getChildAt(1)
                .findViewById(R.id.textview_item_view_all).performClick();
        SuperStuTalkListActivity talks = start(SuperStuTalkListActivity.class, shadowOf(board).getNextStartedActivity());
        PullToRefreshListView list = (PullToRefreshListView) talks.findViewById(R.id.personal_super_talk_lv);
        ListView lv = list.getRefreshableView();
        ListAdapter adapter = lv.getAdapter();
        waitUntil("the math talks", () -> adapter.getCount() == 2);
        NiceSpinnerWhite spinner = (NiceSpinnerWhite) talks.findViewById(R.id.super_list_actionbar_spinner);
        assertEquals("数学", spinner.getText().toString());
        View row = adapter.getView(1, null, lv);
        assertEquals("张小明", text(row, R.id.super_talk_name_tv));
        assertEquals("2018-12-10 19:00:00", text(row, R.id.super_talk_create_time_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.super_talk_voice_rl).getVisibility());
        // The row shows 5 views before the voice is played, and 6 once the play record is stored.
        assertEquals(talks.getString(R.string.super_talk_browse, 5), text(row, R.id.super_talk_browse_tv));
        assertEquals(talks.getString(R.string.super_talk_comment, 2), text(row, R.id.super_talk_comment_tv));

        ImageView voice = row.findViewById(R.id.super_talk_voice_img);
        voice.performClick();
        // The voice icon's animation runs while the clip plays.
        waitUntil("the voice plays", () -> ((AnimationDrawable) voice.getDrawable()).isRunning());
        waitUntil("the play record", () -> talks.getString(R.string.super_talk_browse, 6)
                .equals(text(adapter.getView(1, null, lv), R.id.super_talk_browse_tv)));
        assertEquals(6, talk("6501").get("playTotal").getAsInt());

        spinner.performClick();
        // The spinner's popup is private; choosing item 2 switches the list to a subject with 3
        // talks.
        Field popup = NiceSpinnerWhite.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(spinner)).performItemClick(2);
        waitUntil("the english talks", () -> adapter.getCount() == 3);
        View video = adapter.getView(2, null, lv);
        assertEquals(View.VISIBLE, video.findViewById(R.id.super_talk_video_rl).getVisibility());
        JCVideoPlayerStandard player = video.findViewById(R.id.super_talk_video_player);
        assertEquals(server.baseUrl() + "/speak/6504.mp4", player.url);
        // JC_USER_EVENT is a static listener; firing the start-icon event with the player's url is
        // what sends the video's play record, bringing talk 6504 to 9.
        Field event = JCVideoPlayer.class.getDeclaredField("JC_USER_EVENT");
        event.setAccessible(true);
        ((JCUserAction) event.get(null)).onEvent(JCUserAction.ON_CLICK_START_ICON, player.url, JCVideoPlayer.SCREEN_LAYOUT_LIST);
        waitUntil("the video's play record", () -> talk("6504").get("playTotal").getAsInt() == 9);

        // Only requests made after the pull-down are searched, so the earlier list load cannot
        // satisfy the wait.
        int before = server.requests().size();
        pulls(list).onPullDownToRefresh(list);
        waitUntil("the refresh", () -> server.requests().subList(before, server.requests().size()).toString().contains("getListByOneExam.do"));
        // After the refresh row 2 shows 9, the count the server holds after the play record.
        waitUntil("the refreshed rows", () -> talks.getString(R.string.super_talk_browse, 9)
                .equals(text(adapter.getView(2, null, lv), R.id.super_talk_browse_tv)));

        adapter.getView(2, null, lv).performClick();
        Intent detail = shadowOf(talks).getNextStartedActivity();
        assertEquals(SuperStuTalkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6504, ((SuperStuTalkContent) detail.getSerializableExtra("SuperStuTalkContent")).getSpeakId());
    }

    @Test
    public void talkDetailCommentsRepliesLikesReportsSharesAndCountsOnePlay() {
        signIn("13800000001", "123456");
        SuperStuTalkListActivity talks = childsTalks();
        ListView lv = ((PullToRefreshListView) talks.findViewById(R.id.personal_super_talk_lv)).getRefreshableView();
        // The child's list has 3 talks; row 2 is talk 6501, whose detail is opened here.
        waitUntil("the child's talks", () -> lv.getAdapter().getCount() == 3);
        lv.getAdapter().getView(2, null, lv).performClick();
        SuperStuTalkDetailActivity detail = start(SuperStuTalkDetailActivity.class, shadowOf(talks).getNextStartedActivity());
        ListView comments = detail.findViewById(R.id.super_talk_comment_lv);
        // The detail list holds the talk itself as row 0, then its comments.
        waitUntil("the comments", () -> comments.getAdapter().getCount() == 3);
        View talk = comments.getAdapter().getView(0, null, comments);
        assertEquals("张小明的流言板", text(detail.getWindow().getDecorView(), R.id.textView_title));
        assertEquals("讲得很清楚！", text(comments.getAdapter().getView(2, null, comments), R.id.super_comment_content_tv));

        ImageView voice = talk.findViewById(R.id.super_talk_voice_img);
        voice.performClick();
        // The first tap stores one play record; two more taps leave the view count at 6, so one
        // visit to the detail counts one play.
        waitUntil("the play record", () -> rows("playRecords", "speakId", "6501") == 1);
        voice.performClick();
        voice.performClick();
        assertEquals(detail.getString(R.string.super_talk_browse, 6), text(talk, R.id.super_talk_browse_tv));

        EditText box = detail.findViewById(R.id.super_comment_edit_et);
        // Sending an empty box only shows a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(detail.getString(R.string.super_talk_comment_null), waitForToast());
        box.setText("讲得好");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent comment adds a row, clears the box and raises the talk's comment count to 3.
        waitUntil("the new comment", () -> comments.getAdapter().getCount() == 4 && box.length() == 0);
        assertEquals(detail.getString(R.string.super_talk_comment, 3), text(talk, R.id.super_talk_comment_tv));
        // Tapping reply on the new comment makes the next send a reply to it.
        comments.getAdapter().getView(3, null, comments).findViewById(R.id.super_comment_reply_tv).performClick();
        box.setText("谢谢");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("the reply", () -> comments.getAdapter().getCount() == 5);
        assertEquals(2, rows("talkComments", "parentId", "6801"));

        talk.findViewById(R.id.super_talk_like_tv).performClick();
        // The list lays out its own content row too; a fresh row shows the stored state.
        waitUntil("the like", () -> detail.getString(R.string.super_talk_like).concat("1")
                .equals(text(comments.getAdapter().getView(0, null, comments), R.id.super_talk_like_tv)));
        // The like is stored as the signed-in account's id in the talk's thumbsUpBy array.
        assertTrue(talk("6501").getAsJsonArray("thumbsUpBy").toString().contains("1001"));

        // Earlier toasts are cleared so the one read next comes from the report.
        ShadowToast.reset();
        talk.findViewById(R.id.super_talk_report_tv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Spinner reasons = dialog.findViewById(R.id.super_report_spinner);
        // The report's stored content is the text of the selected reason.
        reasons.setSelection(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(detail.getString(R.string.super_talk_report_success), waitForToast());
        assertEquals(reasons.getSelectedItem().toString(),
                server.list("talkReports").get(0).getAsJsonObject().get("content").getAsString());

        // The second right-hand image starts a chooser; the shared intent inside carries the
        // talk's page link with its speakId.
        detail.clickMyRightImageView2();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .contains("superStudent/talkDetail.html?issxt=true&speakId=6501"));

        // A new list and detail show the state stored on the server: 5 rows after the comment and
        // reply, and a like that a second tap removes.
        SuperStuTalkListActivity again = childsTalks();
        ListView lv2 = ((PullToRefreshListView) again.findViewById(R.id.personal_super_talk_lv)).getRefreshableView();
        waitUntil("the child's talks", () -> lv2.getAdapter().getCount() == 3);
        lv2.getAdapter().getView(2, null, lv2).performClick();
        SuperStuTalkDetailActivity liked = start(SuperStuTalkDetailActivity.class, shadowOf(again).getNextStartedActivity());
        ListView rows2 = liked.findViewById(R.id.super_talk_comment_lv);
        waitUntil("the comments", () -> rows2.getAdapter().getCount() == 5);
        View likedTalk = rows2.getAdapter().getView(0, null, rows2);
        likedTalk.findViewById(R.id.super_talk_like_tv).performClick();
        waitUntil("the unlike", () -> detail.getString(R.string.super_talk_like).concat("0")
                .equals(text(rows2.getAdapter().getView(0, null, rows2), R.id.super_talk_like_tv)));
        assertFalse(talk("6501").getAsJsonArray("thumbsUpBy").toString().contains("1001"));
    }
}
