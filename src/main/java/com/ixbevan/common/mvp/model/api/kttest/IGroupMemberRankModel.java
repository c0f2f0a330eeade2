/*
 * Declares one loader for group member ranking, returning a GroupAnalysisInfoDataBean, along with
 * its endpoint on the KT_TEST_HDKT base.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisInfoDataBean;

import org.xutils.http.RequestParams;

public interface IGroupMemberRankModel extends IModel {

    String getGroupMemberRank = ApiConstants.KT_TEST_HDKT+"/mobile/evaluationController/getGroupMemberRank.do";

    void readTestListData(RequestParams params, DataCallbackToUi<GroupAnalysisInfoDataBean> callbackToUi);
}
