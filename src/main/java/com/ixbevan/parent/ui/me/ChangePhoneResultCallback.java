/*
 * Finishes the phone-number change started from ChangePhoneActivity. The number to store comes in
 * through the constructor, not from the reply. When the reply is null or its flag is not "true",
 * no toast appears and the activity stays open.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseResponseHandler;
import com.zenmevan.util.PrefsUtil;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.ixbevan.parent.ui.login.LoginActivity;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Handles the phone change reply: a successful one stores the new number and sends the user to login.
 */
class ChangePhoneResultCallback extends BaseResponseHandler<ParentBaseEntity> {
    final ChangePhoneActivity activity;
    /**
     * The number sent with the change request. It is written to preferences only after the server
     * confirms, so a failed change keeps the previously saved number.
     */
    final String phoneNum;

    ChangePhoneResultCallback(ChangePhoneActivity activity, Context context, Type type, String phoneNum) {
        super(context, type);
        this.activity = activity;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        // Checking getResponse() for null first keeps a missing reply from throwing. Calling
        // equals on the literal also covers a null flag.
        if (getResponse() != null && "true".equals(getResponse().getSuccess())) {
        PrefsUtil.putString(AppContext.getInstance(),"phone_num", phoneNum);
        activity.toast("修改手机号成功");
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
        }
    }
}
