/*
 * Contract for one request to GET_MAJOR_MATRICULATE_INFO_API. The reply comes back through
 * DataCallbackToUi as a list of Majors, and the caller's RequestParams carry what is sent.
 */
package com.ixbevan.common.mvp.model.api.volunteer;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.volunteer.Majors;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IMajorAdmitionModel extends IModel {
    /** POST JSON body: array of Majors */
    String GET_MAJOR_MATRICULATE_INFO_API = ApiConstants.SXT_HDKT + "api/volunteer/get_major_matriculate_info";

    void getMajorMatriculateInfo(RequestParams params, DataCallbackToUi<List<Majors>> callbackToUi);
}
