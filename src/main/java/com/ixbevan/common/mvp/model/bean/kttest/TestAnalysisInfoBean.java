package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

import java.util.List;

public class TestAnalysisInfoBean extends BaseBean {
    /**
     * From here the fields describe the test and its place in the teaching material. Ids and names
     * come in pairs that are set separately, so changing an id does not update its name.
     */
    private String ceId;
    private String ceTitle;
    private String createTime;
    private String baseClassId;
    private String baseClassName;
    private String baseCourseId;
    private String baseCourseName;
    private String baseBookId;
    private String baseBookName;
    private String baseBookChapterId;
    private String baseBookChapterName;
    private String baseBookSectionId;
    private String baseBookSectionName;

    /**
     * School, grade and tenant context. Each row bean also has a tenantId, stored on its own, so
     * nothing here keeps the two equal.
     */
    private String baseSchoolId;
    private String baseSchoolName;
    private String baseGradeId;
    private String baseGradeName;
    private String tenantId;

    /**
     * The only int count in this class. It reads 0 when unset, which cannot be told apart from a
     * test with zero questions.
     */
    private int questionNumber;
    /**
     * Text, unlike questionNumber, so it reads null when unset and must be parsed before
     * arithmetic; for example, Integer.parseInt("30") gives 30.
     */
    private String joinStudentNumber;

    /**
     * A flag held as text rather than a boolean, and this class neither compares nor interprets
     * it.
     */
    private String isDelete;
    private String ceStatus;
    private String teacherName;
    /**
     * Stored apart from ceId, and nothing here ties the two together.
     */
    private String primaryKey;
    private String teacherId;

    /**
     * Null until setRows is called. setRows keeps the list it is given, so later changes to that
     * list show through getRows.
     */
    private List<TestAnalysisBottomBean> rows;


    public List<TestAnalysisBottomBean> getRows() {
        return rows;
    }

    public void setRows(List<TestAnalysisBottomBean> rows) {
        this.rows = rows;
    }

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

    /**
     * Returns 0 both when the value was never set and when it was set to zero.
     */
    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getJoinStudentNumber() {
        return joinStudentNumber;
    }

    public void setJoinStudentNumber(String joinStudentNumber) {
        this.joinStudentNumber = joinStudentNumber;
    }

    /**
     * The accessors for baseSchoolName and baseGradeName sit further down, apart from their ids,
     * but behave the same way.
     */
    public String getBaseSchoolId() {
        return baseSchoolId;
    }

    public void setBaseSchoolId(String baseSchoolId) {
        this.baseSchoolId = baseSchoolId;
    }

    public String getBaseGradeId() {
        return baseGradeId;
    }

    public void setBaseGradeId(String baseGradeId) {
        this.baseGradeId = baseGradeId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getIsDelete() {
        return isDelete;
    }

    /**
     * Stored as given, so any value, including null or empty, is accepted.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCeStatus() {
        return ceStatus;
    }

    public void setCeStatus(String ceStatus) {
        this.ceStatus = ceStatus;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getBaseGradeName() {
        return baseGradeName;
    }

    public void setBaseGradeName(String baseGradeName) {
        this.baseGradeName = baseGradeName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getBaseSchoolName() {
        return baseSchoolName;
    }

    public void setBaseSchoolName(String baseSchoolName) {
        this.baseSchoolName = baseSchoolName;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Stored as given, with no check for uniqueness or emptiness.
     */
    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
