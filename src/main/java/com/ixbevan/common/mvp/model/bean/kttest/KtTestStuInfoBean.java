package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

import java.util.List;

/**
 * These fields have package-private access, so classes in this package can reach them without the
 * accessors.
 */
public class KtTestStuInfoBean extends BaseBean {
    List<KtTestListBean> rows;
    String queryStartId;

    public List<KtTestListBean> getRows() {
        return rows;
    }

    public void setRows(List<KtTestListBean> rows) {
        this.rows = rows;
    }

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }
}
