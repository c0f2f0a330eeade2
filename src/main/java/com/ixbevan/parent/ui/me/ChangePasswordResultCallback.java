/*
 * Completes a password change for ChangePasswordActivity. Once the base onSuccess has run, a flag
 * of "true" shows a toast, sets a result and finishes the activity. Anything else shows a failure
 * toast and keeps the screen open.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ChangePasswordResultCallback extends BaseResponseHandler<ParentBaseEntity> {
    final ChangePasswordActivity activity;

    ChangePasswordResultCallback(ChangePasswordActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        if ("true".equals(getResponse().getSuccess())) {
            activity.toast("修改成功请重新登录");
            // -1 is Activity.RESULT_OK, which the caller receives in onActivityResult.
            activity.setResult(-1);
            activity.finish();
            return;
        } else {
            activity.toast("修改密码失败");
            return;
        }
    }
}
