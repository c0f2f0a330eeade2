/*
 * Handles the server reply to BindRegisterActivity's bind request, reading the parsed
 * ParentBaseEntity response and showing its message as a toast.
 */
package com.ixbevan.parent.ui.login;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class BindRegisterCallback extends BaseResponseHandler<ParentBaseEntity> {

  final BindRegisterActivity activity;

  BindRegisterCallback(BindRegisterActivity activity,Context context, Type type) {
    super(context , type);
    this.activity = activity;
  }

  @Override
  public void onResponseSuccess(int i, Header[] headers, byte[] bytes) {
    // The base handler gets the raw bytes first, and the response is read only after that call.
    super.onResponseSuccess(i, headers, bytes);
    // Success arrives as the string "true"; both branches toast the server's msg, so the user sees
    // whatever text the server sent either way.
    if (getResponse().getSuccess().equals("true")) {
      activity.toast(getResponse().getMsg());
    } else {
      activity.toast(getResponse().getMsg());
    }
  }
}
