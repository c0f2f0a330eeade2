/*
 * Contract for a user's children: reading the list from list_children, and removing one child or
 * marking one as the default through unbind_child and set_default_child. Each result comes back
 * through DataCallbackToUi.
 */
package com.ixbevan.common.mvp.model.api.me.contact;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.me.KidListBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IKidListModel extends IModel {
    /** GET userId: JSON array of KidListBean */
    String list_children = ApiConstants.UMS_HDKT + "api/user/list_children";
    /** POST userId, childId: "true" */
    String unbind_child = ApiConstants.UMS_HDKT + "api/user/unbind_child";
    /** POST userId, childId: "true" */
    String set_default_child = ApiConstants.UMS_HDKT + "api/user/set_default_child";

    void readKidList(RequestParams params, DataCallbackToUi<List<KidListBean>> callbackToUi);

    void delKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);

    void setDefKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);
}
