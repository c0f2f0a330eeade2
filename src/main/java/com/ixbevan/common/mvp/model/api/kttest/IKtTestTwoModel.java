/*
 * Declares endpoints and calls for reading subjects, listing evaluation reports and deleting a
 * report by id, each answered through a DataCallbackToUi and implemented by KtTestTwoModelImp.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.ktReportListDataBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IKtTestTwoModel extends IModel {

    /**
     * Both URLs here share the KT_TEST_HDKT base.
     */
    String getEvaluationReportList =
            ApiConstants.KT_TEST_HDKT + "/mobile/evaluationController/getEvaluationReportList.do";

    String deleteEvaluationById =
            ApiConstants.KT_TEST_HDKT + "/mobile/evaluationController/deleteEvaluationById.do";

    void readSubjectListData(RequestParams requestParams,DataCallbackToUi<List<SubjectListBean>> callbackToUi);

    void readReportListData(RequestParams requestParams,DataCallbackToUi<ktReportListDataBean> callbackToUi);

    /**
     * Yields only a Boolean; the implementation passes true on any successful response rather than
     * a parsed body.
     */
    void delReportItem(RequestParams requestParams,DataCallbackToUi<Boolean> callbackToUi);

}
