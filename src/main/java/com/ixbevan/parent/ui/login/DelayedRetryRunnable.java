/*
 * Runnable for SplashActivity that, when run, sends the splash message handler the code that leads
 * to the login screen.
 */
package com.ixbevan.parent.ui.login;

class DelayedRetryRunnable implements Runnable {
  final SplashActivity activity;

  DelayedRetryRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 18: open the login screen
    activity.messageHandler.sendEmptyMessage(18);
  }
}
