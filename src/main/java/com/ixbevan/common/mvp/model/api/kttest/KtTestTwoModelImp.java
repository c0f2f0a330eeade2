/*
 * Reads subjects, reads an evaluation report list and deletes a report, each through the injected
 * apiHelper with a DataCallbackToUi as the only return path. Subject and list responses are parsed
 * with fastjson, while the delete ignores the response body and reports true on any success. Every
 * callback is skipped once isDestory is set, so responses arriving after teardown are dropped
 * silently.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.ktReportListDataBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class KtTestTwoModelImp extends BaseModel implements IKtTestTwoModel {

    @Inject
    public KtTestTwoModelImp(PreferencesHelper mPreferencesHelper, ApiHelper mApiHelper) {
        super(mPreferencesHelper, mApiHelper);
    }

    @Override
    public void readSubjectListData(RequestParams requestParams,
            final DataCallbackToUi<List<SubjectListBean>> callbackToUi) {
        // Same request pattern as the subject read in KtTestOneModelImp: getData, with a top-level
        // JSON array parsed into SubjectListBean items.
        apiHelper.getData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    List<SubjectListBean> listBean =
                            JSON.parseArray(result, SubjectListBean.class);
                    callbackToUi.onSuccess(listBean);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {
                if (!isDestory) {
                    callbackToUi.onFail(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void readReportListData(RequestParams requestParams,
            final DataCallbackToUi<ktReportListDataBean> callbackToUi) {
        // Unlike the subject read, this call goes through postData and expects one JSON object
        // mapped onto ktReportListDataBean; an unparseable body throws and neither callback fires.
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    ktReportListDataBean entity = JSON.parseObject(result,ktReportListDataBean.class);
                    callbackToUi.onSuccess(entity);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {
                if (!isDestory) {
                    callbackToUi.onFail(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void delReportItem(RequestParams requestParams,
            final DataCallbackToUi<Boolean> callbackToUi) {
        // The response body is never read; any successful request is passed on as true, and
        // failures arrive only through onRequestFailed with the server's code and message.
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    callbackToUi.onSuccess(true);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {
                if (!isDestory) {
                    callbackToUi.onFail(errorCode,errorMsg);
                }
            }
        });
    }
}
