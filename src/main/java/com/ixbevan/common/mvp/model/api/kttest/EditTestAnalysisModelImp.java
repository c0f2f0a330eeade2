/*
 * Fetches data for a test-editing screen and sends a publish request through the inherited
 * ApiHelper, passing every outcome back to the UI through a DataCallbackToUi. Each of the four
 * methods sends the RequestParams the caller built, using POST for the test list and publish and
 * GET for materials and chapters. In the response callback each method checks the inherited
 * isDestory flag. If the flag is clear, it turns the body into a typed result with fastjson or
 * Boolean.parseBoolean and calls onSuccess, or it forwards the failure code and message to onFail.
 * Once the flag is set, late responses are dropped and the UI gets neither call.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseModel;
import com.ixbevan.common.mvp.model.bean.kttest.ChapterListBean;
import com.ixbevan.common.mvp.model.bean.kttest.TechMaterialListBean;
import com.ixbevan.common.mvp.model.bean.superstudent.XbTestInfoDataBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class EditTestAnalysisModelImp extends BaseModel implements IEditTestAnalysisModel {

    /**
     * The constructor hands both helpers to BaseModel, which supplies the apiHelper field that
     * every request method below uses.
     */
    @Inject
    public EditTestAnalysisModelImp(PreferencesHelper preferencesHelper,
                             ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readTestListData(RequestParams params, DataCallbackToUi<XbTestInfoDataBean> callbackToUi) {
        // The params are sent as given, so the caller must already have set the target URL and
        // body. The reply is read as one XbTestInfoDataBean object.
        apiHelper.postData(params,false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory){
                    // fastjson throws here if the body is not valid JSON. That happens before
                    // onSuccess, so in that case the UI gets no callback at all.
                    final XbTestInfoDataBean reply = JSON.parseObject(result, XbTestInfoDataBean.class);
                    callbackToUi.onSuccess(reply);
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory){
                    callbackToUi.onFail(code, msg);
                }
            }

            // Left empty: when ApiHelper reports a token refresh, this model does nothing further.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readTechMaterial(RequestParams params, DataCallbackToUi<List<TechMaterialListBean>> callbackToUi) {
        apiHelper.getData(params,false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory){
                    // parseArray expects a top-level JSON array. For example, "[{...},{...}]"
                    // yields a list of two TechMaterialListBean items.
                    final List<TechMaterialListBean> reply = JSON.parseArray(result,TechMaterialListBean.class);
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

    @Override
    public void readChapter(RequestParams params, DataCallbackToUi<ChapterListBean> callbackToUi) {
        apiHelper.getData(params,false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory){
                    // Unlike readTechMaterial, the chapter reply is read as one object rather than
                    // as an array.
                    final ChapterListBean reply = JSON.parseObject(result,ChapterListBean.class);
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


    @Override
    public void publish(RequestParams params, DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory){
                    // parseBoolean returns true only for the text "true" in any letter case.
                    // "TRUE" gives true, while "1", "ok" or a null body give false. Any such reply
                    // is therefore reported as onSuccess(false), not through onFail.
                    boolean published;
                    try {
                        published = Boolean.parseBoolean(result);
                    } catch (Exception e) {
                        published = false;
                    }
                    callbackToUi.onSuccess(published);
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
