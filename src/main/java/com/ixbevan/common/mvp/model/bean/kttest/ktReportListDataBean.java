/*
 * Wraps one batch of KtReportListBean rows together with a queryStartId string; the class name
 * starts in lowercase, so every reference must match that casing exactly.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class ktReportListDataBean extends BaseBean {
    /**
     * Held beside the rows and set separately; nothing here derives it from them.
     */
    private String queryStartId;
    private List<KtReportListBean> rows;

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    public List<KtReportListBean> getRows() {
        return rows;
    }

    public void setRows(List<KtReportListBean> rows) {
        this.rows = rows;
    }
}
