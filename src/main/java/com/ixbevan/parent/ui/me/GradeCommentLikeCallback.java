/*
 * Records the outcome of a like request in GradeCommentDetailActivity.hasLiked. After the base
 * onSuccess, a "true" flag sets it to true and any other flag sets it to false, so a failed like
 * clears an earlier true.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class GradeCommentLikeCallback extends BaseResponseHandler<ParentBaseEntity> {
    final GradeCommentDetailActivity activity;

    GradeCommentLikeCallback(GradeCommentDetailActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        if ("true".equals(getResponse().getSuccess()))
            activity.hasLiked = true;
        else
            activity.hasLiked = false;
    }
}
