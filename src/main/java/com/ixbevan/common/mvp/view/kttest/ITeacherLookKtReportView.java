/*
 * Contract for a paged list of KtReportInfoBean items with load-more, refresh and clear controls,
 * which also receives one TeacherLookReportDataBean and exposes a report id string.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherLookReportDataBean;

import java.util.List;

public interface ITeacherLookKtReportView extends BaseLoadDataView {

    void setRecyclerViewLoadmore(boolean isLoadMore);
    void setRefreshing();
    void processClassRankListData(List<KtReportInfoBean> listBeens);
    void clearRecyclerView();
    void processCeNumberData(TeacherLookReportDataBean data);
    String getReportId();
}
