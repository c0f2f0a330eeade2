/*
 * Posts the typed reply from GradeCommentDetailActivity and rejects empty input with a toast. For
 * non-empty input it resets paging, posts the text, clears the box and shows one more reply in
 * mReplycount.
 */
package com.ixbevan.parent.ui.me;

import android.text.TextUtils;
import android.view.View;

class GradeCommentReplyClickListener
    implements android.view.View.OnClickListener
{

    final GradeCommentDetailActivity activity;

    GradeCommentReplyClickListener(GradeCommentDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (TextUtils.isEmpty(activity.myReply.getText()))
        {
            activity.toast("\u56DE\u590D\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A");
        } else
        {
            // The list restarts at page 1 after a post, so currentPage is reset to keep pull-up
            // paging in step.
            activity.currentPage = 1;
            activity.postReply(activity.myReply.getText().toString());
            activity.myReply.setText("");
            // replyCount is not updated, so a second post from "3" still shows 4.
            int i = 1 + Integer.parseInt(activity.replyCount);
            activity.mReplycount.setText((new StringBuilder()).append(i).append("").toString());
            return;
        }
    }
}
