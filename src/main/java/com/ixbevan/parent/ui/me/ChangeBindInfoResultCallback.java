/*
 * Reacts to the reply of a bind-info change from ChangeBindInfoActivity. After the base handler's
 * onSuccess runs, a success flag equal to the string "true" shows a toast, opens LoginActivity and
 * closes the bind screen. Any other flag only shows a failure toast and leaves the screen open.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.ixbevan.parent.ui.login.LoginActivity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ChangeBindInfoResultCallback extends BaseResponseHandler<ParentBaseEntity> {
    final ChangeBindInfoActivity activity;

    ChangeBindInfoResultCallback(ChangeBindInfoActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        // The flag is compared as a string, so "TRUE" or a null flag counts as failure.
        if ("true".equals(getResponse().getSuccess())) {
            activity.toast("修改绑定成功请重新登录");
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.toast("修改绑定信息失败");
        }
    }
}
