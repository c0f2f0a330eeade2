/*
 * Subclassing Gson's TypeToken keeps the full parameterized type
 * BaseResponse<ExamQuestionResponse> available at runtime.
 */
package com.ixbevan.parent.ui.workbook;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.ExamQuestionResponse;
import com.google.gson.reflect.TypeToken;

class ExamQuestionResponseType extends TypeToken<BaseResponse<ExamQuestionResponse>> {
    private final ExamAnalysisActivity activity;

    ExamQuestionResponseType(ExamAnalysisActivity activity) {
        this.activity = activity;
    }
}
