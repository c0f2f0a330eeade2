/*
 * Fetches a student's report detail through the injected apiHelper and parses the response string
 * with fastjson into a KtReportInfoDataBean. Results and errors reach the caller only through the
 * DataCallbackToUi, and both are suppressed once isDestory is true, so a response that arrives
 * after teardown never invokes the callback.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class KtReportInfoModelImp extends BaseModel implements IKtReportInfoModel {

    @Inject
    public KtReportInfoModelImp(PreferencesHelper mPreferencesHelper, ApiHelper mApiHelper) {
        super(mPreferencesHelper, mApiHelper);
    }

    @Override
    public void readReportInfoData(RequestParams requestParams,
            final DataCallbackToUi<KtReportInfoDataBean> callbackToUi) {
        apiHelper.getData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // A body that is not valid JSON for this bean makes fastjson throw here, so
                    // neither onSuccess nor onFail is called by this method.
                    KtReportInfoDataBean entity = JSON.parseObject(result,KtReportInfoDataBean.class);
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
}
