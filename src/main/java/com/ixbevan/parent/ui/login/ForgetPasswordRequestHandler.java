/*
 * Handles the reply to a request made by ForgetPasswordActivity. After the base handling, it shows
 * a "request succeeded" toast for every reply that reaches onSuccess, whatever the response's
 * success flag says.
 */
package com.ixbevan.parent.ui.login;

import android.content.Context;

import java.lang.reflect.Type;

import org.apache.http.Header;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

class ForgetPasswordRequestHandler extends BaseResponseHandler<ParentBaseEntity> {
    final ForgetPasswordActivity activity;

    ForgetPasswordRequestHandler(ForgetPasswordActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        this.activity.toast("请求成功");
    }
}
