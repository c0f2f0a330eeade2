/*
 * One subject inside SuperSubjectBean, with a numeric id, a name and its columns. The getter
 * returns the held list itself, not a copy.
 */
package com.ixbevan.parent.ui.superstu.entity;

import java.util.List;

/**
 * One subject of the exam with its columns.
 */
public class SuperSubjectName {
    private long subjectId;
    private String subjectName;
    private List<SuperProgramsaName> programas;

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<SuperProgramsaName> getProgramas() {
        return programas;
    }
}
