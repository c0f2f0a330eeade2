/*
 * Gson type token for a BaseResponse that wraps an AccountResponse, so a response handler can
 * parse the account reply for ParentRegisterActivity with its generic type intact.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.AccountResponse;
import com.google.gson.reflect.TypeToken;

class AccountResponseType extends TypeToken<BaseResponse<AccountResponse>> {
  final ParentRegisterActivity activity;

  AccountResponseType(ParentRegisterActivity activity) {
    this.activity = activity;
  }
}
