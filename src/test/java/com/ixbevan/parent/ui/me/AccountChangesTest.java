/*
 * Covers the three account-editing screens: password, phone number and bound identity. Each is
 * driven by typing into fields and pressing the title bar's right button through done. Every test
 * asserts both the screen's reaction (toast, finishing, next screen) and what the test server
 * stored. A screen that reports success without the server change, or the reverse, therefore
 * fails. Verification codes are read back from the server's SMS log instead of being fixed, and
 * the log's type field tells which kind of code each screen requests.
 */
package com.ixbevan.parent.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.MainActivity;
import com.ixbevan.parent.ui.login.LoginActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountChangesTest extends AppTestCase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clearing recorded toasts first means the following waitForToast can only see the toast this
     * submit produces, not one left from an earlier step.
     */
    private static void done(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.text_right2).performClick();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Waits until this call has been answered and its loading dialog has gone. */
    private void waitForReply(String path) {
        // Both conditions are needed. The request appearing in the log alone could still be in
        // flight, and the dialog check alone could pass before the call starts. The check relies
        // on a loading dialog having been shown.
        waitUntil(path, () -> server.requests().toString().contains(path) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changePasswordSendsACodeCountsDownAndResetsWithTheRightCodeOnly() {
        ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent());
        type(change, R.id.et_phone_num, "13800000001");
        change.findViewById(R.id.getValidate).performClick();
        waitUntil("the code", () -> server.lastSmsCode("13800000001") != null);
        // The password screen asks for code type 3, while the phone screen below asks for type 1.
        assertEquals("3", server.smsLog().get(0).get("type").getAsString());
        assertEquals(View.VISIBLE, change.findViewById(R.id.secondNum).getVisibility());
        assertFalse(change.findViewById(R.id.getValidate).isClickable());
        // Advancing the main looper 62 seconds runs the resend countdown to its end. The counter
        // then hides and the code button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(View.GONE, change.findViewById(R.id.secondNum).getVisibility());
        assertTrue(change.findViewById(R.id.getValidate).isClickable());

        String code = server.lastSmsCode("13800000001");
        // The wrong code is built to differ from the real one: 111111 if the sent code happens to
        // be 000000, otherwise 000000.
        type(change, R.id.check_num, code.equals("000000") ? "111111" : "000000");
        type(change, R.id.et_pass_num, "abcdef");
        done(change);
        assertEquals(change.getString(R.string.modified_pwd_failed), waitForToast());
        // The server password is still the original, so the rejected code changed nothing.
        assertEquals("123456", server.passwordOf("13800000001"));

        type(change, R.id.check_num, code);
        done(change);
        assertEquals(change.getString(R.string.modified_pwd_successfully), waitForToast());
        assertTrue(change.isFinishing());
        // RESULT_OK is the result the settings screen reacts to by signing out. Signing in with
        // the new password then proves the server stored it.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals(MainActivity.class.getName(), target(signIn("13800000001", "abcdef")));
    }

    @Test
    public void changePhoneLogsOutOnlyWhenTheServerStoresTheNewNumber() {
        ChangePhoneActivity change = start(ChangePhoneActivity.class, new Intent());
        type(change, R.id.et_phone_num, "13700000007");
        change.findViewById(R.id.tv_getValidate).performClick();
        waitUntil("the code", () -> server.lastSmsCode("13700000007") != null);
        assertEquals("1", server.smsLog().get(0).get("type").getAsString());

        type(change, R.id.check_num, "abc");
        done(change);
        // A non-numeric code fails local validation, so this toast needs no server call.
        assertEquals(change.getString(R.string.validation_code_invalid), waitForToast());

        // the code is right, but no one is signed in: the server refuses the change
        type(change, R.id.check_num, server.lastSmsCode("13700000007"));
        done(change);
        waitForReply("updatePhoneNumber.do");
        // No next screen and no finish: a refused change leaves the user on this screen.
        assertNull(shadowOf(change).getNextStartedActivity());
        assertFalse(change.isFinishing());

        // Signing in from the side gives the next submit a session. The same code is resubmitted
        // and now accepted.
        signIn("13800000001", "123456");
        done(change);
        assertEquals(LoginActivity.class.getName(), target(waitForNextStarted(change)));
        assertTrue(change.isFinishing());
        // The new number is saved locally, and the server finds the same account id under it, so
        // both sides agree.
        assertEquals("13700000007", PrefUtils.getString(AppContext.getInstance(), "phone_num"));
        assertEquals("1001", server.accountByPhone("13700000007").get("id").getAsString());
    }

    @Test
    public void changeBindInfoShowsTheSchoolAndUpdatesWithTheRightPasswordOnly() {
        signIn("13800000001", "123456");
        ChangeBindInfoActivity change = start(ChangeBindInfoActivity.class, new Intent());
        // The school name is filled from a server reply after the screen opens, so the wait comes
        // before any typing.
        waitUntil("the school", () -> "实验中学".equals(((android.widget.TextView) change.findViewById(R.id.tv_school_name)).getText().toString()));

        type(change, R.id.et_name, "张卫");
        type(change, R.id.et_id_num, "440305197907200038");
        type(change, R.id.et_password, "wrong");
        done(change);
        assertEquals(change.getString(R.string.modified_bind_info_failed), waitForToast());
        // The stored name is unchanged after the wrong password.
        assertEquals("张伟", server.account("1001").get("name").getAsString());

        type(change, R.id.et_password, "123456");
        done(change);
        // On success the screen opens login. The success toast is read after that, from the toasts
        // recorded so far.
        assertEquals(LoginActivity.class.getName(), target(waitForNextStarted(change)));
        assertEquals(change.getString(R.string.modified_bind_info_successfully), waitForToast());
        assertEquals("张卫", server.account("1001").get("name").getAsString());
        assertEquals("440305197907200038", server.account("1001").get("idnumber").getAsString());
    }
}
