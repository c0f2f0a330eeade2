/*
 * Gson TypeToken capturing BaseResponse<MyInfoResponse>, the reply type MyInfoCallback reads its
 * account fields from.
 */
package com.ixbevan.parent.ui.fragment;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.MyInfoResponse;
import com.google.gson.reflect.TypeToken;

class MyInfoTypeToken extends TypeToken<BaseResponse<MyInfoResponse>> {
    final MeFragment fragment;

    MyInfoTypeToken(MeFragment fragment) {
        this.fragment = fragment;
    }
}
