/*
 * Drives the launch path against the test server. The splash routes to the guide on first start
 * and to login after that, or to the main screen when a saved sign-in succeeds again. The login
 * screen's server messages and its local empty-field checks are also covered. Each step reads the
 * next screen from the Intent the current activity started, so routing is judged by target class
 * name alone.
 */
package com.ixbevan.parent.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.MainActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartAndLoginTest extends AppTestCase {

    /**
     * Reads the class name of the Intent's explicit component. Each routing check here therefore
     * expects an explicit target.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsGuideWhoseEnterButtonOpensLogin() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Intent next = waitForNextStarted(splash);
        assertEquals(GuideActivity.class.getName(), target(next));
        // The splash consumes the first-start flag, which reads false afterwards even with true as
        // the default. That is why the later splash goes to login instead of the guide.
        assertFalse(PrefUtils.getBoolean(AppContext.getInstance(), "is_first_guide", true));

        GuideActivity guide = start(GuideActivity.class, next);
        // The dot's offset is taken before paging, so the wait can prove it moves right once page
        // 1 is shown without animation.
        float dot = guide.selectedIndicator.getTranslationX();
        guide.viewPager.setCurrentItem(1, false);
        waitUntil("the dot to follow the page", () -> guide.selectedIndicator.getTranslationX() > dot);
        guide.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), target(waitForNextStarted(guide)));

        SplashActivity again = start(SplashActivity.class, new Intent());
        assertEquals(LoginActivity.class.getName(), target(waitForNextStarted(again)));
    }

    @Test
    public void signInOpensMainAndTheNextStartSignsInByItself() {
        assertEquals(MainActivity.class.getName(), target(signIn("13800000001", "123456")));
        assertTrue(LoginHelper.isLogin());
        assertEquals("2001", MyApplication.getInstance().getUserInfo().getId());

        // The request count is taken before the second splash, so only requests made by this start
        // are searched. This shows the automatic sign-in really calls the login endpoint.
        int before = server.requests().size();
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), target(waitForNextStarted(splash)));
        assertTrue(server.requests().subList(before, server.requests().size()).toString().contains("loginAjax.do"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyFieldsSendNothing() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pass_num)).setText("wrong");
        login.findViewById(R.id.bt_login).performClick();
        // The toast carries the server's own message text, not a local string resource.
        assertEquals("用户不存在，请仔细核对信息", waitForToast());
        // Idling flushes pending main-thread posts, so a second toast queued by the failed reply
        // would be counted and fail the single-toast check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the message shows once", 1, ShadowToast.shownToastCount());
        assertFalse(LoginHelper.isLogin());

        // Empty password with a phone set, then an empty phone, are each stopped by local checks
        // in that order. The request count must stay where it was before them.
        int before = server.requests().size();
        ((EditText) login.findViewById(R.id.et_pass_num)).setText("");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(login.getString(R.string.plz_input_pwd), waitForToast());
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(login.getString(R.string.account_empty), waitForToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void autoLoginWithoutNetworkGoesToLogin() {
        signIn("13800000001", "123456");
        ConnectivityManager connectivity = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash skips its automatic sign-in even though credentials
        // are stored from the sign-in above.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals(LoginActivity.class.getName(), target(waitForNextStarted(splash)));
    }
}
