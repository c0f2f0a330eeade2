/*
 * Umeng push registration callback for SplashActivity; it posts a RegisteredRunnable to the
 * activity's handler, so the token is stored on that handler's thread.
 */
package com.ixbevan.parent.ui.login;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
  final SplashActivity activity;

  PushRegisterCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onRegistered(String registrationId) {
    activity.handler.post(new RegisteredRunnable(this));
  }
}
