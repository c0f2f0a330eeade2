/*
 * Handles pull gestures on the assignment list. Pulling down empties the loaded assignments and
 * asks for page 1 of the current subject again. Pulling up asks for the next page while the
 * remaining count totalCount is above PAGE_SIZE, and lowers it by one page each time.
 */
package com.ixbevan.parent.ui.fragment;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class SearchWorkRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SearchWorkFragment fragment;

    SearchWorkRefreshListener(SearchWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The list is emptied before page 1 is requested, so results from the earlier load are not
        // kept.
        if (fragment.assignments != null && fragment.assignments.size() > 0) fragment.assignments.clear();
        fragment.loadAssignments(fragment.subjectId, 1, fragment.PAGE_SIZE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With PAGE_SIZE 10 and totalCount 25, the first pull lowers it to 15 and loads the next
        // page, the second lowers it to 5 and loads another, and the third finds 5 and shows the
        // toast.
        if (fragment.totalCount == fragment.PAGE_SIZE) {
            fragment.toast("没有更多数据");
            // onLoadComplete ends the pull-up indicator when no request is sent.
            fragment.mListView.onLoadComplete();
        } else {
            if (fragment.totalCount > fragment.PAGE_SIZE) {
                fragment.totalCount = fragment.totalCount - fragment.PAGE_SIZE;
                fragment.loadAssignments(fragment.subjectId, ++fragment.pageNumber, fragment.PAGE_SIZE);
            } else {
                fragment.toast("没有更多数据");
                fragment.mListView.onLoadComplete();
            }
        }
    }
}
