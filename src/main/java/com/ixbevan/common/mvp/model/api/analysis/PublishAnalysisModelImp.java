/*
 * Implements the analysis publishing model on top of the injected ApiHelper. postFile uploads a
 * file and passes success, failure and progress events on, and publishAnalysis posts request
 * parameters and returns the raw response string. Every callback is dropped once the inherited
 * isDestory flag is set, so the UI gets no events after the model is destroyed.
 */
package com.ixbevan.common.mvp.model.api.analysis;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.net.bean.FileInfoBean;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.mvp.base.BaseModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PublishAnalysisModelImp extends BaseModel implements IPublishAnalysisModel {

    @Inject
    public PublishAnalysisModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void postFile(FileInfoBean map, UploadCallbackToUi<FileInfoBean> callback) {
        apiHelper.posFile(map, new ApiHelper.OssCallback() {
            @Override
            public void onUploadSuccess(FileInfoBean bean) {
                // The bean handed to the UI is the one the upload callback supplies.
                if (!isDestory) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onUploadFailed(int code, String errorMsg) {
                if (!isDestory) {
                    callback.onFail(code, errorMsg);
                }
            }

            @Override
            public void onUploadPrograss(int prograss) {
                if (!isDestory) {
                    callback.onUploadPrograss(prograss);
                }
            }
        });
    }

    @Override
    public void publishAnalysis(RequestParams map, DataCallbackToUi<String> callback) {
        apiHelper.postData(map, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // The response body is passed on unparsed, so the caller must interpret it.
                    callback.onSuccess(result);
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
}
