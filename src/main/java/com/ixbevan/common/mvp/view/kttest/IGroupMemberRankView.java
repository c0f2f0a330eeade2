/*
 * Contract for a paged list of GroupAnalysisListBean items with load-more, refresh and clear
 * controls, which also exposes one GroupAnalysisListBean and a report id string.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisListBean;

import java.util.List;

public interface IGroupMemberRankView extends BaseLoadDataView {

    void processClassRankListData(List<GroupAnalysisListBean> listBeens);
    void setRecyclerViewLoadmore(boolean isLoadMore);
    void setRefreshing();
    void clearRecyclerView();
    GroupAnalysisListBean getBean();
    String getReportId();
}
