/*
 * Posts the caller's RequestParams via ApiHelper and delivers the reply, parsed by fastjson into a
 * TeacherCompareInfoBean, to the UI callback. Nothing is delivered after isDestory is set.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherCompareInfoBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassTeacherCompareModelImp extends BaseModel implements IClassTeacherCompareModel {
    @Inject
    public ClassTeacherCompareModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readSubjectListData(RequestParams params, final DataCallbackToUi<TeacherCompareInfoBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // The parse is unguarded, so invalid JSON throws out of this callback and the
                    // UI gets neither onSuccess nor onFail.
                    TeacherCompareInfoBean list = JSON.parseObject(result, TeacherCompareInfoBean.class);
                    callbackToUi.onSuccess(list);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                // The failure code and message go to the UI unchanged, unless isDestory is set.
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            // Empty, so a token refresh triggers no retry or callback here.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
