/*
 * Declares how class ranking data is loaded into a ClassRankInfoDataBean, and holds two endpoints
 * on the KT_TEST_HDKT base.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankInfoDataBean;

import org.xutils.http.RequestParams;

public interface IClassRankModel extends IModel {
    /**
     * Interface fields are implicitly public static final, so these URLs are fixed when the
     * interface is initialised.
     */
    String getStudentRankByClassCourse =ApiConstants.KT_TEST_HDKT +"/mobile/evaluationController/getStudentRankByClassCourse.do";
    String getStudentRank = ApiConstants.KT_TEST_HDKT+"/mobile/evaluationController/getStudentRank.do";

     void readTestListData(RequestParams params, DataCallbackToUi<ClassRankInfoDataBean> callbackToUi);
}
