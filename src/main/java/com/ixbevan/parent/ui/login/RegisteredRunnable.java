/*
 * Runs on SplashActivity's handler after push registration: reads the registration id from the
 * push agent, not from the callback argument, into deviceToken and saves it in preferences under
 * umeng_device_token.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefsUtil;

class RegisteredRunnable implements Runnable {
  final PushRegisterCallback callback;

  RegisteredRunnable(PushRegisterCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.activity.deviceToken = callback.activity.pushAgent.getRegistrationId();
    PrefsUtil.putString(AppContext.getInstance(), "umeng_device_token", callback.activity.deviceToken);
  }
}
