package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

import java.util.List;

public class KtReportInfoDataBean extends BaseBean {
    /**
     * Stored as text here, while TeacherLookReportDataBean holds reportType as an int, so values
     * moved between the two beans need converting.
     */
    private String reportType;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    private String queryStartId;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int reportId;
    private String ceNumber;
    private List<KtReportInfoBean> rows;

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
