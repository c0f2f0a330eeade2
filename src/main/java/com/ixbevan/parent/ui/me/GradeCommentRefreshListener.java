package com.ixbevan.parent.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class GradeCommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GradeCommentListActivity activity;

    GradeCommentRefreshListener(GradeCommentListActivity activity) {
        this.activity = activity;
    }

    // Pull down: reload the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page index and the list are reset before the request, so the response appends to an
        // empty list.
        activity.pageIndex = 1;
        if (activity.commentList != null && activity.commentList.size() > 0) {
            activity.commentList.clear();
            activity.commentAdapter.notifyDataSetChanged();
        }
        activity.loadComments(1, 10);
    }

    // Pull up: load the next page while more remain
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Loads more only while the pages loaded so far hold fewer rows than the server's total.
        if (activity.pageIndex * 10 < activity.totalCount) {
            activity.loadComments(++activity.pageIndex, 10);
        } else {
            activity.mListView.onPullUpRefreshComplete();
        }
    }
}
