/*
 * Declares the student report-detail endpoint and an asynchronous read whose parsed
 * KtReportInfoDataBean comes back only through DataCallbackToUi; KtReportInfoModelImp implements
 * it.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoDataBean;

import org.xutils.http.RequestParams;

public interface IKtReportInfoModel extends IModel {

    String getReportDetailByStudent =
            ApiConstants.KT_TEST_HDKT + "/mobile/evaluationController/getReportDetailByStudent.do";

    void readReportInfoData(RequestParams requestParams,DataCallbackToUi<KtReportInfoDataBean> callbackToUi);

}
