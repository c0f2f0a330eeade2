/*
 * Fetches data by GET, through getData rather than the postData used by the other models here, and
 * parses the reply with fastjson into a ClassRankZoushiBean for the UI callback. Once isDestory is
 * set, neither a result nor a failure is passed on.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankZoushiBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassTestCompareModelImp extends BaseModel implements IClassTestCompareModel {
    @Inject
    public ClassTestCompareModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readSubjectListData(RequestParams params, final DataCallbackToUi<ClassRankZoushiBean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // Nothing catches a parse failure, so bad JSON leaves onRequestSuccess as an
                    // exception and no callback runs.
                    ClassRankZoushiBean list = JSON.parseObject(result, ClassRankZoushiBean.class);
                    callbackToUi.onSuccess(list);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                // Failures keep their original code and message and are forwarded only while
                // isDestory is unset.
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            // Empty; a token refresh leads to no retry and no UI callback.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
