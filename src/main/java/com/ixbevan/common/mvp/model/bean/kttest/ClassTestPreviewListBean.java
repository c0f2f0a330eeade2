/*
 * Pairs a student name with an option string; XbTestInfoDataBean reuses this type as the element
 * of its paged dataList.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class ClassTestPreviewListBean extends BaseBean {
    private String studentName;
    private String option;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
