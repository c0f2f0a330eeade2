/*
 * Holds a student's answer to one question: id, solution text, result, point and attached files.
 */
package com.ixbevan.parent.entity.response;

import java.util.List;

/**
 * 学生的作答：result 为 "1" 对、"2" 错
 */
public class MyAnswer {
    private String id;
    private String solution;
    private String result;
    private String point;
    /**
     * Attachments of the answer, each a URL held in an AssignmentResource.
     */
    private List<AssignmentResource> answerResources;

    public String getId() {
        return id;
    }

    public String getSolution() {
        return solution;
    }

    public String getResult() {
        return result;
    }

    public String getPoint() {
        return point;
    }

    public List<AssignmentResource> getAnswerResources() {
        return answerResources;
    }
}
