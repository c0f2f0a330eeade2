/*
 * One entry of a report list with reportId, reportName and createTime; ktReportListDataBean holds
 * a batch of these in its rows.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class KtReportListBean extends BaseBean {
    private String reportId;
    private String reportName;
    /**
     * createTime is text in whatever format it arrived in; sorting it as a string is chronological
     * only if that format is fixed-width with the largest unit first.
     */
    private String createTime;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
