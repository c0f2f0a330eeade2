/*
 * Names two endpoints and two asynchronous reads, one for a class's subject list and one for a
 * student's evaluation list, each answered through a DataCallbackToUi.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtTestStuInfoBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IKtTestOneModel extends IModel {

    /**
     * Built on the ApiConstants.TMS_HDKT base, while the evaluation endpoint below uses
     * KT_TEST_HDKT.
     */
    String find_by_class_id = ApiConstants.TMS_HDKT + "/api/subject/find_by_class_id";

    String getEvaluationListByStudent =
            ApiConstants.KT_TEST_HDKT + "/mobile/evaluationController/getEvaluationListByStudent.do";

    void readSubjectListData(RequestParams requestParams,DataCallbackToUi<List<SubjectListBean>> callbackToUi);

    void readTestListData(RequestParams requestParams,DataCallbackToUi<KtTestStuInfoBean> callbackToUi);

}
