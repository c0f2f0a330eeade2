/*
 * Captures BaseResponse<AccountResponse> as a Gson TypeToken for LoginActivity, keeping the
 * AccountResponse type argument that erasure would otherwise drop.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.AccountResponse;
import com.google.gson.reflect.TypeToken;

class LoginAccountTypeToken extends TypeToken<BaseResponse<AccountResponse>> {
    final LoginActivity activity;

    LoginAccountTypeToken(LoginActivity activity) {
        this.activity = activity;
    }
}
