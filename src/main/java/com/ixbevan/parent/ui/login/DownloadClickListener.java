/*
 * Positive-button handler for the failed-login dialog; it opens a fixed web page through an
 * ACTION_VIEW intent, in whatever app the system picks for it.
 */
package com.ixbevan.parent.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DownloadClickListener implements DialogInterface.OnClickListener {
  final LoginResponseCallback callback;

  DownloadClickListener(LoginResponseCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Uri uri = Uri.parse("http://www.edu-portal.example/app/cj.html");
    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
    // The intent is started from the login activity held by the callback, since the dialog
    // listener has no Context of its own.
    callback.activity.startActivity(intent);
  }
}
