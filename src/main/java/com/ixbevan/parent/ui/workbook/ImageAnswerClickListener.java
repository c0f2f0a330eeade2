package com.ixbevan.parent.ui.workbook;

import android.content.Intent;
import android.view.View;

import com.ixbevan.parent.entity.response.WorkAnalysisQuestion;

/**
 * Opens the watch-analysis page for the row's question.
 */
class ImageAnswerClickListener implements View.OnClickListener {
    final WorkAnalysisAnswerActivity.WorkAnalysisAdapter adapter;
    final WorkAnalysisQuestion item;

    ImageAnswerClickListener(WorkAnalysisAnswerActivity.WorkAnalysisAdapter adapter, WorkAnalysisQuestion item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), WatchAnalysisActivity.class);
        intent.putExtra(WatchAnalysisActivity.ARG_QUESTION_ID, item.getId());
        adapter.getContext().startActivity(intent);
    }
}
