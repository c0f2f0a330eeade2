/*
 * Contract for a paged KtReportListBean list view with load-more, refresh and clear controls,
 * where delSuccess is called with a single KtReportListBean.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportListBean;

import java.util.List;

public interface IKtTestTwoView extends BaseLoadDataView {

    void processListData(List<KtReportListBean> listBeens);
    void setRecyclerViewLoadmore(boolean isLoadMore);
    void setRefreshing();
    void clearRecyclerView();
    void delSuccess(KtReportListBean bean);
}
