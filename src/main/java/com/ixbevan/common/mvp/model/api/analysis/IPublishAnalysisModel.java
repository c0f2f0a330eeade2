package com.ixbevan.common.mvp.model.api.analysis;

import cn.sxw.android.base.net.ApiConstants;
import cn.sxw.android.base.net.bean.FileInfoBean;

import com.ixbevan.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

public interface IPublishAnalysisModel extends IModel {

    /**
     * Joined onto the base constant; the path brings its own leading slash.
     */
    String save_question_analysis=ApiConstants.CMS_HDKT+"/api/activity_analysis/save_question_analysis";
    void publishAnalysis(RequestParams map, DataCallbackToUi<String> callback);

    void postFile(FileInfoBean map, UploadCallbackToUi<FileInfoBean> callback);
}
