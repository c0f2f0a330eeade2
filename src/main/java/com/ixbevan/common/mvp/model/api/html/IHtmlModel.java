/*
 * Contract for the praise request, together with one endpoint address built on
 * ApiConstants.CMS_HDKT.
 */
package com.ixbevan.common.mvp.model.api.html;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

public interface IHtmlModel extends IModel {
    /**
     * Interface fields are implicitly public static final. The path already starts with "/", so it
     * is appended directly to the base.
     */
    String create_operation = ApiConstants.CMS_HDKT + "/api/operation/create_operation";

    void praise(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

}
