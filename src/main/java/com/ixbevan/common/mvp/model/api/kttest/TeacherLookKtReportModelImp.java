/*
 * Reads a class-level evaluation report through apiHelper.postData and maps the JSON object onto
 * TeacherLookReportDataBean with fastjson. The bean, or the error code and message, goes to the
 * DataCallbackToUi unless isDestory is set, in which case both are dropped.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherLookReportDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class TeacherLookKtReportModelImp extends BaseModel
        implements ITeacherLookKtReportModel {

    @Inject
    public TeacherLookKtReportModelImp(PreferencesHelper mPreferencesHelper,
            ApiHelper mApiHelper) {
        super(mPreferencesHelper, mApiHelper);
    }

    @Override
    public void readTestListData(RequestParams requestParams,
            final DataCallbackToUi<TeacherLookReportDataBean> callbackToUi) {
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if ( !isDestory ) {
                    // The variable holds a single bean, not a list; an unparseable body throws
                    // here and neither callback fires.
                    TeacherLookReportDataBean listBean = JSON.parseObject(result,
                            TeacherLookReportDataBean.class);
                    callbackToUi.onSuccess(listBean);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {
                if ( !isDestory ) {
                    callbackToUi.onFail(errorCode, errorMsg);
                }
            }
        });
    }
}
