/*
 * Handles update-dialog button clicks from the Umeng update library for MainActivity; onClick
 * returns for every status, since its switch has only a default case.
 */
package com.ixbevan.parent.ui;

import com.umeng.update.UmengDialogButtonListener;

class UpdateDialogListener implements UmengDialogButtonListener {

    final MainActivity activity;

    UpdateDialogListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(int status) {
        switch (status) {
            default:
                return;
        }

    }
}
