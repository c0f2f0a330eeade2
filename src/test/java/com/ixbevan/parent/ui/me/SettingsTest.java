/*
 * Exercises the settings screen after a real sign-in. It covers the portrait change through
 * picker, cropper, OSS upload and server update, and the about, clear-cache, picture-loading and
 * change-password entries. It also covers exit, which asks for confirmation, clears login state
 * and HTTP cookies, and makes the main screen open login. Results of started activities are fed
 * back by hand with receiveResult, so each step runs in the order the real screens would deliver
 * them.
 */
package com.ixbevan.parent.ui.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.MainActivity;
import com.ixbevan.parent.ui.fragment.MeFragment;
import com.ixbevan.parent.ui.login.LoginActivity;
import com.soundcloud.android.crop.CropImageActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.PrefUtils;

import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class SettingsTest extends AppTestCase {

    /**
     * Reads a string preference through the same helper the app writes with.
     */
    private static String pref(String key) {
        return PrefUtils.getString(AppContext.getInstance(), key);
    }

    /**
     * Settings is opened signed in and with a name extra, which the portrait test reads back from
     * the name field.
     */
    private SettingActivity openSettings() {
        signIn("13800000001", "123456");
        return start(SettingActivity.class, new Intent().putExtra(SettingActivity.ARG_NAME, "张伟"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void portraitIsPickedCroppedUploadedToOssAndSetOnTheServer() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals("张伟", text(settings.getWindow().getDecorView(), R.id.tv_name));
        // The OSS token reply stores an endpoint pointing at the local test server, so the upload
        // below lands there.
        waitUntil("the OSS token", () -> !pref("oss_end_point").isEmpty());
        assertEquals("http://localhost:" + server.port(), pref("oss_end_point"));

        settings.findViewById(R.id.ll_change_portrait).performClick();
        // Item 1 of the portrait chooser is the one that starts a picker for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        File picked = File.createTempFile("picked", ".jpg");
        // An 8 by 8 RGB JPEG stands as the picked image, and its width of 8 is checked on the
        // displayed bitmap at the end.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The cropper is not run here. The test fills the output URI the app handed it by copying
        // the picked file there.
        Files.copy(picked.toPath(), new File(out.getPath()).toPath());
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));

        assertEquals(settings.getString(R.string.modified_successfully), waitForToast());
        // The object key is the stored OSS prefix, a slash, then the output file name. The
        // uploaded bytes, the server's portrait for the account and the saved portrait_path must
        // all match that key.
        String key = pref("oss_start_with") + "/" + new File(out.getPath()).getName();
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.ossObject(key));
        assertEquals(key, server.portraitOf(server.accountByPhone("13800000001").get("id").getAsString()));
        assertEquals(key, pref("portrait_path"));
        Drawable shown = ((ImageView) settings.findViewById(R.id.iv_head_portrait)).getDrawable();
        assertEquals(8, ((BitmapDrawable) shown).getBitmap().getWidth());
    }

    @Test
    public void passwordAboutClearCacheAndPictureToggle() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.ll_about).performClick();
        AboutActivity about = start(AboutActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("V1.2.0", text(about.getWindow().getDecorView(), R.id.tv_version));

        settings.findViewById(R.id.ll_clear_cache).performClick();
        assertEquals(settings.getString(R.string.clear_successfully), waitForToast());

        ToggleButton toggle = settings.findViewById(R.id.tb_picture);
        // The toggle starts unchecked with loading on, so a click turns picture loading off in
        // both the pref and the ImageLoaderUtil flag. A second click restores it.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertFalse(PrefUtils.getBoolean(AppContext.getInstance(), "setting_is_load_picture", true));
        assertFalse(ImageLoaderUtil.getIsLoadPicture());
        toggle.performClick();
        assertTrue(ImageLoaderUtil.getIsLoadPicture());

        settings.findViewById(R.id.ll_change_password).performClick();
        Intent change = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        // A RESULT_OK from the password screen makes settings finish with RESULT_EXIT and sign
        // out.
        shadowOf(settings).receiveResult(change, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertEquals(SettingActivity.RESULT_EXIT, shadowOf(settings).getResultCode());
        assertFalse(LoginHelper.isLogin());
    }

    @Test
    public void exitAsksThenClearsLoginAndSessionAndTheMeTabOpensLogin() {
        MainActivity main = start(MainActivity.class, signIn("13800000001", "123456"));
        main.findViewById(R.id.id_indicator_user).performClick();
        // instantiateItem at index 3 returns the Me tab's fragment, which the indicator click
        // above made current.
        MeFragment me = (MeFragment) main.getmViewPager().getAdapter().instantiateItem(main.getmViewPager(), 3);
        me.getView().findViewById(R.id.iv_setting).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity settings = start(SettingActivity.class, open);
        settings.findViewById(R.id.ll_exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog: the screen stays and the session remains.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the dialog to close", () -> !confirm.isShowing());
        assertFalse(settings.isFinishing());
        assertTrue(LoginHelper.isLogin());

        settings.findViewById(R.id.ll_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the screen to close", settings::isFinishing);
        // The exit result is checked by its raw number.
        assertEquals(32, shadowOf(settings).getResultCode());
        assertFalse(LoginHelper.isLogin());
        // The cookie store is taken from the shared HTTP client's context, so an empty store shows
        // the session cookie was dropped too.
        CookieStore cookies = (CookieStore) HttpUtil.getClient(settings).getHttpContext().getAttribute(ClientContext.COOKIE_STORE);
        assertTrue(cookies.getCookies().isEmpty());
        // Feeding the exit result back to the main screen makes it open login.
        shadowOf(main).receiveResult(open, SettingActivity.RESULT_EXIT, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
