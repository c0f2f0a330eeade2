/*
 * Checks that signing in stores the account data the class-test screens read: account id, role,
 * default child, class and school. Confirming exit on the settings screen must wipe that data. A
 * later sign-in with another account must then load that account's child instead of keeping the
 * first one.
 */
package com.ixbevan.parent.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.RoleUtils;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.me.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The sign-in stores the parent's account for the class-test screens; the sign-out clears it. */
public class SignInAccountInfoTest extends AppTestCase {

    @Test
    public void signInStoresTheParentsAccountAndExitClearsIt() {
        signIn("13800000001", "123456");
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("1001", AccountInfoUtil.getAccountId(ctx));
        assertEquals(3, RoleUtils.getRoleType());
        assertEquals("2001", AccountInfoUtil.getDefaultKidUid(ctx).getUserSimpleDTO().getId());
        assertEquals("3257", AccountInfoUtil.getParentClassId(ctx));
        assertEquals("501", AccountInfoUtil.getSchoolId(ctx));

        SettingActivity setting = start(SettingActivity.class, new Intent());
        // The exit row only opens a confirmation dialog. The positive button performs the
        // sign-out, and the screen finishing shows that the clearing has run.
        setting.findViewById(R.id.ll_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("signed out", setting::isFinishing);
        assertNull(AccountInfoUtil.getAccountInfoBean(ctx));
        // The role list reads back empty rather than null, so after sign-out the stored lists are
        // emptied, not dropped.
        assertTrue(AccountInfoUtil.getroleList(ctx).isEmpty());

        // The second account's default child id differs from the first account's, so this proves
        // nothing from the wiped session is reused.
        signIn("13800000002", "654321");
        assertEquals("2002", AccountInfoUtil.getDefaultKidUid(ctx).getUserSimpleDTO().getId());
    }
}
