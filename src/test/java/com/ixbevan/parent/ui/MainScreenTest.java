/*
 * Checks the main screen after a sign-in. The startup version check must reach the server without
 * showing TipDialog, each tab button must show its own page in the view pager, and a single back
 * press must only show the exit hint.
 */
package com.ixbevan.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.fragment.HomeFragment;
import com.ixbevan.parent.ui.fragment.MeFragment;
import com.ixbevan.parent.ui.fragment.QueryGradeFragment;
import com.ixbevan.parent.ui.fragment.SearchWorkFragment;

import com.zenmevan.updata.TipDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTestCase {

    @Test
    public void tabsSwitchPagesInTheirOrderAndTheUpdateCheckFindsNothingNewer() {
        MainActivity main = start(MainActivity.class, signIn("13800000001", "123456"));
        // Waits until the server has logged a /version/check request, so the dialog check below
        // runs after the check was made.
        waitUntil("the update check", () -> server.requests().toString().contains("/version/check"));
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof TipDialog);
        }

        Class<?>[] pages = {HomeFragment.class, SearchWorkFragment.class, QueryGradeFragment.class, MeFragment.class};
        int[] tabs = {R.id.id_indicator_home, R.id.id_indicator_message, R.id.id_indicator_guide, R.id.id_indicator_user};
        // Tabs are clicked from last to first. Starting on page 0, every click therefore moves the
        // pager away from the page it already shows.
        for (int i = pages.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, main.getmViewPager().getCurrentItem());
            // Asks the pager's adapter for the item at position i and compares its class with the
            // fragment expected for that tab.
            assertEquals(pages[i], main.getmViewPager().getAdapter().instantiateItem(main.getmViewPager(), i).getClass());
        }
    }

    @Test
    public void firstBackPressOnlyAsksForASecond() {
        MainActivity main = start(MainActivity.class, signIn("13800000001", "123456"));
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_click_to_exit), waitForToast());
        // The activity must stay open after only one press.
        assertFalse(main.isFinishing());
    }
}
