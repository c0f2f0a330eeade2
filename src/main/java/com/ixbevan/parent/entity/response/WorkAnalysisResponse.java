package com.ixbevan.parent.entity.response;

import com.zenmevan.entity.IResponse;

import java.util.List;

/**
 * Response carrying the list of WorkAnalysisQuestion items for a piece of work.
 */
public class WorkAnalysisResponse implements IResponse {
    //Json 返回 questions 字段对应
    private List<WorkAnalysisQuestion> questions;

    /**
     * The accessors are named differently from the field. Code calls getWorkAnalysisQuestions and
     * setWorkAnalysisQuestions, while the stored list is the questions field.
     */
    public List<WorkAnalysisQuestion> getWorkAnalysisQuestions() {
        return questions;
    }

    public void setWorkAnalysisQuestions(List<WorkAnalysisQuestion> workAnalysisQuestions) {
        this.questions = workAnalysisQuestions;
    }
}
