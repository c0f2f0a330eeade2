/*
 * Fills ParentRegisterActivity's name and school fields from the account lookup reply and records
 * the account id; a failed lookup puts a not-found notice into both fields.
 */
package com.ixbevan.parent.ui.login;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.AccountResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class QueryAccountCallback extends BaseResponseHandler<AccountResponse> {

  final ParentRegisterActivity activity;

  QueryAccountCallback(ParentRegisterActivity activity , Context context, Type type) {
    super(context, type);
    this.activity = activity;
  }

  @Override
  public void onResponseSuccess(int i, Header[] headers, byte[] bytes) {
    super.onResponseSuccess(i, headers, bytes);
    if ("true".equals(getResponse().getSuccess())) {
      // A success reply with no account leaves both fields and accountId unchanged.
      if (getResponse().getAttributes().getAccount() != null) {
        activity.nameInfoView.setText(getResponse().getAttributes().getAccount().getName());
        activity.schoolInfoView.setText(getResponse().getAttributes().getAccount().getOrganization().getText());
        // A failed lookup does not clear accountId, so it keeps any value from an earlier
        // successful query.
        activity.accountId = getResponse().getAttributes().getAccount().getId();
      }
    } else {
      // The text tells the user their information could not be found.
      activity.nameInfoView.setText("查询不到您的信息");
      activity.schoolInfoView.setText("查询不到您的信息");
    }
  }
}
