package com.ixbevan.parent.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * Pull-to-refresh paging for replies in pages of 10.
 */
class GradeCommentRefreshListener2
    implements PullToRefreshBase.OnRefreshListener<ListView>
{

    final GradeCommentDetailActivity activity;

    GradeCommentRefreshListener2(GradeCommentDetailActivity gradecommentdetailactivity)
    {
        activity = gradecommentdetailactivity;
    }

    @Override
    public void onLoadMore(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // one more page is only loaded while at least a full page of items remains
        if (activity.totalCount / 10 >= 1)
        {
            // Each extra page uses up 10 of the remaining count. For example, 25 loads then
            // becomes 15, then 5, then stops.
            activity.totalCount = activity.totalCount - 10;
            activity.loadReplies(++activity.currentPage, 10);
            return;
        } else
        {
            activity.toast("\u6CA1\u6709\u66F4\u591A\u6570\u636E");
            activity.mListView.onPullUpRefreshComplete();
            return;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // The page is reset before loading so a later load more continues from page 2.
        activity.currentPage = 1;
        if (activity.replyList != null && activity.replyList.size() > 0)
        {
            // The list callback appends, so the old rows are cleared first to avoid duplicates.
            activity.replyList.clear();
        }
        activity.loadReplies(1, 10);
    }
}
