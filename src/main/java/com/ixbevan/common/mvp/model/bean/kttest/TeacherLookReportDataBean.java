package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

import java.util.List;

public class TeacherLookReportDataBean extends BaseBean {
    private String queryStartId;
    /**
     * reportId and reportType are primitives and read 0 when unset, unlike the String fields,
     * which read null.
     */
    private int reportId;
    private String ceNumber;
    /**
     * Null until set; setRows keeps the list it is given, so later changes to that list show
     * through getRows.
     */
    private List<KtReportInfoBean> rows;
    private int reportType;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public String getCeNumber() {
        return ceNumber;
    }

    public void setCeNumber(String ceNumber) {
        this.ceNumber = ceNumber;
    }

    public List<KtReportInfoBean> getRows() {
        return rows;
    }

    public void setRows(List<KtReportInfoBean> rows) {
        this.rows = rows;
    }
}
