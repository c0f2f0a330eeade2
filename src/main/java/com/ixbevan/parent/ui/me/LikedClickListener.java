package com.ixbevan.parent.ui.me;

import android.view.View;

/**
 * Only tells the user the comment was already liked; no request is sent.
 */
class LikedClickListener implements View.OnClickListener {
    final GradeCommentListActivity.AdapterHolder adapterHolder;

    LikedClickListener(GradeCommentListActivity.AdapterHolder adapterHolder) {
        this.adapterHolder = adapterHolder;
    }

    @Override
    public void onClick(View v) {
        adapterHolder.activity.toast("您已经点过赞了！");
    }
}
