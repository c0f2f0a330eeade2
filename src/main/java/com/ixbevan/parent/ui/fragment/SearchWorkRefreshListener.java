package com.ixbevan.parent.ui.fragment;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class SearchWorkRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SearchWorkFragment f;

    SearchWorkRefreshListener(SearchWorkFragment f) {
        this.f = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (f.assignments != null && f.assignments.size() > 0) f.assignments.clear();
        f.loadAssignments(f.subjectId, 1, f.PAGE_SIZE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (f.totalCount == f.PAGE_SIZE) {
            f.toast("没有更多数据");
            f.mListView.onLoadComplete();
        } else {
            if (f.totalCount > f.PAGE_SIZE) {
                f.totalCount = f.totalCount - f.PAGE_SIZE;
                f.loadAssignments(f.subjectId, ++f.pageNumber, f.PAGE_SIZE);
            } else {
                f.toast("没有更多数据");
                f.mListView.onLoadComplete();
            }
        }
    }
}
