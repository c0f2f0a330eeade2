/*
 * Posts the caller's RequestParams through ApiHelper and parses the reply JSON with fastjson into
 * a StudentCompareInfoBean for the UI callback. Once isDestory is set, neither a result nor a
 * failure is passed on.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.StudentCompareInfoBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassRankCompareModelImp extends BaseModel implements IClassRankCompareModel {
    @Inject
    public ClassRankCompareModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readSubjectListData(RequestParams params, final DataCallbackToUi<StudentCompareInfoBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // No catch surrounds the parse. Malformed JSON therefore throws out of
                    // onRequestSuccess, and neither onSuccess nor onFail is called from here.
                    StudentCompareInfoBean list = JSON.parseObject(result, StudentCompareInfoBean.class);
                    callbackToUi.onSuccess(list);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            // Left empty, so a token refresh produces no callback and nothing is re-sent from this
            // method.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
