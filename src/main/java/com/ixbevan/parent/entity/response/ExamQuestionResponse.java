/*
 * Wraps a list of exam questions as a response; getQuestions returns null if the list was never
 * filled.
 */
package com.ixbevan.parent.entity.response;

import com.zenmevan.entity.IResponse;
import java.util.List;

/**
 * 考试真题列表
 */
public class ExamQuestionResponse implements IResponse {
    private List<ExamQuestions> questions;

    public List<ExamQuestions> getQuestions() {
        return questions;
    }
}
