/*
 * Bean for the question inside a collected item. It holds the question's id and number, its list
 * of QuestionOptions, an AssignmentResource, the trunk name and a type, all reachable through
 * plain getters and setters.
 */
package com.ixbevan.parent.entity.response;

import java.util.List;

public class CollectionQuestion {
    private String id;
    /**
     * questionNo is a String, so numbering is not parsed or ordered here.
     */
    private String questionNo;
    /**
     * Stays null until it is set, so an empty list and an unset list are different states to
     * callers.
     */
    private List<QuestionOptions> questionOptionses;
    private AssignmentResource assignmentResource;
    private String trunkName;
    /**
     * The question type is free text; no set of allowed values is enforced here.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public List<QuestionOptions> getQuestionOptionses() {
        return questionOptionses;
    }

    public void setQuestionOptionses(List<QuestionOptions> questionOptionses) {
        this.questionOptionses = questionOptionses;
    }

    public AssignmentResource getAssignmentResource() {
        return assignmentResource;
    }

    public void setAssignmentResource(AssignmentResource assignmentResource) {
        this.assignmentResource = assignmentResource;
    }

    public String getTrunkName() {
        return trunkName;
    }

    public void setTrunkName(String trunkName) {
        this.trunkName = trunkName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
