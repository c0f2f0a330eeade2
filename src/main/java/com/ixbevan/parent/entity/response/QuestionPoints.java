/*
 * Holds one knowledge-point name as text, with a plain getter and setter.
 */
package com.ixbevan.parent.entity.response;

public class QuestionPoints {
    private String pointName;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }
}
