package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

import java.util.List;

public class ClassRankInfoDataBean extends BaseBean {
    private String courseId;
    private String queryStartId;
    /**
     * Stays null until setRows is called, so readers should allow for a missing list as well as an
     * empty one.
     */
    private List<ClassRankListBean> rows;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    public List<ClassRankListBean> getRows() {
        return rows;
    }

    public void setRows(List<ClassRankListBean> rows) {
        this.rows = rows;
    }
}
