/*
 * Contract for a paged ranking list view. It receives pages of ClassRankListBean, has methods to
 * toggle load-more, signal refreshing and clear the list, receives one ClassRankInfoDataBean, and
 * exposes a KtReportInfoBean.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankInfoDataBean;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;

import java.util.List;

public interface IClassRankView extends BaseLoadDataView {

    void processClassRankListData(List<ClassRankListBean> listBeens);
    void setRecyclerViewLoadmore(boolean isLoadMore);
    void setRefreshing();
    void clearRecyclerView();
    void processInfoData(ClassRankInfoDataBean dataBeen);
    KtReportInfoBean getKtReportInfoBean();

}
