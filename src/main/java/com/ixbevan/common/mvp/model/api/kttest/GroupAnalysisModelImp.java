/*
 * Loads group analysis data with a single POST through the inherited ApiHelper and reports the
 * outcome to the UI callback. A successful body is parsed by fastjson into a
 * GroupAnalysisInfoDataBean and passed to onSuccess. A failure passes its code and message to
 * onFail. Both paths are skipped once the inherited isDestory flag is set.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisInfoDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class GroupAnalysisModelImp extends BaseModel implements IGroupAnalysisModel {

    @Inject
    public GroupAnalysisModelImp(PreferencesHelper preferencesHelper,
                               ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readTestListData(RequestParams params, DataCallbackToUi<GroupAnalysisInfoDataBean> callbackToUi) {
        // The RequestParams must already carry the target URL. IGroupAnalysisModel declares two
        // candidates: the teacher and student group-rank paths.
        apiHelper.postData(params,false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory){
                    final GroupAnalysisInfoDataBean reply = JSON.parseObject(result, GroupAnalysisInfoDataBean.class);
                    callbackToUi.onSuccess(reply);
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory){
                    callbackToUi.onFail(code, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }


}
