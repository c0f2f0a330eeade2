/*
 * Gson type token for a BaseResponse that wraps an AccountResponse, used to parse the splash
 * screen's automatic login reply.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.AccountResponse;
import com.google.gson.reflect.TypeToken;

class SplashAccountType extends TypeToken<BaseResponse<AccountResponse>> {
  final SplashActivity activity;

  SplashAccountType(SplashActivity activity) {
    this.activity = activity;
  }
}
