/*
 * Declares the class-level report endpoint and one asynchronous read returning a
 * TeacherLookReportDataBean through DataCallbackToUi; TeacherLookKtReportModelImp implements it.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherLookReportDataBean;

import org.xutils.http.RequestParams;

public interface ITeacherLookKtReportModel extends IModel {

    String getReportDetailByClass =
            ApiConstants.KT_TEST_HDKT + "/mobile/evaluationController/getReportDetailByClass.do";

    /**
     * Delivers a single TeacherLookReportDataBean rather than a List.
     */
    void readTestListData(RequestParams requestParams,DataCallbackToUi<TeacherLookReportDataBean> callbackToUi);

}
