/*
 * Contract for binding a child to a user through a POST to bind_child. The reply comes back as a
 * Boolean through DataCallbackToUi.
 */
package com.ixbevan.common.mvp.model.api.loginreg.contact;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

public interface IBindKidModel extends IModel {
    /** POST userId, studentRoll, studentName: "true" */
    String bind_child = ApiConstants.UMS_HDKT + "api/user/bind_child";

    void bindKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);
}
