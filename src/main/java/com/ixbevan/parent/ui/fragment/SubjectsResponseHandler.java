/*
 * Handles the subjects reply for SearchWorkFragment. After the base class handles the body, it
 * appends the returned subjects to the fragment's list and adds each subject's name to the
 * fragment's name list. When at least one subject arrives, it also turns on pull-refresh.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.SubjectsResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Response handler for subjects.
 */
class SubjectsResponseHandler extends BaseResponseHandler<SubjectsResponse> {
    final SearchWorkFragment fragment;

    SubjectsResponseHandler(SearchWorkFragment fragment, Context context, Type type) {
        super(context, type);
        this.fragment = fragment;
    }

    @Override
    public void onResponseSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onResponseSuccess(statusCode, headers, responseBody);
        if (getResponse().getAttributes().getSubjects() != null) {
            fragment.subjects.addAll(getResponse().getAttributes().getSubjects());
            // selectedPosition gets the count of subjects in this reply, not the list total; with
            // 3 subjects it becomes 3, one past the last index, and also bounds the loop below.
            fragment.selectedPosition = getResponse().getAttributes().getSubjects().size();
            for (int i = 0; i < fragment.selectedPosition; i++) {
                fragment.mListView.setPullRefreshEnabled(true);
                fragment.subjectNames.add(getResponse().getAttributes().getSubjects().get(i).getName());
            }
        }
    }
}
