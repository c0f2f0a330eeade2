/*
 * Robolectric tests of the update check that runs when MainActivity opens after sign-in. The
 * server advertises version code 24, a TipDialog offers it, and confirming opens a progress dialog
 * that downloads the APK. The tests check that a file whose package and certificate match the
 * installed app goes to the installer. They also check that a foreign file or a failed download
 * shows download_err. offer configures the server and stores the started activity in main for
 * later intent checks; download confirms an offer and returns the progress dialog.
 */
package com.zenmevan.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.ProgressBar;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.MainActivity;
import com.zenmevan.base.AppContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class UpdateCheckTest extends AppTestCase {

    /**
     * Set by offer, so tests can read the activities MainActivity starts.
     */
    private MainActivity main;

    /** Main, opened after a sign-in while the stand-in offers a newer version (code 24). */
    private TipDialog offer(String versionName) {
        server.setLatestVersion(24, versionName, "修复了已知问题");
        main = start(MainActivity.class, signIn("13800000001", "123456"));
        // The one-element array lets the lambda store the dialog it found, since a lambda may
        // capture only effectively final locals.
        TipDialog[] shown = new TipDialog[1];
        waitUntil("the update dialog", () -> (shown[0] = tipDialog()) != null);
        return shown[0];
    }

    /**
     * Scans every dialog shown so far and returns the first TipDialog still showing, or null, so
     * offers dismissed earlier are skipped.
     */
    private static TipDialog tipDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TipDialog && d.isShowing()) {
                return (TipDialog) d;
            }
        }
        return null;
    }

    /**
     * Confirming must close the offer. The newest dialog is then taken as the download progress
     * and checked by its pb1 ProgressBar.
     */
    private Dialog download(TipDialog offer) {
        offer.findViewById(R.id.tip_dialog_confirm).performClick();
        assertFalse(offer.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.findViewById(R.id.pb1) instanceof ProgressBar);
        return progress;
    }

    /**
     * The title joins the prefix with the offered version name, and the message is the server's
     * description. Cancel must close the dialog without any download request reaching the server.
     */
    @Test
    public void aNewerVersionIsOfferedWithItsDescriptionAndNotNowClosesIt() {
        TipDialog offer = offer("1.3.0");
        assertTrue(offer.isShowing());
        assertEquals("检测到新版本：1.3.0", text(offer.getWindow().getDecorView(), R.id.tip_dialog_title));
        assertEquals("修复了已知问题", text(offer.getWindow().getDecorView(), R.id.tip_dialog_message));
        offer.findViewById(R.id.tip_dialog_cancel).performClick();
        assertFalse(offer.isShowing());
        assertFalse(server.requests().toString().contains("/version/download/"));
    }

    @Test
    public void updateNowDownloadsWithProgressAndHandsAMatchingApkToTheInstaller() {
        // What Android's package manager reports, which Robolectric's host cannot work out itself:
        // the installed app's certificate, and the same package and certificate in the downloaded file.
        PackageManager pm = AppContext.getInstance().getPackageManager();
        // The same Signature goes on the installed package and on the archive info registered for
        // the download path, so the comparison sees matching certificates.
        Signature cert = new Signature("3082010a0282010100c0ffee");
        shadowOf(pm).getInternalMutablePackageInfo("com.ixbevan.parent").signatures = new Signature[]{cert};
        File apk = new File(UpdateManageUtil.downloadFileSavePath + "1.3.0.apk");
        // Removing any earlier file ensures that the final apk.isFile() check proves this run
        // downloaded it.
        apk.delete();
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.ixbevan.parent";
        archive.signatures = new Signature[]{cert};
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        Dialog progress = download(offer("1.3.0"));
        Intent[] install = new Intent[1];
        // Polls until MainActivity has started an activity, which must be a VIEW intent with the
        // APK MIME type.
        waitUntil("the installer", () -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(server.requests().contains("GET /version/download/1.3.0.apk"));
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb1)).getProgress());
        assertTrue(text(progress.getWindow().getDecorView(), R.id.tv3).startsWith("已下载："));
        assertFalse(progress.isShowing());
        assertTrue(apk.isFile());
    }

    @Test
    public void aForeignApkOrAFailedDownloadShowsTheDownloadError() {
        // the stand-in's file names no package and carries no certificate: the check refuses it
        File apk = new File(UpdateManageUtil.downloadFileSavePath + "1.3.1.apk");
        // No archive info is registered for this path, so the downloaded file has neither package
        // nor certificate and the match fails.
        apk.delete();
        download(offer("1.3.1"));
        assertEquals(main.getString(R.string.download_err), waitForToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The refused file must be removed rather than left in the download folder.
        assertFalse("a refused file is deleted", apk.exists());

        // Clearing the toasts stops the second waitForToast from being satisfied by the first
        // error.
        org.robolectric.shadows.ShadowToast.reset();
        TipDialog again = offer("1.3.2");
        // Stopping the server before confirming makes the download itself fail, which must give
        // the same error and start no installer.
        server.stop();
        download(again);
        assertEquals(main.getString(R.string.download_err), waitForToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
