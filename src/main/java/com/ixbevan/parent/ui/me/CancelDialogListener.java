/*
 * A dialog button listener for SettingActivity whose onClick does nothing, so any dismissal is
 * left to the dialog itself.
 */
package com.ixbevan.parent.ui.me;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    CancelDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
