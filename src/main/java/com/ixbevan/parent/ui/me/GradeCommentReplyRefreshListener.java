package com.ixbevan.parent.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * Pull-to-refresh paging for replies in pages of 10.
 */
class GradeCommentReplyRefreshListener
    implements PullToRefreshBase.OnRefreshListener<ListView>
{

    final GradeCommentDetailActivity activity;

    GradeCommentReplyRefreshListener(GradeCommentDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // one more page is only loaded while items remain beyond the pages already shown
        if (activity.currentPage * 10 < activity.totalCount)
        {
            // The pages shown so far cover currentPage * 10 items. For example, 25 loads
            // page 2, then page 3, then stops.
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
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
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
