package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class KtTestListBean extends BaseBean {
    /**
     * This field starts with a capital letter and has no base prefix, unlike baseBookChapterName
     * beside it. Its accessors are getBookChapterId and setBookChapterId, which matters to any
     * code that maps fields or accessors by name.
     */
    private String BookChapterId;
    private String baseBookName;
    private String baseCourseId;
    private String baseCourseName;
    private String baseClassId;
    private String baseClassName;
    /**
     * Kept as text, so no date parsing or format check happens here.
     */
    private String createTime;
    /**
     * Kept as text, and this class neither compares nor interprets it.
     */
    private String ceStatus;
    /**
     * Kept as text, so a count must be parsed before arithmetic; for example,
     * Integer.parseInt("25") gives 25.
     */
    private String joinStudentNumber;
    private String ceTitle;
    private String ceId;
    private String baseBookId;
    private String baseBookChapterName;
    /**
     * Stored and returned exactly as given.
     */
    private String option;
    private String baseBookSectionId;
    private String baseBookSectionName;
    /**
     * Text here, while TestAnalysisInfoBean keeps questionNumber as an int, so moving a value
     * between the two needs a conversion.
     */
    private String questionNumber;

    public String getCeId() {
        return ceId;
    }

    public void setCeId(String ceId) {
        this.ceId = ceId;
    }

    public String getCeTitle() {
        return ceTitle;
    }

    public void setCeTitle(String ceTitle) {
        this.ceTitle = ceTitle;
    }

    public String getJoinStudentNumber() {
        return joinStudentNumber;
    }

    public void setJoinStudentNumber(String joinStudentNumber) {
        this.joinStudentNumber = joinStudentNumber;
    }

    public String getCeStatus() {
        return ceStatus;
    }

    public void setCeStatus(String ceStatus) {
        this.ceStatus = ceStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBaseClassId() {
        return baseClassId;
    }

    public void setBaseClassId(String baseClassId) {
        this.baseClassId = baseClassId;
    }

    public String getBaseClassName() {
        return baseClassName;
    }

    public void setBaseClassName(String baseClassName) {
        this.baseClassName = baseClassName;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public void setBaseCourseId(String baseCourseId) {
        this.baseCourseId = baseCourseId;
    }

    public String getBaseCourseName() {
        return baseCourseName;
    }

    public void setBaseCourseName(String baseCourseName) {
        this.baseCourseName = baseCourseName;
    }

    public String getBaseBookId() {
        return baseBookId;
    }

    public void setBaseBookId(String baseBookId) {
        this.baseBookId = baseBookId;
    }

    public String getBaseBookName() {
        return baseBookName;
    }

    public void setBaseBookName(String baseBookName) {
        this.baseBookName = baseBookName;
    }

    public String getBookChapterId() {
        return BookChapterId;
    }

    /**
     * The field name differs from the parameter only in case, so the plain assignment needs no
     * this prefix.
     */
    public void setBookChapterId(String bookChapterId) {
        BookChapterId = bookChapterId;
    }

    public String getBaseBookChapterName() {
        return baseBookChapterName;
    }

    public void setBaseBookChapterName(String baseBookChapterName) {
        this.baseBookChapterName = baseBookChapterName;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getBaseBookSectionId() {
        return baseBookSectionId;
    }

    public void setBaseBookSectionId(String baseBookSectionId) {
        this.baseBookSectionId = baseBookSectionId;
    }

    public String getBaseBookSectionName() {
        return baseBookSectionName;
    }

    public void setBaseBookSectionName(String baseBookSectionName) {
        this.baseBookSectionName = baseBookSectionName;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }
}
