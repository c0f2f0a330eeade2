/*
 * Handles the reply to the verification-code check in ChangePhoneActivity. On a "true" flag it
 * reads the code and the new number from the activity's fields and passes them to
 * requestPhoneChange. Otherwise it shows a code-error toast.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ChangePhoneValidateCallback extends BaseResponseHandler<ParentBaseEntity> {
    final ChangePhoneActivity activity;

    ChangePhoneValidateCallback(ChangePhoneActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        // The reply or getSuccess() may be null here, so equals is called on the literal.
        if (getResponse() != null && "true".equals(getResponse().getSuccess())) {
            // The fields are read when the reply arrives, so any edits made while the check was
            // running are the values that get sent.
            activity.requestPhoneChange(activity.valideNum.getText().toString(), activity.userPhone.getText().toString());
            return;
        } else {
            activity.toast("验证码输入错误");
            return;
        }
    }
}
