package com.ixbevan.parent.entity.response;

import com.zenmevan.entity.IResponse;

import java.util.List;

/**
 * Response holding two separate lists of the same Publish type, one for exams and one for
 * assignments. Each list is independent and stays null until it is set.
 */
public class NewPublishResponse implements IResponse {

    private List<Publish> exams;
    private List<Publish> assignments;


    public List<Publish> getExams() {
        return exams;
    }

    public void setExams(List<Publish> exams) {
        this.exams = exams;
    }

    public List<Publish> getAssignments() {
        return assignments;
    }

    public void setAssignments(List<Publish> assignments) {
        this.assignments = assignments;
    }
}
