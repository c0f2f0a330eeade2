/*
 * Declares the contract for loading students to invite and sending an invitation, along with their
 * endpoint URL constants. Both calls take xUtils RequestParams and report asynchronously through
 * DataCallbackToUi.
 */
package com.ixbevan.common.mvp.model.api.analysis;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.analysis.InvitePersionDataBean;

import org.xutils.http.RequestParams;

public interface IInviteAnalysisModel extends IModel {

    /**
     * 请求学生列表
     *
     * @param map
     * @param callback
     */
    String page_school_user = ApiConstants.UMS_HDKT + "api/user/page_school_user";
    /**
     * The member list arrives typed as InvitePersionDataBean, so the implementation decides how
     * the response body is parsed.
     */
    void readMemberList(RequestParams map, DataCallbackToUi<InvitePersionDataBean> callback);

    /**
     * 邀请同学回答
     *
     * @param map
     * @param callback
     */
    String push_analysis_activity_actors = ApiConstants.CMS_HDKT + "/api/analysis/invite";

    /**
     * Success carries only a Boolean, so any data in the response body is not passed to the
     * caller.
     */
    void invite(RequestParams map, DataCallbackToUi<Boolean> callback);


}
