/*
 * A click listener for GradeCommentDetailActivity that only shows a fixed toast. Unlike
 * GradeCommentLikeClickListener, it sends no request and changes no count.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

class GradeCommentAlreadyLikedClickListener
    implements android.view.View.OnClickListener
{

    final GradeCommentDetailActivity activity;

    GradeCommentAlreadyLikedClickListener(GradeCommentDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.toast("\u60A8\u5DF2\u7ECF\u70B9\u8FC7\u8D5E\u4E86\uFF01");
    }
}
