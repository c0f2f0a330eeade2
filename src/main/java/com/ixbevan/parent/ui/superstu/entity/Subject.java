/*
 * Serves several reply shapes with one field set, and nested rows reuse the same class, so a row
 * and the reply share every field. Flags and counts such as isXb, isTakeIn and takeInNum are held
 * as strings, so callers compare or parse text. Getters hand back the held lists themselves, not
 * copies.
 */
package com.ixbevan.parent.ui.superstu.entity;

import com.zenmevan.entity.IResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Both the attributes of the board's two replies (the exam's subjects; the is-XB flags and the
 * child) and one subject row of the first.
 */
public class Subject implements IResponse, Serializable {
    private String examName;
    /**
     * Each row is itself a Subject; only the row-level fields such as subjectId, subjectName,
     * takeInNum and students describe it.
     */
    private List<Subject> subjects;
    private String isXb;
    private Student student;
    private String isParentClick;
    private String isTakeIn;
    private String subjectId;
    private String subjectName;
    /**
     * Kept as text; parse it before doing any arithmetic.
     */
    private String takeInNum;
    private List<Student> students;
    private String examId;

    public String getExamName() {
        return examName;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public String getIsXb() {
        return isXb;
    }

    public Student getStudent() {
        return student;
    }

    public String getIsParentClick() {
        return isParentClick;
    }

    public String getIsTakeIn() {
        return isTakeIn;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTakeInNum() {
        return takeInNum;
    }

    public List<Student> getStudents() {
        return students;
    }

    public String getExamId() {
        return examId;
    }

    /**
     * examId is the only field with a setter, so it can be filled in after the reply is read.
     */
    public void setExamId(String examId) {
        this.examId = examId;
    }
}
