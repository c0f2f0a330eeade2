/*
 * Handles the server reply to MyFeedbackActivity's feedback submission. If the parsed success
 * field equals the string "true", it shows a thank-you toast and closes the screen. A missing
 * response or any other value shows a failure toast and keeps the screen open, so the user can try
 * again.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class FeedbackResultHandler extends BaseResponseHandler<ParentBaseEntity> {
    final MyFeedbackActivity activity;

    FeedbackResultHandler(MyFeedbackActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // getResponse is read only after this parent call, which handles the response body.
        super.onSuccess(statusCode, headers, responseBody);
        if (getResponse() != null) {
            // 服务端返回相关数据源

            if ("true".equals(getResponse().getSuccess())) {
                activity.toast("谢谢您的意见");
                activity.finish();
            } else {
                activity.toast("提交意见失败");
            }
        } else {
            activity.toast("提交意见失败");
        }
    }
}
