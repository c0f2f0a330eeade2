package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class EditTestInfoBean extends BaseBean {
    private String ceId;
    private String ceTitle;
    private String baseClassId;
    private String baseClassName;
    private String baseBookId;
    private String baseBookName;
    private String baseBookChapterId;
    private String baseBookChapterName;
    private String baseBookSectionId;

    /**
     * Each setter stores its argument unchanged, null included.
     */
    public void setCeId(String ceId) {
        this.ceId = ceId;
    }

    public void setCeTitle(String ceTitle) {
        this.ceTitle = ceTitle;
    }

    public void setBaseClassId(String baseClassId) {
        this.baseClassId = baseClassId;
    }

    public void setBaseClassName(String baseClassName) {
        this.baseClassName = baseClassName;
    }

    public void setBaseBookId(String baseBookId) {
        this.baseBookId = baseBookId;
    }

    public void setBaseBookName(String baseBookName) {
        this.baseBookName = baseBookName;
    }

    public void setBaseBookChapterId(String baseBookChapterId) {
        this.baseBookChapterId = baseBookChapterId;
    }

    public void setBaseBookChapterName(String baseBookChapterName) {
        this.baseBookChapterName = baseBookChapterName;
    }

    public void setBaseBookSectionId(String baseBookSectionId) {
        this.baseBookSectionId = baseBookSectionId;
    }

    /**
     * This setter and the next one write fields declared at the end of the class. Java lets
     * methods use fields declared later in the class, so that order has no effect.
     */
    public void setBaseBookSectionName(String baseBookSectionName) {
        this.baseBookSectionName = baseBookSectionName;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    /**
     * These two fields are declared after the setters that assign them, and moving these lines
     * would change nothing.
     */
    private String baseBookSectionName;
    private String questionNumber;


}
