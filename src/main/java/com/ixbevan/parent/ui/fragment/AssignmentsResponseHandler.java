/*
 * Handles the reply to an assignments request for SearchWorkFragment. On success, after the base
 * class handles the body, it appends the returned homework to the fragment's list, records the
 * total count and refreshes the adapter. When the request finishes, it closes both pull-to-refresh
 * indicators.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.AssignmentsResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Response handler for assignments.
 */
class AssignmentsResponseHandler extends BaseResponseHandler<AssignmentsResponse> {
    final SearchWorkFragment fragment;

    AssignmentsResponseHandler(SearchWorkFragment fragment, Context context, Type type) {
        super(context, type);
        this.fragment = fragment;
    }

    @Override
    public void onResponseSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onResponseSuccess(statusCode, headers, responseBody);
        if (getResponse().getAttributes().getHomework() != null) {
            fragment.assignments.addAll(getResponse().getAttributes().getHomework());
            // The total arrives as a string and is parsed with parseInt, so "12" gives 12, and any
            // non-numeric text throws here after the items were already added.
            fragment.totalCount = Integer.parseInt(getResponse().getTotal());
            fragment.assignmentAdapter.notifyDataSetChanged();
            if (fragment.assignments.size() < 1) {
                fragment.toast("暂无作业");
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.mListView.onPullDownRefreshComplete();
        fragment.mListView.onPullUpRefreshComplete();
    }
}
