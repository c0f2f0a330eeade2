/*
 * Records in GradeCommentListActivity.isSuccess whether the server reported success, and changes
 * nothing else on the screen.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class GradeCommentResultHandler extends BaseResponseHandler<ParentBaseEntity> {
    final GradeCommentListActivity activity;

    GradeCommentResultHandler(GradeCommentListActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        super.onSuccess(statusCode, headers, responseBody);
        // Any success value other than exactly "true", including null, sets isSuccess to false.
        if ("true".equals(getResponse().getSuccess())) {

            activity.isSuccess = true;
        } else {

            activity.isSuccess = false;
        }
    }
}
