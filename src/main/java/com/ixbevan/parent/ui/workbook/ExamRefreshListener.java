/*
 * Pages the exam question list in steps of 10. Pulling down restarts at page 1 with an empty list,
 * and pulling up asks for the next page.
 */
package com.ixbevan.parent.ui.workbook;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class ExamRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final ExamAnalysisActivity activity;

    ExamRefreshListener(ExamAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        activity.pageNumber = 1;
        if (activity.questions != null && activity.questions.size() > 0) {
            // The list is emptied before the request so the callback's addAll starts again from
            // page 1.
            activity.questions.clear();
        }
        activity.loadQuestions(activity.examId, activity.courseId, activity.pageNumber, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Integer division means a new page is loaded only while totalCount is at least 10. For
        // example, 25 gives 2, so the count drops to 15 and the page number goes up by one. Below
        // 10, only the pull-up indicator is closed.
        if (activity.totalCount / 10 > 0) {
            activity.totalCount = activity.totalCount - 10;
            activity.pageNumber = activity.pageNumber + 1;
            activity.loadQuestions(activity.examId, activity.courseId, activity.pageNumber, 10);
        } else {
            activity.mListView.onPullUpRefreshComplete();
        }
    }
}
