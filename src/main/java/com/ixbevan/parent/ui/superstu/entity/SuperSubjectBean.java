package com.ixbevan.parent.ui.superstu.entity;

import com.zenmevan.entity.IResponse;

import java.util.List;

/**
 * Attributes of the subject-column reply: the exam and its subjects.
 */
public class SuperSubjectBean implements IResponse {
    private String examName;
    private long examId;
    private List<SuperSubjectName> subjects;

    public String getExamName() {
        return examName;
    }

    public long getExamId() {
        return examId;
    }

    public List<SuperSubjectName> getSubjects() {
        return subjects;
    }
}
