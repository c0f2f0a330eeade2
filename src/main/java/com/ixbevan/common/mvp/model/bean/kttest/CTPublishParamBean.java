/*
 * Holds the values for publishing a test as a mutable bean. It carries an id and a title, then id
 * and name pairs for class, book, chapter and section, and a question count. Each value is read
 * and written through a plain getter and setter. Nothing is validated or defaulted, so every field
 * reads null until it is set.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class CTPublishParamBean extends BaseBean {

    //基础信息
    private String ceId;
    /**
     * The title is kept beside the id as its own field, and setting one never changes the other.
     */
    private String ceTitle;
    /**
     * Each of the four levels below keeps an id and a display name side by side, and the two are
     * set separately. A caller that changes an id must also set the matching name, or the pair
     * will disagree.
     */
    private String baseClassId;
    private String baseClassName;
    private String baseBookId;
    private String baseBookName;
    private String baseBookChapterId;
    private String baseBookChapterName;
    private String baseBookSectionId;
    private String baseBookSectionName;

    /**
     * Kept as text rather than a number, so no parsing happens here and a non-numeric or empty
     * value is stored as given.
     */
    private String questionNumber;

    public String getCeId() {
        return ceId;
    }

    /**
     * Each setter stores the reference it is passed, null included, with no trimming or checks.
     */
    public void setCeId(String ceId) {
        this.ceId = ceId;
    }

    public String getCeTitle() {
        return ceTitle;
    }

    public void setCeTitle(String ceTitle) {
        this.ceTitle = ceTitle;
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

    public String getBaseBookChapterId() {
        return baseBookChapterId;
    }

    public void setBaseBookChapterId(String baseBookChapterId) {
        this.baseBookChapterId = baseBookChapterId;
    }

    public String getBaseBookChapterName() {
        return baseBookChapterName;
    }

    public void setBaseBookChapterName(String baseBookChapterName) {
        this.baseBookChapterName = baseBookChapterName;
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
