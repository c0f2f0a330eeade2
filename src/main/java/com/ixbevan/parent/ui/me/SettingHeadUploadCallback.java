/*
 * Confirms a head-portrait change for SettingActivity. On a "true" flag it shows a toast, displays
 * activity.headUri in iv_head_portrait and saves the headUrl given at construction through
 * UserSession.saveHeadUrl. The image and the saved URL change only together, after the server
 * agrees. Other flags change nothing.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.zenmevan.util.UserSession;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class SettingHeadUploadCallback extends BaseResponseHandler<ParentBaseEntity> {
    final String headUrl;
    final SettingActivity activity;

    SettingHeadUploadCallback(SettingActivity activity, Context context, Type type, String headUrl) {
        super(context, type);
        this.activity = activity;
        this.headUrl = headUrl;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        if ("true".equals(getResponse().getSuccess())) {
            activity.toast("\u4FEE\u6539\u6210\u529F");
            activity.iv_head_portrait.setImageURI(activity.headUri);
            UserSession.saveHeadUrl(headUrl);
        }
    }
}
