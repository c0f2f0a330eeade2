/*
 * Covers the register and forgotten-password flows reached from Login, checking each step against
 * what the server records. Registration looks a person up by name and ID number and confirms them
 * in a dialog. It then binds a phone with an SMS code and a password, after which the new account
 * can sign in. A separate test checks that malformed IDs, unknown people, bad phones and wrong
 * codes are refused. The reset test shows that a wrong code leaves the password unchanged and that
 * afterwards only the new password signs in.
 */
package com.ixbevan.parent.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.MainActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterAndForgetTest extends AppTestCase {

    /**
     * The phone the new account binds. The refusal test also checks that no account ends up
     * holding it.
     */
    private static final String NEW_PHONE = "13900000009";

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Opens the screen Login's link leads to. */
    private static <T extends Activity> T fromLogin(int link, Class<T> type) {
        // Each call starts a fresh Login with an empty intent.
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(link).performClick();
        // The intent started by the click is checked and then used to build the target screen.
        Intent next = waitForNextStarted(login);
        assertEquals(type.getName(), target(next));
        return start(type, next);
    }

    /** The register screen's confirm dialog, once the lookup has filled its name. */
    private static View confirmDialog() {
        // A one-element array lets the lambda hand the found view back out.
        View[] root = new View[1];
        waitUntil("the confirm dialog filled", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View v = d.findViewById(R.id.tv_name_info);
                // A dialog counts only while it is showing and once its name field has text, which
                // comes after the lookup returns.
                if (d.isShowing() && v != null && !text(v.getRootView(), R.id.tv_name_info).isEmpty()) {
                    root[0] = v.getRootView();
                    return true;
                }
            }
            return false;
        });
        return root[0];
    }

    private String requestCode(Activity a, int phoneField, String phone) {
        // Clears earlier toasts so that a later waitForToast sees this request's message.
        ShadowToast.reset();
        type(a, phoneField, phone);
        a.findViewById(R.id.getValidate).performClick();
        // The code is read back from the server's record for that phone, not from the screen.
        waitUntil("the code sent", () -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    @Test
    public void registerFindsThePersonBindsAPhoneAndTheNewAccountSignsIn() {
        ParentRegisterActivity step1 = fromLogin(R.id.tv_register, ParentRegisterActivity.class);
        type(step1, R.id.et_name, "王芳");
        type(step1, R.id.et_id_num, "440305197907200038");
        step1.findViewById(R.id.bt_next).performClick();
        View dialog = confirmDialog();
        assertEquals("王芳", text(dialog, R.id.tv_name_info));
        String school = text(dialog, R.id.tv_school_info);
        assertFalse(school.isEmpty());
        // Confirming in the dialog starts the bind step and saves the account id in preferences.
        dialog.findViewById(R.id.tv_right_message).performClick();
        Intent next = waitForNextStarted(step1);
        assertEquals(BindRegisterActivity.class.getName(), target(next));
        String accountId = PrefUtils.getString(AppContext.getInstance(), "account_id", "");
        // The server's account for that id carries the looked-up name.
        assertEquals("王芳", server.account(accountId).get("name").getAsString());

        BindRegisterActivity step2 = start(BindRegisterActivity.class, next);
        String code = requestCode(step2, R.id.bindUserPhone, NEW_PHONE);
        // The first logged SMS has type 1 here, against type 2 in the reset test.
        assertEquals("1", server.smsLog().get(0).get("type").getAsString());
        assertEquals("验证码已发送", waitForToast());
        // the 60-second countdown: the button rests until it ends
        View getCode = step2.findViewById(R.id.getValidate);
        assertFalse(getCode.isClickable());
        assertEquals(View.VISIBLE, step2.findViewById(R.id.secondNum).getVisibility());
        // After 30 of the 60 seconds the label must read between 20s and 39s. Thirty-two more
        // seconds, 62 in all, run past the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(getCode.isClickable());
        assertTrue(text(step2.getWindow().getDecorView(), R.id.secondNum).matches("[23]\\ds"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertTrue(getCode.isClickable());
        assertEquals(View.GONE, step2.findViewById(R.id.secondNum).getVisibility());

        // The right code and a password finish binding and return to Login, and the phone is now
        // on the account.
        type(step2, R.id.check_num, code);
        type(step2, R.id.password_num, "abc12345");
        step2.findViewById(R.id.bt_next).performClick();
        assertEquals(LoginActivity.class.getName(), target(waitForNextStarted(step2)));
        assertEquals(NEW_PHONE, server.account(accountId).get("phone").getAsString());
        // signIn returns the intent Login started, which must be for Main.
        assertEquals(MainActivity.class.getName(), target(signIn(NEW_PHONE, "abc12345")));
    }

    @Test
    public void registerRefusesBadIdsUnknownPeopleBadPhonesAndWrongCodes() throws Exception {
        ParentRegisterActivity step1 = start(ParentRegisterActivity.class, new Intent());
        // Every ID below must be refused on the device, so the request count has to stay the same.
        int before = server.requests().size();
        type(step1, R.id.et_name, "王芳");
        // check digit wrong, then a birth date that does not exist
        for (String id : new String[]{"440305197907200039", "440305197902300035", "4403051979"}) {
            ShadowToast.reset();
            type(step1, R.id.et_id_num, id);
            step1.findViewById(R.id.bt_next).performClick();
            String error = waitForToast();
            assertFalse(error.isEmpty());
            // The toast must be exactly the message StringUtil.IDCardValidate gives for that ID.
            assertEquals(StringUtil.IDCardValidate(id), error);
        }
        assertEquals(before, server.requests().size());

        // a valid number of nobody the server knows: the not-found text, and confirm goes nowhere
        type(step1, R.id.et_name, "李四");
        type(step1, R.id.et_id_num, "11010519491231002X");
        step1.findViewById(R.id.bt_next).performClick();
        View dialog = confirmDialog();
        // For an unknown person the name field holds the plz_input_name text.
        assertEquals(step1.getString(R.string.plz_input_name), text(dialog, R.id.tv_name_info));
        dialog.findViewById(R.id.tv_right_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming then starts nothing.
        assertNull(shadowOf(step1).getNextStartedActivity());

        // Empties the saved account id before the bind step is opened directly.
        PrefUtils.putString(AppContext.getInstance(), "account_id", "");
        BindRegisterActivity step2 = start(BindRegisterActivity.class, new Intent());
        before = server.requests().size();
        // A five-digit phone is refused before any request is sent.
        type(step2, R.id.bindUserPhone, "12345");
        step2.findViewById(R.id.getValidate).performClick();
        assertEquals(step2.getString(R.string.mobile_invalid), waitForToast());
        assertEquals(before, server.requests().size());

        String code = requestCode(step2, R.id.bindUserPhone, NEW_PHONE);
        ShadowToast.reset();
        // Picks a code that is sure to differ from the real one.
        type(step2, R.id.check_num, code.equals("000000") ? "111111" : "000000");
        type(step2, R.id.password_num, "abc12345");
        step2.findViewById(R.id.bt_next).performClick();
        assertEquals(step2.getString(R.string.validation_code_invalid), waitForToast());
        // The button stays clickable after the refusal, and no account holds the phone.
        assertTrue(step2.findViewById(R.id.bt_next).isClickable());
        assertNull(server.accountByPhone(NEW_PHONE));
    }

    @Test
    public void forgotPasswordResetsItWithTheCodeAndOnlyTheNewOneSignsIn() {
        ForgetPasswordActivity forget = fromLogin(R.id.tv_forget_account, ForgetPasswordActivity.class);
        String code = requestCode(forget, R.id.forget_user_phone, "13800000001");
        // The reset code is logged with type 2.
        assertEquals("2", server.smsLog().get(0).get("type").getAsString());
        // The code button rests in its countdown right after the request.
        assertFalse(forget.findViewById(R.id.getValidate).isClickable());

        // Uses the same trick to pick a code that cannot match.
        type(forget, R.id.valide_num, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.password_num, "newpass1");
        ShadowToast.reset();
        forget.findViewById(R.id.bt_next).performClick();
        assertEquals(forget.getString(R.string.validation_code_invalid), waitForToast());
        // The wrong code leaves the old password on the server.
        assertEquals("123456", server.passwordOf("13800000001"));

        type(forget, R.id.valide_num, code);
        forget.findViewById(R.id.bt_next).performClick();
        assertEquals(LoginActivity.class.getName(), target(waitForNextStarted(forget)));
        assertEquals("newpass1", server.passwordOf("13800000001"));
        // The new password is also saved in preferences.
        assertEquals("newpass1", PrefUtils.getString(AppContext.getInstance(), "password", ""));

        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone_num, "13800000001");
        type(login, R.id.et_pass_num, "123456");
        ShadowToast.reset();
        login.findViewById(R.id.bt_login).performClick();
        // The old password is now refused with the server's rejection text.
        assertEquals("用户不存在，请仔细核对信息", waitForToast());
        assertEquals(MainActivity.class.getName(), target(signIn("13800000001", "newpass1")));
    }
}
