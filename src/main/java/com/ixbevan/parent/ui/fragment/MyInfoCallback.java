package com.ixbevan.parent.ui.fragment;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.MyInfoResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class MyInfoCallback extends BaseResponseHandler<MyInfoResponse> {
    final MeFragment f;

    MyInfoCallback(MeFragment f, Context context, Type type) {
        super(context, type);
        this.f = f;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        if ("true".equals(getResponse().getSuccess())) {
            f.teacher_id.setText(getResponse().getAttributes().getMyInfo().getAccountId());
            f.name.setText(getResponse().getAttributes().getMyInfo().getAccountName());
            f.schoolName.setText(getResponse().getAttributes().getMyInfo().getSchoolName());
        } else {
            f.toast("获取个人信息失败");
        }
    }
}
