/*
 * Posts the bind request with ApiHelper.postData and turns the reply text into a Boolean. Both
 * success and failure reach callbackToUi only while onDestroy has not set isDestory.
 */
package com.ixbevan.common.mvp.model.api.loginreg.imp;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindKidModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class BindKidModelImp extends BaseModel implements IBindKidModel {

    @Inject
    public BindKidModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void bindKid(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; any other
                // body, or null, reaches onSuccess as false rather than as onFail.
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

            // This callback has an empty body, so callbackToUi.onRefreshTokenSuccess is never
            // called from this model.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
