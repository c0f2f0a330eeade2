/*
 * Pairs one choice's option label with that option's content text.
 */
package com.ixbevan.parent.entity.response;

/**
 * 选择题选项
 */
public class QuestionOptions {
    private String answerOption;
    private String content;

    public String getAnswerOption() {
        return answerOption;
    }

    public String getContent() {
        return content;
    }
}
