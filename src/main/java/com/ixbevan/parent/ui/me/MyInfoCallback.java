/*
 * Fills ChangeBindInfoActivity's schoolName view from the server's info reply. On a "true" flag it
 * casts the reply's attributes to MyInfoResponse and shows getMyInfo().getSchoolName(). Other
 * flags leave the view unchanged.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.MyInfoResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class MyInfoCallback extends BaseResponseHandler<MyInfoResponse> {
    final ChangeBindInfoActivity activity;

    MyInfoCallback(ChangeBindInfoActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        if ("true".equals(getResponse().getSuccess())) {
            activity.schoolName.setText(((MyInfoResponse)getResponse().getAttributes()).getMyInfo().getSchoolName());
        }
    }
}
