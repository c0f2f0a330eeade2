/*
 * Loads a class's subject list and a student's evaluation list through the shared apiHelper,
 * converting each JSON response with fastjson before handing it to the caller's DataCallbackToUi.
 * Neither method returns data directly; the caller receives it only through the callback. Both
 * drop success and failure alike once isDestory is set.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtTestStuInfoBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class KtTestOneModelImp extends BaseModel implements IKtTestOneModel {

    @Inject
    public KtTestOneModelImp(PreferencesHelper mPreferencesHelper, ApiHelper mApiHelper) {
        super(mPreferencesHelper, mApiHelper);
    }

    @Override
    public void readSubjectListData(RequestParams requestParams,
            final DataCallbackToUi<List<SubjectListBean>> callbackToUi) {
        // Subjects are fetched with apiHelper.getData, unlike the evaluation list below, which
        // goes through postData.
        apiHelper.getData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // parseArray expects a JSON array at the top level; each element becomes one
                    // SubjectListBean, kept in response order.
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
    public void readTestListData(RequestParams requestParams,
            final DataCallbackToUi<KtTestStuInfoBean> callbackToUi) {
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    KtTestStuInfoBean entity = JSON.parseObject(result,KtTestStuInfoBean.class);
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
