/*
 * Contract for a view that exposes a KtReportListBean and receives a KtReportInfoDataBean through
 * processReportInfoData.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoDataBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportListBean;

public interface IKtReportInfoView extends BaseLoadDataView {

    void processReportInfoData(KtReportInfoDataBean dataBeen);
    KtReportListBean getKtReportListBean();
}
