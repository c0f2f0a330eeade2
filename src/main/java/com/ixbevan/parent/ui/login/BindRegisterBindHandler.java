/*
 * Handles the reply to a bind request sent from BindRegisterActivity. After delegating to the base
 * handler, it reads the response's success flag: "true" opens LoginActivity, and any other value
 * shows a bind-failure toast.
 */
package com.ixbevan.parent.ui.login;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Type;

import org.apache.http.Header;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

class BindRegisterBindHandler extends BaseResponseHandler<ParentBaseEntity> {
    final BindRegisterActivity activity;

    BindRegisterBindHandler(BindRegisterActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Only the exact string "true" counts as success, so "TRUE" or "1" takes the failure
        // branch.
        if(this.getResponse().getSuccess().equals("true")) {
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
        } else {
            this.activity.toast("绑定用户失败");
        }

    }
}
