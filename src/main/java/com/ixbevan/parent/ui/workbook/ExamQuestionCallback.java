/*
 * Handles the reply to a request for a page of exam questions. After the base handler has parsed
 * the body, a successful reply stores the total count, appends the returned questions to the
 * activity's list and refreshes the adapter. When the request ends, the list's pull-down and
 * pull-up indicators are both closed.
 */
package com.ixbevan.parent.ui.workbook;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.ExamQuestionResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ExamQuestionCallback extends BaseResponseHandler<ExamQuestionResponse> {
    private final ExamAnalysisActivity activity;

    ExamQuestionCallback(ExamAnalysisActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        // Success is a string compared with "true", so a null or any other value skips every
        // update.
        if ("true".equals(getResponse().getSuccess())) {
            // A missing or non-numeric total makes parseInt throw a NumberFormatException.
            activity.totalCount = Integer.parseInt(getResponse().getTotal());
            if ((getResponse().getAttributes()).getQuestions() != null) {
                // The notice fires when neither the list nor this batch holds a question.
                if (activity.questions.size() < 1 && getResponse().getAttributes().getQuestions().size() < 1) {
                    activity.toast("该考试未发布试卷，不能发布和查看解析");
                }
                // New questions are appended, not swapped in, so later pages build on earlier
                // ones; a pull-down clears the list first.
                activity.questions.addAll((getResponse().getAttributes()).getQuestions());
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both directions are completed here because the handler does not track whether the
        // request came from a pull-down or a pull-up.
        activity.mListView.onPullDownRefreshComplete();
        activity.mListView.onPullUpRefreshComplete();
    }
}
