/*
 * Run by SplashActivity to pick the next step from connectivity: with no network it shows a notice
 * and heads to the login screen, otherwise it asks the handler to try the saved-account login.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.util.NetworkUtil;

class NetworkCheckRunnable implements Runnable {
  final SplashActivity activity;

  NetworkCheckRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (!NetworkUtil.isNetworkAvailable(activity)) {
      activity.toast("没有连接网络");
      // 18: open the login screen
      activity.messageHandler.sendEmptyMessage(18);
    } else {
      // 19: log in with the saved account
      activity.messageHandler.sendEmptyMessage(19);
    }
  }
}
