/*
 * Declares how a class student comparison is loaded into a StudentCompareInfoBean for the UI
 * callback. It also holds the matching endpoint on the KT_TEST_HDKT base.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.StudentCompareInfoBean;

import org.xutils.http.RequestParams;

public interface IClassRankCompareModel extends IModel {
    String getStuContrast = ApiConstants.KT_TEST_HDKT +"/mobile/evaluationController/getStuContrast.do";

     void readSubjectListData(RequestParams params, DataCallbackToUi<StudentCompareInfoBean> callbackToUi);
}
