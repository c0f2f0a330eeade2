/*
 * Handles a like tap by raising the shown count before the server answers, then sending the like
 * for activity.commentId.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

class GradeCommentLikeClickListener
    implements android.view.View.OnClickListener
{

    final GradeCommentDetailActivity activity;

    GradeCommentLikeClickListener(GradeCommentDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // likeCount is parsed on every tap and not updated here, so "4" shows 5 even on repeated
        // taps; a non-numeric value throws NumberFormatException.
        int i = Integer.parseInt(activity.likeCount) + 1;
        activity.goodcount.setText((new StringBuilder("\u611F\u8C22(")).append(i).append(")").toString());
        activity.likeComment(activity.commentId);
    }
}
