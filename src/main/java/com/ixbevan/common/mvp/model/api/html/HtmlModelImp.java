/*
 * Sends a praise request through the shared ApiHelper and turns the reply text into a Boolean for
 * the UI callback. A reply or failure that arrives after isDestory is set is dropped, and the
 * caller gets no callback at all.
 */
package com.ixbevan.common.mvp.model.api.html;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.mvp.base.BaseModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class HtmlModelImp extends BaseModel implements IHtmlModel {
    @Inject
    public HtmlModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void praise(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    try {
                        // Boolean.parseBoolean gives true only for "true" in any letter case, so
                        // "TRUE" gives true while "1", "yes", an empty body or null all give
                        // false.
                        boolean flag = Boolean.parseBoolean(result);
                        callbackToUi.onSuccess(flag);
                    }catch (Exception e){
                        callbackToUi.onSuccess(false);
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
