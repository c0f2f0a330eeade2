/*
 * Implements the invite model by sending both requests through the injected ApiHelper's postData
 * and passing the outcome to the UI callback. Each callback first checks the inherited isDestory
 * flag, so nothing reaches the UI once the model is marked destroyed. readMemberList parses the
 * response body with fastjson, while invite drops the body.
 */
package com.ixbevan.common.mvp.model.api.analysis;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.analysis.InvitePersionDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class InviteAnalysisModelImp extends BaseModel implements IInviteAnalysisModel {

    @Inject
    public InviteAnalysisModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readMemberList(RequestParams map, DataCallbackToUi<InvitePersionDataBean> callback) {
        apiHelper.postData(map, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // Malformed JSON makes fastjson throw out of this callback, and then neither
                    // onSuccess nor onFail is called.
                    InvitePersionDataBean bean = JSON.parseObject(result, InvitePersionDataBean.class);
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onRequestFailed(int code, String errorMsg) {
                if (!isDestory) {
                    callback.onFail(code, errorMsg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void invite(RequestParams map, DataCallbackToUi<Boolean> callback) {
        apiHelper.postData(map, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // Any successful response is reported as true whatever its body holds.
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onRequestFailed(int code, String errorMsg) {
                if (!isDestory) {
                    // Failures pass the server code and message through unchanged, but only while
                    // the model is not destroyed.
                    callback.onFail(code, errorMsg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
