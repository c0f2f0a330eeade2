/*
 * Runs the whole app from a plain main method so it can be watched screen by screen. It starts
 * StandInServer on the port of the sxt.server URL and builds the splash activity. It then loops:
 * it advances the main looper and builds each activity the current screen starts, and it stops
 * only once four seconds pass with no new screen. The last screen's window is then drawn into a
 * bitmap.
 */
package com.ixbevan.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixbevan.parent.ui.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;

import standin.StandInServer;

/**
 * The start: Robolectric hosts the app as Android would. Starts the stand-in server, creates the
 * Application from the manifest, launches the launcher activity and follows the screens it passes,
 * printing each one, then writes a PNG of the screen it lands on (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore runs this one test in the same process, so the Robolectric runner named on the
        // class still applies. The exit code is 0 only when the test passed.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The property must be a full URL with an explicit port, because URI.getPort returns -1
        // when the URL has none.
        StandInServer.start(URI.create(System.getProperty("sxt.server")).getPort());
        // setup drives create, start, resume and visible, so the first screen is already laid out
        // when the loop begins.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getName());
        // The deadline is reset each time a new screen appears. So the loop ends only after one
        // screen has stayed for four seconds of wall-clock time.
        long quietUntil = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < quietUntil) {
            // Each pass moves the looper's clock on by 100 ms so that posted delays fire. The
            // sleep at the end of the pass gives real background threads time to post their
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component name no class to build, so they are skipped.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The new activity replaces screen, but the previous one is neither finished nor
                // destroyed here.
                screen = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("screen: " + type.getName());
                quietUntil = System.currentTimeMillis() + 4000;
            }
            Thread.sleep(20);
        }
        View decor = screen.getWindow().getDecorView();
        // Both sizes are clamped to at least 1 because createBitmap rejects a zero width or
        // height, which an unmeasured decor view would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("landed on " + screen.getClass().getName() + "; picture: target/screen.png");
    }
}
