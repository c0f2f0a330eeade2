/*
 * Handles one page of comments for GradeCommentListActivity. When the reply succeeds and has rows,
 * it stores the server's total, appends the rows to the shared commentList and refreshes the
 * adapter. An empty page or a failed reply shows a "no comments" toast.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.JsonResponseHandler;
import com.ixbevan.parent.entity.response.MessageListResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class MessageListResponseHandler extends JsonResponseHandler<MessageListResponse> {
    final GradeCommentListActivity activity;

    MessageListResponseHandler(GradeCommentListActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        if ("true".equals(getResult().getSuccess())) {

            // totalCount changes only when rows arrive, so an empty page keeps the old total that
            // the pull-up check compares against.
            if (getResult().getRows().size() > 0) {
                // 服务端返回相关数据源
                activity.totalCount = Integer.parseInt(getResult().getTotal());
                // Rows are appended rather than replaced, so pages build up in order. A pull-down
                // refresh empties the list first.
                activity.commentList.addAll(getResult().getRows());
                activity.commentAdapter.notifyDataSetChanged();
            } else {
                activity.toast("暂无点评");
            }

        } else {
            activity.toast("暂无点评");

        }

    }

    @Override
    public void onFinish() {
        // Both pull states are ended because this handler serves pull-down and pull-up loads
        // alike, and onFinish runs whatever the result.
        super.onFinish();
        activity.mListView.onPullUpRefreshComplete();
        activity.mListView.onPullDownRefreshComplete();

    }
}
