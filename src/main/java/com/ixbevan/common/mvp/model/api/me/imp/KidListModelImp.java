/*
 * Runs the children requests through ApiHelper. readKidList does a GET and parses the body with
 * fastjson as a JSON array of KidListBean. delKid and setDefKid share postForBoolean, which posts
 * and parses the reply as a Boolean. Both POST methods run the same code, so which endpoint is hit
 * depends only on the RequestParams passed in. Replies are dropped once onDestroy has set
 * isDestory.
 */
package com.ixbevan.common.mvp.model.api.me.imp;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.api.me.contact.IKidListModel;
import com.ixbevan.common.mvp.model.bean.me.KidListBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class KidListModelImp extends BaseModel implements IKidListModel {

    @Inject
    public KidListModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readKidList(RequestParams params, final DataCallbackToUi<List<KidListBean>> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // An empty array body, "[]", gives an empty list passed to onSuccess.
                    callbackToUi.onSuccess(JSON.parseArray(result, KidListBean.class));
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(code, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void delKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi) {
        postForBoolean(params, callbackToUi);
    }

    @Override
    public void setDefKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi) {
        postForBoolean(params, callbackToUi);
    }

    /**
     * Shared by delKid and setDefKid. A body of "true" or "TRUE" gives true, and anything else,
     * such as "1" or "ok", gives false, still delivered through onSuccess.
     */
    private void postForBoolean(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    callbackToUi.onSuccess(Boolean.parseBoolean(result));
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(code, msg);
                }
            }

            // The empty body means token refresh is never passed on to callbackToUi from either
            // POST.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
