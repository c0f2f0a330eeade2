/*
 * Captures BaseResponse<MyInfoResponse> as a Gson TypeToken, so MyInfoCallback's base handler gets
 * the full parameterized type.
 */
package com.ixbevan.parent.ui.me;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.MyInfoResponse;
import com.google.gson.reflect.TypeToken;

class MyInfoResponseType extends TypeToken<BaseResponse<MyInfoResponse>> {
    final ChangeBindInfoActivity activity;

    MyInfoResponseType(ChangeBindInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
