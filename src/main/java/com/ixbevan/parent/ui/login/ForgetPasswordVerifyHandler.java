/*
 * Handles the reply to a verification-code check for ForgetPasswordActivity. Only a success flag
 * of exactly "true" goes on to submitPasswordReset, so the reset is sent only after the code
 * passes; otherwise a wrong-code toast is shown.
 */
package com.ixbevan.parent.ui.login;

import android.content.Context;

import java.lang.reflect.Type;

import org.apache.http.Header;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

class ForgetPasswordVerifyHandler extends BaseResponseHandler<ParentBaseEntity> {
    final ForgetPasswordActivity activity;

    ForgetPasswordVerifyHandler(ForgetPasswordActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if(this.getResponse().getSuccess().equals("true")) {
            this.activity.submitPasswordReset();
        } else {
            this.activity.toast("验证码输入错误");
        }

    }
}
