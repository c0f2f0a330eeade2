/*
 * Contract for a paged list view of GroupAnalysisListBean items, delivered through
 * processClassRankListData, with load-more, refresh and clear controls, that also exposes a
 * KtReportInfoBean.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;

import java.util.List;

public interface IGroupAnalysisView extends BaseLoadDataView {

    void processClassRankListData(List<GroupAnalysisListBean> listBeens);
    void setRecyclerViewLoadmore(boolean isLoadMore);
    void setRefreshing();
    void clearRecyclerView();
    KtReportInfoBean getKtReportInfoBean();
}
