/*
 * Flat record of one report entry with nineteen string fields and a getter and setter for each; no
 * field is derived from another, so values such as rankCompare or the optionCompare fields arrive
 * already filled in. The fields are names (courseName, className), points (atPoints,
 * lastAtPoints), rank, ceNumber and rankCompare, four options A to D each with its own compare
 * value, and identifiers (courseId, classId, classReportId, reportId).
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

/**
 * One course (student report) or one class (teacher report) of a class-test report.
 */
public class KtReportInfoBean extends BaseBean {
    private String courseName;
    private String className;
    /**
     * atPoints and lastAtPoints are both strings, so a change between them needs both parsed
     * first, e.g. "82" and "75" give 7; a null in either has to be handled before parsing.
     */
    private String atPoints;
    private String lastAtPoints;
    private String rank;
    private String ceNumber;
    private String rankCompare;
    /**
     * Options A to D are four separate fields rather than a list, so code looping over options has
     * to map each letter to its own getter; a fifth option would need a new field, getter and
     * setter here plus a matching compare field.
     */
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * Each optionCompare field is independent of its option field; nothing here keeps a pair in
     * step, so setting one leaves the other unchanged.
     */
    private String optionCompareA;
    private String optionCompareB;
    private String optionCompareC;
    private String optionCompareD;
    /**
     * Identifiers are kept as strings; classReportId and reportId are separate fields, and nothing
     * here ties one to the other.
     */
    private String courseId;
    private String classId;
    private String classReportId;
    private String reportId;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getAtPoints() {
        return atPoints;
    }

    public void setAtPoints(String atPoints) {
        this.atPoints = atPoints;
    }

    public String getLastAtPoints() {
        return lastAtPoints;
    }

    public void setLastAtPoints(String lastAtPoints) {
        this.lastAtPoints = lastAtPoints;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCeNumber() {
        return ceNumber;
    }

    public void setCeNumber(String ceNumber) {
        this.ceNumber = ceNumber;
    }

    public String getRankCompare() {
        return rankCompare;
    }

    public void setRankCompare(String rankCompare) {
        this.rankCompare = rankCompare;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getOptionCompareA() {
        return optionCompareA;
    }

    public void setOptionCompareA(String optionCompareA) {
        this.optionCompareA = optionCompareA;
    }

    public String getOptionCompareB() {
        return optionCompareB;
    }

    public void setOptionCompareB(String optionCompareB) {
        this.optionCompareB = optionCompareB;
    }

    public String getOptionCompareC() {
        return optionCompareC;
    }

    public void setOptionCompareC(String optionCompareC) {
        this.optionCompareC = optionCompareC;
    }

    public String getOptionCompareD() {
        return optionCompareD;
    }

    public void setOptionCompareD(String optionCompareD) {
        this.optionCompareD = optionCompareD;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassReportId() {
        return classReportId;
    }

    public void setClassReportId(String classReportId) {
        this.classReportId = classReportId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
