/*
 * Declares a single loader that delivers a TeacherCompareInfoBean to the UI callback, together
 * with its endpoint built on the KT_TEST_HDKT base.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherCompareInfoBean;

import org.xutils.http.RequestParams;

public interface IClassTeacherCompareModel extends IModel {
    String getCompareSchoolTeacherPercent = ApiConstants.KT_TEST_HDKT+"/mobile/evaluationController/getCompareSchoolTeacherPercent.do";
    void readSubjectListData(RequestParams params, DataCallbackToUi<TeacherCompareInfoBean> callbackToUi);
}
