/*
 * Wraps the student's subject list as a response; getSubjects is null if the list was absent.
 */
package com.ixbevan.parent.entity.response;

import com.zenmevan.entity.IResponse;
import java.util.List;

/**
 * 学生的全部科目
 */
public class SubjectsResponse implements IResponse {
    private List<Subjects> subjects;

    public List<Subjects> getSubjects() {
        return subjects;
    }
}
