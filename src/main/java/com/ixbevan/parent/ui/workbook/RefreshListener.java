/*
 * Shares the activity's currentPage, pageSize, questions and adapter with AnalysisCallback, which
 * appends each loaded page. Pull-up works out its page from the number of rows held, not from the
 * stored counter.
 */
package com.ixbevan.parent.ui.workbook;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * Pull down reloads page 1; pull up asks for the next page while the last one came back full.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final WorkAnalysisAnswerActivity activity;

    RefreshListener(WorkAnalysisAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.currentPage = 1;
        // The list is cleared and redrawn before the request, so the screen empties at once; since
        // AnalysisCallback appends, old rows would otherwise stay ahead of page 1.
        activity.questions.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadAnalysisList(activity.assignmentId, true, activity.currentPage, activity.pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pages held, rounded up. With pageSize 10: 20 rows give 2, 25 rows give 3, and 0 rows
        // give max(1, 0) = 1.
        activity.currentPage = Math.max(1, (activity.questions.size() + activity.pageSize - 1) / activity.pageSize);
        // Only a full last page can have more after it. 20 >= 2*10, so page 3 is requested; 25 <
        // 3*10 and 0 < 1*10 send nothing.
        if (activity.questions.size() >= activity.currentPage * activity.pageSize) {
            activity.loadAnalysisList(activity.assignmentId, true, ++activity.currentPage, activity.pageSize);
        } else {
            // No request is sent, so the indicator must be stopped here or it would keep spinning.
            activity.mListView.onPullUpRefreshComplete();
        }
    }
}
