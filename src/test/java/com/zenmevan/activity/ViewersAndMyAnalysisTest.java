/*
 * Robolectric tests for the image and video viewers and for IParseActivity, where a signed-in user
 * writes an analysis of a question and attaches a cropped photo, a video or a voice clip. Viewer
 * tests start an activity with an image_path or video_url extra, check what it shows, and check
 * that a tap or the close control finishes it. Empty values must finish the screen with a toast
 * and send no request. The IParseActivity tests drive the pick, crop, record and playback steps by
 * feeding results into the shadow activity. They then submit and read back the last posted
 * resolution and the uploaded OSS object from the test server.
 */
package com.zenmevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.google.gson.JsonObject;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.workbook.ImageParentActivity;
import com.soundcloud.android.crop.Crop;
import com.sxw.select_video.ImageGridActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.recorder.RecorderManager;
import com.zenmevan.widgets.PreviewDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

public class ViewersAndMyAnalysisTest extends AppTestCase {

    /**
     * Fixed bytes written as the picked photo and as the crop output; the upload test compares the
     * stored object's length to this array's length.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    /**
     * Explicit Intent to a class in the app package with one string extra, which may be empty or
     * null.
     */
    private static Intent intent(Class<?> type, String key, String value) {
        return new Intent().setClassName("com.ixbevan.parent", type.getName()).putExtra(key, value);
    }

    /**
     * Writes the bytes into the activity's cache dir, replacing any earlier file of that name, and
     * returns the file so its path or Uri can be handed back as an activity result.
     */
    private static File file(Activity a, String name, byte[] bytes) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * Three viewers are checked in turn. ImageParentActivity takes a server-relative path and
     * fetches /question/8007.png. ImagePreviewActivity takes a full URL. PreviewDialog takes a
     * relative URL through its builder. Each waits for a drawable to appear; then a tap on the
     * photo, or the back icon for the preview, must finish the activity or dismiss the dialog.
     */
    @Test
    public void imageViewersShowTheImageAndATapClosesThem() {
        ImageParentActivity parent = start(ImageParentActivity.class, intent(ImageParentActivity.class, "image_path", "question/8007.png"));
        ImageView photo = (ImageView) parent.findViewById(R.id.pv_image);
        waitUntil("the server image", () -> photo.getDrawable() != null);
        assertTrue(server.requests().contains("GET /question/8007.png"));
        photo.performClick();
        assertTrue(parent.isFinishing());

        String url = server.baseUrl() + "/question/8008.png";
        ImagePreviewActivity preview = start(ImagePreviewActivity.class, intent(ImagePreviewActivity.class, "image_path", url));
        ImageView big = (ImageView) preview.findViewById(R.id.pv_image);
        waitUntil("the full-URL image", () -> big.getDrawable() != null);
        preview.findViewById(R.id.iv_back).performClick();
        assertTrue(preview.isFinishing());

        PreviewDialog dialog = new PreviewDialog.Builder(parent).setUrl("question/8009.png").create();
        dialog.show();
        ImageView inDialog = (ImageView) dialog.findViewById(R.id.photoview);
        waitUntil("the dialog image", () -> inDialog.getDrawable() != null);
        inDialog.performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * The player's first child is the VideoView, whose path must be the full URL that was passed
     * in. A landscape configuration change must set FLAG_FULLSCREEN on the window. The
     * controller's last child acts as the close control and must finish the activity with
     * RESULT_OK.
     */
    @Test
    public void videoPlaysFullScreenInLandscapeAndClosingReturnsOk() {
        String url = server.baseUrl() + "/media/question/8002.mp4";
        // The controller is kept, rather than only the activity, because configurationChange is
        // called on it later.
        ActivityController<PlayVideoActivity> c = Robolectric.buildActivity(PlayVideoActivity.class,
                intent(PlayVideoActivity.class, "video_url", url)).setup();
        PlayVideoActivity p = c.get();
        SuperVideoPlayer player = (SuperVideoPlayer) p.findViewById(R.id.video_player);
        assertEquals(url, shadowOf((VideoView) player.getChildAt(0)).getVideoPath());

        // Copies the current configuration and changes only the orientation, so the rest of the
        // resources stay the same through the change.
        Configuration land = new Configuration(p.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(land);
        assertTrue((p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // The controller is the player's second child and the close control its last child; any
        // other child order in SuperVideoPlayer breaks this lookup.
        ViewGroup controller = (ViewGroup) player.getChildAt(1);
        controller.getChildAt(controller.getChildCount() - 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
    }

    /**
     * No sign-in happens here, so the empty request list shows that none of the four screens went
     * to the network. ImageParentActivity shows pic_path_err on an empty path.
     * ImagePreviewActivity shows 图片路径错误！ on a null path. PlayVideoActivity shows 视频链接错误 on an
     * empty URL. IParseActivity only finishes when the question id is null.
     */
    @Test
    public void emptyPathUrlOrQuestionIdShowTheErrorAndClose() {
        ImageParentActivity parent = start(ImageParentActivity.class, intent(ImageParentActivity.class, "image_path", ""));
        assertEquals(parent.getString(R.string.pic_path_err), ShadowToast.getTextOfLatestToast());
        assertTrue(parent.isFinishing());
        ImagePreviewActivity preview = start(ImagePreviewActivity.class, intent(ImagePreviewActivity.class, "image_path", null));
        assertEquals("图片路径错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
        PlayVideoActivity video = start(PlayVideoActivity.class, intent(PlayVideoActivity.class, "video_url", ""));
        assertEquals("视频链接错误", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
        IParseActivity parse = start(IParseActivity.class, intent(IParseActivity.class, "arg_question_id", null));
        assertTrue(parse.isFinishing());
        assertTrue(server.requests().isEmpty());
    }

    /**
     * Signs in, opens the analysis editor for question 8002, and waits until the oss_end_point
     * preference is non-empty. The tests treat that preference as the sign that the upload client
     * is ready before any file is attached.
     */
    private IParseActivity openMyAnalysis() {
        signIn("13800000001", "123456");
        IParseActivity a = start(IParseActivity.class, intent(IParseActivity.class, "arg_question_id", "8002"));
        waitUntil("the OSS client", () -> !PrefUtils.getString(AppContext.getInstance(), "oss_end_point").isEmpty());
        return a;
    }

    /**
     * Clicks the right-hand action to submit and expects the save_successfully toast, RESULT_OK
     * and finishing. It then returns the last entry in the server's resolutions list, which is
     * this submission's body.
     */
    private JsonObject submitted(IParseActivity a) {
        a.textViewRight2.performClick();
        assertEquals(a.getString(R.string.save_successfully), waitForToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        return server.list("resolutions").get(server.list("resolutions").size() - 1).getAsJsonObject();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCroppedPhotoIsUploadedAndPostedWithTheText() throws Exception {
        IParseActivity a = openMyAnalysis();
        ((EditText) a.findViewById(R.id.et_parse)).setText("先画图再列方程");
        a.findViewById(R.id.ll_parse_photo).performClick();
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, pick.requestCode);
        // receiveResult delivers the reply to onActivityResult under the request code of the
        // started intent.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(a, "photo.png", PNG))));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop screen runs, so the test writes the output file itself; without it the upload
        // would have no file to send.
        Files.write(new File(out.getPath()).toPath(), PNG);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_delete_file).getVisibility());

        JsonObject saved = submitted(a);
        String key = "parent/" + new File(out.getPath()).getName();
        assertEquals(PNG.length, server.ossObject(key).length);
        assertEquals("1", saved.get("answer_resource_type").getAsString());
        assertEquals(key, saved.get("answer_resource_url").getAsString());
        assertEquals("先画图再列方程", saved.get("answer_text").getAsString());
        assertEquals("8002", saved.get("question_id").getAsString());
    }

    /**
     * A successful pick followed by a cancelled crop must leave the delete control hidden, meaning
     * no photo counts as attached. The null data intent is what a cancelled activity returns.
     */
    @Test
    public void aPhotoWhoseCropIsCancelledIsNotSelected() throws Exception {
        IParseActivity a = openMyAnalysis();
        a.findViewById(R.id.ll_parse_photo).performClick();
        ShadowActivity shadow = shadowOf(a);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file(a, "photo.png", PNG))));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, a.findViewById(R.id.ll_delete_file).getVisibility());
    }

    /**
     * The video control opens ImageGridActivity, and returning a path extra attaches that file.
     * The play icon shows the player with that path, and delete hides both the player and the
     * delete control. With RECORD_AUDIO granted, holding the voice control records a clip, which
     * then shows with a time ending in a double quote and plays with its animation. Submitting
     * posts type 3 with a key that exists in OSS.
     */
    @Test
    public void aPickedVideoPlaysAndIsDeletedThenAHeldDownVoiceClipIsPlayedAndSent() throws Exception {
        IParseActivity a = openMyAnalysis();
        ShadowActivity shadow = shadowOf(a);
        a.findViewById(R.id.ll_parse_video).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        File clip = file(a, "clip.mp4", new byte[]{1, 2, 3});
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", clip.getPath()));
        a.findViewById(R.id.iv_video_play).performClick();
        SuperVideoPlayer player = (SuperVideoPlayer) a.findViewById(R.id.video_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(clip.getPath(), shadowOf((VideoView) player.getChildAt(0)).getVideoPath());
        a.findViewById(R.id.ll_delete_file).performClick();
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_delete_file).getVisibility());

        // The permission is granted on the application shadow, so the activity's permission check
        // passes without a dialog.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View hold = a.findViewById(R.id.ll_parse_voice);
        hold.performClick();
        long t = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone writes the clip, as the device's recorder does
        File recorded = ((RecorderManager) ReflectionHelpers.getField(a, "mRecorderManager")).getmFile();
        Files.write(recorded.toPath(), "#!AMR\n".getBytes());
        // The hold is made longer than a second twice over: in real time by this wait, and in
        // event time from t to t+1500 on the up event.
        long end = System.currentTimeMillis() + 1500;
        waitUntil("a clip over a second long", () -> System.currentTimeMillis() > end);
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_my_parse_voice).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.tv_record_time)).getText().toString().endsWith("\""));

        // ShadowMediaPlayer can only prepare a data source that has registered media info; here
        // the duration is 1000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        a.findViewById(R.id.ll_voice_record).performClick();
        // The running AnimationDrawable behind iv_record_play is the sign that playback started.
        assertTrue(((AnimationDrawable) a.findViewById(R.id.iv_record_play).getBackground()).isRunning());

        JsonObject saved = submitted(a);
        // Type 3 marks a voice clip, against 1 in the photo test. The key is read back from the
        // post, not built, because the recorder picks the file name.
        assertEquals("3", saved.get("answer_resource_type").getAsString());
        assertNotNull(server.ossObject(saved.get("answer_resource_url").getAsString()));
    }
}
