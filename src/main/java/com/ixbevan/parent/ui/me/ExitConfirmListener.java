/*
 * On the exit dialog's confirm button, it sets RESULT_LOGOUT as SettingActivity's result, clears
 * the HTTP session and the user session, and then finishes the activity.
 */
package com.ixbevan.parent.ui.me;

import android.content.DialogInterface;

import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.UserSession;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    ExitConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // setResult must come before finish for the starting activity to receive RESULT_LOGOUT.
        activity.setResult(SettingActivity.RESULT_LOGOUT);
        HttpUtil.clearSession();
        UserSession.clear();
        activity.finish();
    }
}
