/*
 * Negative-button handler for the failed-login dialog built in LoginResponseCallback; it only
 * dismisses the dialog, so the login form stays as it was for retyping.
 */
package com.ixbevan.parent.ui.login;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final LoginResponseCallback callback;

  CancelDialogListener(LoginResponseCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
