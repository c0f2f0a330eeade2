package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class TeacherCompareParms extends BaseBean {
    private String gradeId;
    /**
     * Only the A and B labels tell the two teachers apart. Nothing here checks that the two ids
     * differ or that either is set.
     */
    private String teacherAId;
    private String courseId;
    private String teacherBId;
    /**
     * Text here, while both report data beans keep reportId as an int, so passing one across needs
     * a conversion.
     */
    private String reportId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getTeacherAId() {
        return teacherAId;
    }

    public void setTeacherAId(String teacherAId) {
        this.teacherAId = teacherAId;
    }

    public String getTeacherBId() {
        return teacherBId;
    }

    public void setTeacherBId(String teacherBId) {
        this.teacherBId = teacherBId;
    }
}
