/*
 * Declares a test-list loader that yields an XbTestInfoDataBean. Its endpoint path is joined to
 * the SXT_HDKT base without a leading slash.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.superstudent.XbTestInfoDataBean;

import org.xutils.http.RequestParams;

public interface IClassTestPreviewModel extends IModel {
    /**
     * 预览
     */
    String list_xbs_exam = ApiConstants.SXT_HDKT + "api/app_sxt_xbs/list_xbs_exam";

    void readTestListData(RequestParams params,
                          DataCallbackToUi<XbTestInfoDataBean> callbackToUi);
}
