package com.ixbevan.parent.ui.workbook;

import com.ixbevan.parent.entity.response.WorkAnalysisQuestion;

/**
 * Opens the watch-analysis page for the row's question, as every answer row does.
 */
class WebChoiceClickListener extends ChoiceClickListener {

    WebChoiceClickListener(WorkAnalysisAnswerActivity.WorkAnalysisAdapter adapter, WorkAnalysisQuestion item) {
        super(adapter, item);
    }
}
