/*
 * Describes one homework question together with the student's own answer: number, type, stem,
 * options, an attached resource's type and URL, ratio and analysis count. Compared with
 * ExamQuestions it has no question points but adds the resource fields and my_answer, a MyAnswer
 * that may be null when no answer was sent.
 */
package com.ixbevan.parent.entity.response;

import java.util.List;

/**
 * 作业题目及我的作答
 */
public class WorkAnalysisQuestion {
    private String id;
    private String type;
    private String question_no;
    private String resource_type;
    private String resource_url;
    private String trunkName;
    private List<QuestionOptions> questionOptions;
    private String ratio;
    private String analysisTotalNum;
    private MyAnswer my_answer;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public String getResource_type() {
        return resource_type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getTrunkName() {
        return trunkName;
    }

    public List<QuestionOptions> getQuestionOptions() {
        return questionOptions;
    }

    public String getRatio() {
        return ratio;
    }

    public String getAnalysisTotalNum() {
        return analysisTotalNum;
    }

    public MyAnswer getMy_answer() {
        return my_answer;
    }
}
