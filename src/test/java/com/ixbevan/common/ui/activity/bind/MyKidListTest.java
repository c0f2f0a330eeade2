/*
 * Exercises a signed-in parent's child list. Deleting the default child is refused with a toast. A
 * child added through the bind screen can be deleted after confirming, and setting a child as
 * default after confirming updates the server, clears the stored account and opens the login
 * screen. row reads a laid-out item view, addKid goes through the bind screen and feeds its result
 * back by hand, and confirm accepts the latest dialog. The second test shows that a dialog
 * dismissed with back does not carry its action into the next confirm.
 */
package com.ixbevan.common.ui.activity.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixbevan.common.R;
import com.ixbevan.common.ui.activity.BindKidActivity_;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyKidListTest extends AppTestCase {

    /**
     * Returns null for positions not yet laid out, which is why the waits also check that a row is
     * non-null.
     */
    private static View row(MyKidListActivity_ kids, int position) {
        return kids.rv_list.getLayoutManager().findViewByPosition(position);
    }

    /** Add -> the bind screen binds 王小刚 -> its result reloads the list with two children. */
    private static void addKid(MyKidListActivity_ kids) {
        // The title-right button starts the bind screen. Its intent is then run as a separate
        // activity.
        kids.findViewById(R.id.ll_right).performClick();
        Intent bindIntent = waitForNextStarted(kids);
        assertEquals(BindKidActivity_.class.getName(), bindIntent.getComponent().getClassName());
        BindKidActivity_ bind = start(BindKidActivity_.class, bindIntent);
        ((EditText) bind.findViewById(R.id.et_kid_roll)).setText("20150102");
        ((EditText) bind.findViewById(R.id.et_kid_name)).setText("王小刚");
        bind.findViewById(R.id.bt_bind).performClick();
        waitUntil("bound", bind::isFinishing);
        // Robolectric does not return results on its own. RESULT_OK is handed to the list for the
        // intent it started, and the list should then reload.
        shadowOf(kids).receiveResult(bindIntent, Activity.RESULT_OK, null);
        // Row 1 must also be laid out, since the callers click inside it next.
        waitUntil("two children", () -> kids.adapter.getItemCount() == 2 && row(kids, 1) != null);
    }

    /**
     * Clicks the second button of the most recent dialog, which these tests use to accept.
     */
    private static void confirm() {
        ((NiftyDialogBuilder) ShadowDialog.getLatestDialog()).getButton2().performClick();
    }

    @Test
    public void addDeleteAndSetDefaultAfterConfirmSignsOutToLogin() {
        signIn("13800000001", "123456");
        MyKidListActivity_ kids = start(MyKidListActivity_.class, new Intent());
        waitUntil("children", () -> row(kids, 0) != null);
        assertEquals("张小明", text(row(kids, 0), R.id.tv_kid_name));
        // Row 0 is the default child, so deleting it only shows the refusal toast.
        row(kids, 0).findViewById(R.id.tv_del).performClick();
        confirm();
        assertEquals("不能删除默认孩子", waitForToast());

        addKid(kids);
        assertEquals("王小刚", text(row(kids, 1), R.id.tv_kid_name));
        row(kids, 1).findViewById(R.id.tv_del).performClick();
        confirm();
        waitUntil("deleted", () -> kids.adapter.getItemCount() == 1);
        // After the added child is deleted, account 1001 lists only child 2001 on the server.
        assertEquals("[\"2001\"]", server.account("1001").get("children").toString());

        // The second child added gets id 2003, which becomes the default below.
        addKid(kids);
        row(kids, 1).findViewById(R.id.tv_set_def).performClick();
        confirm();
        Intent login = waitForNextStarted(kids);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("2003", server.account("1001").get("defaultChild").getAsString());
        // Changing the default clears the stored account, so the app returns to login.
        assertNull(AccountInfoUtil.getAccountInfoBean(kids));
    }

    @Test
    public void aConfirmClosedWithBackIsNotReusedForTheNextAction() {
        signIn("13800000001", "123456");
        MyKidListActivity_ kids = start(MyKidListActivity_.class, new Intent());
        waitUntil("children", () -> row(kids, 0) != null);
        addKid(kids);
        // Opens the set-default confirm only to dismiss it with back.
        row(kids, 1).findViewById(R.id.tv_set_def).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        row(kids, 1).findViewById(R.id.tv_del).performClick();
        confirm();
        waitUntil("deleted", () -> kids.adapter.getItemCount() == 1);
        // The delete went through and the default stayed 2001, so the dismissed set-default action
        // never ran.
        assertEquals("2001", server.account("1001").get("defaultChild").getAsString());
    }
}
