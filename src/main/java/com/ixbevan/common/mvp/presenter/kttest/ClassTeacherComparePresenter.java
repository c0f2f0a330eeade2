/*
 * Loads a comparison between two teachers for one report, grade and course, and shows it in the
 * view. readData sets the loading state and builds the query from the signed-in account, the
 * school and the view's teacher-compare parameters. It then routes the model's reply through
 * processData, which shows either the data or a no-data state. Failures go straight to the failure
 * screen with the server's message. Nothing is kept between calls.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IClassTeacherCompareModel;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherCompareInfoBean;
import com.ixbevan.common.mvp.view.kttest.IClassTeacherCompareView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassTeacherComparePresenter extends BaseNewPresenter<IClassTeacherCompareModel, IClassTeacherCompareView> {

    @Inject
    public ClassTeacherComparePresenter(IClassTeacherCompareModel model, IClassTeacherCompareView rootView) {
        super(model, rootView);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }


    /**
     * Each call sends a fresh request built from the values the view returns at call time.
     */
    public void readData() {
        mRootView.showLoading();

        mModel.readSubjectListData(getParms(), new IModel.DataCallbackToUi<TeacherCompareInfoBean>() {

            @Override
            public void onSuccess(TeacherCompareInfoBean objects) {
                processData( objects);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.showLoadFail(message);
            }

            // Empty, so a token refresh triggers no retry here.
            public void onRefreshTokenSuccess(){
            }
        });
    }


    /**
     * Null and empty-row replies are handled alike. Once rows exist, the view receives the whole
     * bean, not just the rows.
     */
    private void processData( TeacherCompareInfoBean infoBean) {

        if(infoBean != null) {
            if(!JListKit.isEmpty(infoBean.getRows())) {
                mRootView.showLoadSuccess();

                mRootView.processCompareData(infoBean);
            }else{
                mRootView.showNoData("数据为空");
            }
        }else{

            mRootView.showNoData("数据为空");
        }

    }

    /**
     * getTeacherCompareParms() is called again for each field, so each value comes from whatever
     * object it returns at that call.
     */
    private RequestParams getParms() {

        RequestParams parms = new RequestParams(IClassTeacherCompareModel.getCompareSchoolTeacherPercent);
        parms.addQueryStringParameter("userId",AccountInfoUtil.getAccountId(mRootView.getContext()));
        parms.addQueryStringParameter("reportId",mRootView.getTeacherCompareParms().getReportId());
        // The school id comes from the account, not from the view's compare parameters.
        parms.addQueryStringParameter("schoolId",AccountInfoUtil.getSchoolId(mRootView.getContext()));
        parms.addQueryStringParameter("gradeId",mRootView.getTeacherCompareParms().getGradeId());
        parms.addQueryStringParameter("courseId",mRootView.getTeacherCompareParms().getCourseId());
        // Both teachers share one comma-joined parameter, A first; ids 5 and 9 give teacherId=5,9.
        parms.addQueryStringParameter("teacherId",mRootView.getTeacherCompareParms().getTeacherAId() + "," +mRootView.getTeacherCompareParms().getTeacherBId());
        return parms;
    }

}
