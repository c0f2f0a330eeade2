/*
 * Callback for one page of assignment questions. onSuccess lets the base class handle the body,
 * then appends the page to the activity's questions list and refreshes its adapter.
 * RefreshListener clears and pages that same list, and onFinish stops the pull indicators.
 */
package com.ixbevan.parent.ui.workbook;

import android.content.Context;

import com.ixbevan.parent.entity.response.WorkAnalysisResponse;
import com.zenmevan.base.RequestCallBack;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Appends one page of questions to the list and stops both refresh indicators.
 */
class AnalysisCallback extends RequestCallBack<WorkAnalysisResponse> {
    final WorkAnalysisAnswerActivity activity;

    AnalysisCallback(WorkAnalysisAnswerActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // getResponse is read only after the base class has handled the body.
        super.onSuccess(statusCode, headers, responseBody);
        // success is compared as the string "true". A failed reply, missing attributes or a
        // missing question list leaves the list unchanged, with no message shown from here.
        if (getResponse() != null && "true".equals(getResponse().getSuccess())
                && getResponse().getAttributes() != null
                && getResponse().getAttributes().getWorkAnalysisQuestions() != null) {
            // Rows are appended, not replaced; pull-down clears the list before loading page 1, so
            // rows are not duplicated.
            activity.questions.addAll(getResponse().getAttributes().getWorkAnalysisQuestions());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The same callback serves loads from both gestures, so both indicators are stopped
        // whichever one started the load.
        activity.mListView.onPullDownRefreshComplete();
        activity.mListView.onPullUpRefreshComplete();
    }
}
