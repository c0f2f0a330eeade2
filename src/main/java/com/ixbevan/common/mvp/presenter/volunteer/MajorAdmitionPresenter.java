/*
 * Requests the admission list of majors for one school and passes it to the view.
 * getMajorMatriculateInfo builds a JSON body in getMajorMatriculateInfoParams, adding the student
 * id and city id from the stored account, and hands it to the model. The success callback forwards
 * the list to processData. The request always asks for page 1 with page size 100, and load-more is
 * switched off once data arrives, so at most 100 majors are shown and no further page is
 * requested.
 */
package com.ixbevan.common.mvp.presenter.volunteer;

import com.alibaba.fastjson.JSONObject;
import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.volunteer.IMajorAdmitionModel;
import com.ixbevan.common.mvp.model.bean.volunteer.Majors;
import com.ixbevan.common.mvp.view.volunteer.IMajorAdmitionFragmentView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.IHttpUtils;
import com.ixbevan.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MajorAdmitionPresenter extends BaseNewPresenter<IMajorAdmitionModel, IMajorAdmitionFragmentView> {

    @Inject
    public MajorAdmitionPresenter(IMajorAdmitionModel model, IMajorAdmitionFragmentView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void getMajorMatriculateInfo(int artOrScience, int matriculateId, String schoolCode) {
        // The failure and token-refresh callbacks do nothing, so after an error the view keeps
        // whatever it showed before.
        mModel.getMajorMatriculateInfo(getMajorMatriculateInfoParams(artOrScience, matriculateId, schoolCode), new IModel
                .DataCallbackToUi<List<Majors>>() {
            @Override
            public void onSuccess(List<Majors> objects) {
                processData(objects);
            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private void processData(List<Majors> MajorsList) {
        // A null or empty list leaves the view unchanged. Load-more is disabled only after
        // non-empty data has been passed on.
        if (!JListKit.isEmpty(MajorsList)) {
            mRootView.processListData(MajorsList);
            mRootView.setRecyclerViewLoadmore(false);
        }
    }

    private RequestParams getMajorMatriculateInfoParams(int artOrScience, int matriculateId, String schoolCode) {
        JSONObject requestObject = new JSONObject();
        requestObject.put("artOrScience", artOrScience);
        requestObject.put("studentId", AccountInfoUtil.getStudentAccountId(mRootView.getContext()));
        requestObject.put("cityId", AccountInfoUtil.getCityId(mRootView.getContext()));
        requestObject.put("schoolCode", schoolCode);
        requestObject.put("matriculateId", matriculateId);
        // Fixed paging: a single page of up to 100 items.
        requestObject.put("pageNumber", 1);
        requestObject.put("pageSize", 100);
        IHttpUtils httpUtils = new IHttpUtils();
        // The JSON text and the model's API address go to IHttpUtils.getParams, which builds the
        // request parameters.
        return httpUtils.getParams(mModel.GET_MAJOR_MATRICULATE_INFO_API, requestObject.toJSONString());
    }

}
