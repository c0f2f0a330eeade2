/*
 * Dispatches SplashActivity's handler messages to automatic login, the login screen or the
 * first-run guide. The two branches that open another screen also finish the splash; codes not
 * listed are ignored.
 */
package com.ixbevan.parent.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefsUtil;

class SplashHandlerCallback implements Handler.Callback {
  final SplashActivity activity;

  SplashHandlerCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      // log in with the saved account
      case 19:
        activity.autoLogin();
        break;

      // open the login screen
      case 18:
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
        break;

      // first start: show the guide
      case 20:
        Intent i = new Intent(activity, GuideActivity.class);
        activity.startActivity(i);
        // Writing is_first_guide as false after starting the guide records that the guide has been
        // shown.
        PrefsUtil.putBoolean(AppContext.getInstance(), "is_first_guide", false);
        activity.finish();
        break;
    }

    // Returning false lets the Handler's own handleMessage run as well, even for the codes handled
    // above.
    return false;
  }
}
