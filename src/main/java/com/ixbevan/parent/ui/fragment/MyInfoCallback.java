/*
 * Handles the personal info reply for MeFragment. On success it writes the account id, account
 * name and school name into the fragment's three text views; otherwise it shows a failure toast.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.MyInfoResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class MyInfoCallback extends BaseResponseHandler<MyInfoResponse> {
    final MeFragment fragment;

    MyInfoCallback(MeFragment fragment, Context context, Type type) {
        super(context, type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        // Only the exact string "true" counts as success; null or anything else falls through to
        // the toast.
        if ("true".equals(getResponse().getSuccess())) {
            // The account id is shown in the view the fragment names teacher_id.
            fragment.teacher_id.setText(getResponse().getAttributes().getMyInfo().getAccountId());
            fragment.name.setText(getResponse().getAttributes().getMyInfo().getAccountName());
            fragment.schoolName.setText(getResponse().getAttributes().getMyInfo().getSchoolName());
        } else {
            fragment.toast("获取个人信息失败");
        }
    }
}
