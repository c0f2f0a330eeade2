package com.ixbevan.parent.ui.superstu.entity;

/**
 * One column ("programa") of a subject that a talk can be filed under.
 */
public class SuperProgramsaName {
    private long programaId;
    private String programaName;

    public long getProgramaId() {
        return programaId;
    }

    public String getProgramaName() {
        return programaName;
    }
}
