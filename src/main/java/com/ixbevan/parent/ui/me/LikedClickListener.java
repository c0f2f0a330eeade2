/*
 * A click listener for a comment the parent has already liked: it only shows a "you have already
 * liked this" toast through the adapter's activity.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

class LikedClickListener implements View.OnClickListener {
    final GradeCommentListActivity.CommentAdapter adapter;

    LikedClickListener(GradeCommentListActivity.CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.toast("您已经点过赞了！");
    }
}
