/*
 * After a request is answered with a "true" flag, empties replyList and loads page 1 with 10 rows,
 * so the list is rebuilt from the server.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class GradeCommentReloadCallback extends BaseResponseHandler<ParentBaseEntity> {
    final GradeCommentDetailActivity activity;

    GradeCommentReloadCallback(GradeCommentDetailActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        if ("true".equals(getResponse().getSuccess())) {
            // The clear has to come before loadReplies because GradeCommentListCallback appends
            // rows; without it, page 1 would appear twice.
            if (activity.replyList != null && activity.replyList.size() > 0) {
                activity.replyList.clear();
            }
            activity.loadReplies(1, 10);
        }
    }
}
