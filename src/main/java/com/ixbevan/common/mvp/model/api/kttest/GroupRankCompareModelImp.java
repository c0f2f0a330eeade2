/*
 * Loads a group comparison with a single GET through the inherited ApiHelper and reports the
 * outcome to the UI callback. On success fastjson parses the body into a GroupCompareInfoBean. On
 * failure the code and message go to onFail. Both are suppressed once the inherited isDestory flag
 * is set.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.GroupCompareInfoBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class GroupRankCompareModelImp extends BaseModel implements IGroupRankCompareModel {

    @Inject
    public GroupRankCompareModelImp(PreferencesHelper preferencesHelper,
                                 ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readSubjectListData(RequestParams params, DataCallbackToUi<GroupCompareInfoBean> callbackToUi) {
        // This request uses GET, unlike the group analysis and member-rank models, which POST. The
        // params are passed through unchanged.
        apiHelper.getData(params,false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory){
                    final GroupCompareInfoBean reply = JSON.parseObject(result, GroupCompareInfoBean.class);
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
