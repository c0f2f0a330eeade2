/*
 * Declares one loader that delivers a GroupAnalysisInfoDataBean to the UI callback, and two
 * alternative endpoints for it on the KT_TEST_HDKT base.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisInfoDataBean;

import org.xutils.http.RequestParams;

public interface IGroupAnalysisModel extends IModel {

    /**
     * Both constants are candidate URLs for the same readTestListData call; the caller puts one of
     * them in the RequestParams.
     */
    String getGroupRankByTeacher =ApiConstants.KT_TEST_HDKT +"/mobile/evaluationController/getGroupRankByTeacher.do";
    String getGroupRankByStudent = ApiConstants.KT_TEST_HDKT+"/mobile/evaluationController/getGroupRankByStudent.do";

    void readTestListData(RequestParams params, DataCallbackToUi<GroupAnalysisInfoDataBean> callbackToUi);
}
