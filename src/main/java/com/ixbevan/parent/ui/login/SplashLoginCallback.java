/*
 * Handles the reply to the splash screen's automatic login. A successful reply stores the web user
 * info and opens MainActivity; an unsuccessful reply or a failed request opens LoginActivity
 * instead, and in each of these cases the splash is finished.
 */
package com.ixbevan.parent.ui.login;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.AccountResponse;
import com.ixbevan.parent.ui.MainActivity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class SplashLoginCallback extends BaseResponseHandler<AccountResponse> {
  final SplashActivity activity;

  SplashLoginCallback(SplashActivity activity, Context context, Type type) {
    super(context, type);
    this.activity = activity;
  }

  @Override
  public void onResponseSuccess(int i, Header[] headers, byte[] bytes) {
    super.onResponseSuccess(i, headers, bytes);
    // A null parsed response does nothing here, so the splash stays open with no navigation.
    if (getResponse() != null) {
      if ("true".equals(getResponse().getSuccess())) {
        activity.setWebUserInfo(getResponse());
        Intent it = new Intent();
        it.setClass(activity, MainActivity.class);
        activity.startActivity(it);
      } else {
        Intent it = new Intent();
        it.setClass(activity, LoginActivity.class);
        activity.startActivity(it);
      }
      // Shared by both branches, so the splash does not stay under whichever screen was started.
      activity.finish();
    }
  }

  @Override
  public void onResponseFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
    // A failure reported to this method falls back to manual login rather than leaving the splash
    // waiting.
    super.onResponseFailure(i, headers, bytes, throwable);
    Intent it = new Intent();
    it.setClass(activity, LoginActivity.class);
    activity.startActivity(it);
    activity.finish();
  }
}
