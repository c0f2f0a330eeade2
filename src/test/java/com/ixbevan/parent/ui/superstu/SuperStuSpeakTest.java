/*
 * Robolectric tests for posting a super-student talk: choosing a subject and column on the subject
 * screen, recording a held-down voice clip or attaching a picked or recorded video, then saving.
 * Each saved talk is found by filtering the server's "talks" list to exam 6002, and its stored
 * type, column, url and uploaded object size are checked. The voice test then reopens the board to
 * see the new talk counted. Timing rests on real wall-clock waits: a press held over a second and
 * a gap before the next press. The helpers idle the main looper so that work posted by a tap runs
 * before the next step.
 */
package com.ixbevan.parent.ui.superstu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.sxw.select_video.ImageGridActivity;
import com.sxw.select_video.RecorderVideoActivity;
import com.zenmevan.oss.OSSHelper;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.recorder.RecorderManager;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SuperStuSpeakTest extends AppTestCase {

    /**
     * Rescans the server list on each call, so it sees talks saved since the last call; examId is
     * compared as a string.
     */
    private List<JsonObject> talksOf6002() {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement t : server.list("talks")) {
            if ("6002".equals(t.getAsJsonObject().get("examId").getAsString())) {
                found.add(t.getAsJsonObject());
            }
        }
        return found;
    }

    /**
     * Both event times are now and x is fixed at 10; the event is dispatched straight to the view
     * rather than through its window.
     */
    private static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    /** Subject and column picked on the stand-in's list, as the parent does; returns the Say intent. */
    private static Intent pick(int subject, int column) {
        // The exam id goes in as a string extra here, while the Say intent built by this screen
        // carries it as a long.
        SuperStuSubjectActivity pick = start(SuperStuSubjectActivity.class, new Intent().putExtra("examId", "6002"));
        waitUntil("the subjects", () -> "2018年第11次学霸评选".equals(text(pick.getWindow().getDecorView(), R.id.super_subject_examination)));
        // Confirming before any choice only shows a toast asking for a subject; nothing is
        // started.
        pick.clickMyRightTextView();
        assertEquals(pick.getString(R.string.plz_choose_subject), waitForToast());
        GridView subjects = pick.findViewById(R.id.super_subjet_select);
        shadowOf(subjects).performItemClick(subject);
        // With a subject but no column, the confirm shows the column toast instead.
        pick.clickMyRightTextView();
        assertEquals(pick.getString(R.string.plz_choose_item), waitForToast());
        // Runs work posted by the subject tap before the column grid is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((GridView) pick.findViewById(R.id.super_classification_select)).performItemClick(column);
        pick.clickMyRightTextView();
        // Only the third confirm, with both choices made, starts an activity; this returns its
        // intent.
        return shadowOf(pick).getNextStartedActivity();
    }

    /** A tap on a ButterKnife-bound view; its debouncer lets the next tap through once the looper runs. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heldDownVoiceIsUploadedSavedAndShownOnTheBoard() throws Exception {
        signIn("13800000001", "123456");
        // Subject position 2 and column position 0 come out as subject id 3 and column id 25 in
        // the extras checked below.
        Intent say = pick(2, 0);
        assertEquals(SuperStuSayActivity.class.getName(), say.getComponent().getClassName());
        assertEquals(6002L, say.getLongExtra("examId", -1));
        assertEquals(3L, say.getLongExtra("subjectId", -1));
        assertEquals(25L, say.getLongExtra("programaId", -1));

        SuperStuSayActivity activity = start(SuperStuSayActivity.class, say);
        assertEquals("我是英语超级学生", text(activity.getWindow().getDecorView(), R.id.my_super_studen));
        View hold = activity.findViewById(R.id.ll_parse_voice);
        // The press must come first: the recorder's output file is read after it.
        touch(hold, MotionEvent.ACTION_DOWN, 10);
        Field recorder = SuperStuSayActivity.class.getDeclaredField("mRecorderManager");
        recorder.setAccessible(true);
        // These 6 bytes are compared with the size of the uploaded object further down.
        byte[] amr = "#!AMR\n".getBytes("US-ASCII");
        // Robolectric's MediaRecorder writes nothing: the clip a microphone would give
        Files.write(((RecorderManager) recorder.get(activity)).getmFile().toPath(), amr);
        // Held for 1300 ms, the clip is shown as 1" after release.
        long until = System.currentTimeMillis() + 1300;
        waitUntil("a clip over a second", () -> System.currentTimeMillis() > until);
        touch(hold, MotionEvent.ACTION_UP, 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_my_parse_voice).getVisibility());
        assertEquals("1\"", text(activity.getWindow().getDecorView(), R.id.tv_record_time));
        // a later press released too soon keeps the clip that is attached
        long guard = until + 1000;
        waitUntil("the double-press guard", () -> System.currentTimeMillis() > guard);
        touch(hold, MotionEvent.ACTION_DOWN, 10);
        long pressed = System.currentTimeMillis() + 300;
        waitUntil("a short press", () -> System.currentTimeMillis() > pressed);
        touch(hold, MotionEvent.ACTION_UP, 10);

        // The right-hand action bar text saves the talk; the wait needs both the stored record and
        // the screen finishing.
        activity.clickMyRightTextView();
        waitUntil("the saved talk", () -> talksOf6002().size() == 1 && activity.isFinishing());
        JsonObject talk = talksOf6002().get(0);
        assertEquals("2001", talk.get("accountId").getAsString());
        assertEquals(3, talk.get("type").getAsInt());
        // The upload went under the "parent/" prefix, and the stored object is the 6 bytes written
        // above.
        assertTrue(talk.get("url").getAsString().startsWith("parent/"));
        assertEquals(amr.length, server.ossObject(talk.get("url").getAsString()).length);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The board for the same exam lists 3 subjects; the third shows a count of 1 and a single
        // avatar.
        SuperStuMainActivity board = start(SuperStuMainActivity.class, new Intent().putExtra("examId", "6002"));
        ViewGroup subjects = board.findViewById(R.id.linearlayout_subjectlist);
        waitUntil("the board", () -> subjects.getChildCount() == 3);
        assertEquals("(1)", text(subjects.getChildAt(2), R.id.textview_item_count));
        assertEquals(1, ((ViewGroup) subjects.getChildAt(2).findViewById(R.id.linearlayout_avatar_list)).getChildCount());
    }

    @Test
    public void pickedOrRecordedVideoIsSentAndDeleteDropsTheAttachment() throws Exception {
        signIn("13800000001", "123456");
        // Subject position 0 and column position 1 give the column id 22 checked at the end.
        SuperStuSayActivity activity = start(SuperStuSayActivity.class, pick(0, 1));
        // An 8-byte file serves as the video for both the picker and the recorder results, so the
        // uploaded object below must be 8 bytes.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});

        click(activity.findViewById(R.id.ll_parse_video));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // The picker returns its file through the "path" extra; the play icon shows that a video
        // is attached.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", clip.getPath()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_video_play).getVisibility());
        // Deleting hides the icon, and a save with nothing attached sends no request and leaves
        // the screen open.
        click(activity.findViewById(R.id.ll_delete_file));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_video_play).getVisibility());
        int before = server.requests().size();
        activity.clickMyRightTextView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.requests().size());
        assertFalse(activity.isFinishing());

        // The video recorder screen returns its file the same way as the picker.
        click(activity.findViewById(R.id.ll_parse_rec));
        Intent recorder = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecorderVideoActivity.class.getName(), recorder.getComponent().getClassName());
        shadowOf(activity).receiveResult(recorder, Activity.RESULT_OK, new Intent().putExtra("path", clip.getPath()));
        // the stored token expires while the screen is open: the upload asks for a new one
        waitUntil("the token", () -> DateUtil.compareWithToday(PrefUtils.getString(activity, OSSHelper.OSS_EXPIRATION)));
        PrefUtils.putString(activity, OSSHelper.OSS_EXPIRATION, "2018-01-01T00:00:00Z");
        PrefUtils.putString(activity, OSSHelper.OSS_EXPIRATION_ORIGINAL, "2018-01-01T00:00:00Z");
        activity.clickMyRightTextView();
        waitUntil("the saved talk", () -> talksOf6002().size() == 1 && activity.isFinishing());
        assertTrue(DateUtil.compareWithToday(PrefUtils.getString(activity, OSSHelper.OSS_EXPIRATION_ORIGINAL)));
        JsonObject talk = talksOf6002().get(0);
        // Type 2 is stored for a video, where the voice test stored 3.
        assertEquals(2, talk.get("type").getAsInt());
        assertEquals("22", talk.get("programaId").getAsString());
        assertEquals(8, server.ossObject(talk.get("url").getAsString()).length);
    }

    @Test
    public void unpublishedPageShows() {
        // No sign-in is done; the page only shows its title.
        SuperStuUnpublishedActivity page = start(SuperStuUnpublishedActivity.class, new Intent());
        assertEquals(page.getString(R.string.super_stu), text(page.getWindow().getDecorView(), R.id.textView_title));
    }
}
