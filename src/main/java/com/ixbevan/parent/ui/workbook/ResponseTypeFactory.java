/*
 * Supplies the Gson Type used to parse the assignment-questions reply into
 * BaseResponse<WorkAnalysisResponse>.
 */
package com.ixbevan.parent.ui.workbook;

import com.google.gson.reflect.TypeToken;
import com.ixbevan.parent.entity.response.WorkAnalysisResponse;
import com.zenmevan.entity.BaseResponse;

import java.lang.reflect.Type;

/**
 * Gives the Gson type of the assignment-questions reply, BaseResponse<WorkAnalysisResponse>.
 */
class ResponseTypeFactory {
    final WorkAnalysisAnswerActivity activity;

    ResponseTypeFactory(WorkAnalysisAnswerActivity activity) {
        this.activity = activity;
    }

    Type getResponseType() {
        // The trailing {} makes an anonymous TypeToken subclass, which keeps the full generic type
        // at runtime despite erasure; a new one is built on each call.
        return new TypeToken<BaseResponse<WorkAnalysisResponse>>() {
        }.getType();
    }
}
