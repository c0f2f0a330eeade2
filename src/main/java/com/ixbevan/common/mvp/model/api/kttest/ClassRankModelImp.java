/*
 * Posts the caller's request through ApiHelper and hands the fastjson-parsed ClassRankInfoDataBean
 * to the UI callback. Both the success path and the failure path are skipped once isDestory is
 * set.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankInfoDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassRankModelImp extends BaseModel implements IClassRankModel {
    @Inject
    public ClassRankModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readTestListData(RequestParams params, final DataCallbackToUi<ClassRankInfoDataBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Once isDestory is set the reply is discarded, and the callback is never called
                // for this request.
                if (!isDestory) {
                    // A parse error is not caught, so it escapes onRequestSuccess and no callback
                    // follows.
                    ClassRankInfoDataBean list = JSON.parseObject(result, ClassRankInfoDataBean.class);
                    callbackToUi.onSuccess(list);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            // Does nothing; a successful token refresh neither retries the post nor informs the
            // UI.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
