/*
 * Wraps a list of Assignment entries under the homework property. The list stays null until it is
 * set, because no default is assigned.
 */
package com.ixbevan.parent.entity.response;

import com.zenmevan.entity.IResponse;

import java.util.List;

public class AssignmentsResponse implements IResponse {

    private List<Assignment> homework;

    public List<Assignment> getHomework() {
        return homework;
    }

    public void setHomework(List<Assignment> homework) {
        this.homework = homework;
    }
}
