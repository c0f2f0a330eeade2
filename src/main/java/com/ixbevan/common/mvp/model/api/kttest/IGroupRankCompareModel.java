/*
 * Declares one loader that delivers a GroupCompareInfoBean to the UI callback, along with its
 * endpoint on the KT_TEST_HDKT base.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.GroupCompareInfoBean;

import org.xutils.http.RequestParams;

public interface IGroupRankCompareModel extends IModel {


    String getGroupContrast = ApiConstants.KT_TEST_HDKT+"/mobile/evaluationController/getGroupContrast.do";

    void readSubjectListData(RequestParams params, DataCallbackToUi<GroupCompareInfoBean> callbackToUi);
}
