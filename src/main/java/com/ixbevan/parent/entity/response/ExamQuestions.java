/*
 * Describes one past exam question: id, type, number, stem text, choice options and question
 * points, plus ratio and analysis count. Every scalar is kept as a string as received, with no
 * setters or parsing, so readers must convert values such as the ratio themselves.
 */
package com.ixbevan.parent.entity.response;

import java.util.List;

/**
 * 考试真题
 */
public class ExamQuestions {
    private String id;
    private String type;
    private String question_no;
    private String trunkName;
    private List<QuestionOptions> questionOptions;
    private List<QuestionPoints> questionPoints;
    private String ratio;
    private String analysisTotalNum;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public String getTrunkName() {
        return trunkName;
    }

    public List<QuestionOptions> getQuestionOptions() {
        return questionOptions;
    }

    public List<QuestionPoints> getQuestionPoints() {
        return questionPoints;
    }

    public String getRatio() {
        return ratio;
    }

    public String getAnalysisTotalNum() {
        return analysisTotalNum;
    }
}
