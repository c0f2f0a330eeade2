/*
 * Appends one page of replies to GradeCommentDetailActivity's list. On a "true" flag with non-null
 * rows, it sets totalCount from the reply's total, adds the rows to replyList and refreshes the
 * adapter. onFinish then ends the pull-up and pull-down refresh states, whichever was active.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.JsonResponseHandler;
import com.ixbevan.parent.entity.response.ReplyListResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class GradeCommentListCallback extends JsonResponseHandler<ReplyListResponse> {
    final GradeCommentDetailActivity activity;

    GradeCommentListCallback(GradeCommentDetailActivity activity, Type type, Context context) {
        // This base class takes type first and context second, the reverse of the
        // BaseResponseHandler callbacks.
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.mListView.onPullUpRefreshComplete();
        activity.mListView.onPullDownRefreshComplete();
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
        if ("true".equals(getResult().getSuccess()) && ((ReplyListResponse)getResult()).getRows() != null) {
            activity.totalCount = Integer.parseInt(getResult().getTotal());
            // Rows are appended, not replaced, so any reload from page 1 must clear replyList
            // before requesting.
            activity.replyList.addAll(((ReplyListResponse)getResult()).getRows());
            activity.replyAdapter.notifyDataSetChanged();
        }
    }
}
