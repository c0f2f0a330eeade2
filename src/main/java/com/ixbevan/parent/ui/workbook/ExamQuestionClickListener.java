/*
 * Opens the analysis screen for a single question when its row is tapped. The question's id goes
 * into the Intent under ARG_QUESTION_ID, and the screen is started from the adapter's activity.
 */
package com.ixbevan.parent.ui.workbook;

import android.content.Intent;
import android.view.View;

import com.ixbevan.parent.entity.response.ExamQuestions;

class ExamQuestionClickListener implements View.OnClickListener {
    private final ExamAnalysisActivity.ExamQuestionAdapter adapter;
    private final ExamQuestions question;

    ExamQuestionClickListener(ExamAnalysisActivity.ExamQuestionAdapter examQuestionAdapter, ExamQuestions question) {
        adapter = examQuestionAdapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, WatchAnalysisActivity.class);
        intent.putExtra(WatchAnalysisActivity.ARG_QUESTION_ID, question.getId());
        adapter.activity.startActivity(intent);
    }
}
