package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

import java.util.List;

public class GroupAnalysisInfoDataBean extends BaseBean {
    private String courseId;
    private String queryStartId;
    private List<GroupAnalysisListBean> rows;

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

    public List<GroupAnalysisListBean> getRows() {
        return rows;
    }

    public void setRows(List<GroupAnalysisListBean> rows) {
        this.rows = rows;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * GroupAnalysisInfoDataBean and must be created through one, as in outer.new
     * StudentRankAttr(). Its courseId is separate from the outer courseId.
     */
    public class StudentRankAttr {
        private String courseId;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }
    }
}
