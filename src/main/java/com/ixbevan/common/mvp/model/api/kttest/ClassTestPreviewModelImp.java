/*
 * Sends a single request and passes its parsed reply to the UI callback. Both the reply and any
 * failure are suppressed once isDestory is set. The reply is parsed with fastjson straight from
 * the response text that ApiHelper returns.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.superstudent.XbTestInfoDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * Loads test preview data by POST. It parses into XbTestInfoDataBean, the page of the
 * list_xbs_exam reply.
 */
public class ClassTestPreviewModelImp extends BaseModel implements IClassTestPreviewModel {
    @Inject
    public ClassTestPreviewModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readTestListData(RequestParams params, final DataCallbackToUi<XbTestInfoDataBean> callbackToUi) {
        // The second argument, false, is passed on to ApiHelper as-is, the same as in the other
        // models here.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // There is no try around the parse, so malformed JSON ends onRequestSuccess
                    // with an exception and no callback.
                    XbTestInfoDataBean list = JSON.parseObject(result, XbTestInfoDataBean.class);
                    callbackToUi.onSuccess(list);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                // The code and message from ApiHelper go to the UI unchanged, but only while
                // isDestory is unset.
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            // Intentionally empty in effect: a token refresh neither resends the post nor reaches
            // the UI.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
