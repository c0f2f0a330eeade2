/*
 * Loads the data comparing two students in one course and passes it to the view. readData shows
 * the loading state and builds the query from the signed-in account, the view's two student ids
 * and its course id. It then hands the model's asynchronous reply to processData, which picks the
 * success or no-data state; a failed request shows the failure screen with the server's message.
 * No state is kept between calls.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IClassRankCompareModel;
import com.ixbevan.common.mvp.model.bean.kttest.StudentCompareInfoBean;
import com.ixbevan.common.mvp.view.kttest.IClassRankCompareView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassRankComparePresenter extends BaseNewPresenter<IClassRankCompareModel, IClassRankCompareView> {

    @Inject
    public ClassRankComparePresenter(IClassRankCompareModel model, IClassRankCompareView rootView) {
        super(model, rootView);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }


    /**
     * Each call sends a new request with the ids the view holds at call time.
     */
    public void readData() {
        mRootView.showLoading();

        mModel.readSubjectListData(getParms(), new IModel.DataCallbackToUi<StudentCompareInfoBean>() {

            @Override
            public void onSuccess(StudentCompareInfoBean objects) {
                processData( objects);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.showLoadFail(message);
            }

            // Left empty, so a token refresh leads to no reload from this presenter.
            public void onRefreshTokenSuccess(){
            }
        });
    }


    /**
     * A null reply and a reply with no rows both end in the same no-data state. Only a non-empty
     * row list reaches the compare renderer, after showLoadSuccess has set the content state.
     */
    private void processData( StudentCompareInfoBean objects) {

        if(objects != null) {
            if(!JListKit.isEmpty(objects.getRows())) {
                mRootView.showLoadSuccess();

                mRootView.processCompareData(objects);
            }else{
                mRootView.showNoData("数据为空");
            }
        }else{
            mRootView.showNoData("数据为空");
        }

    }


    private RequestParams getParms() {

        RequestParams parms = new RequestParams(IClassRankCompareModel.getStuContrast);
        parms.addQueryStringParameter("userId",AccountInfoUtil.getAccountId(mRootView.getContext()));
        // Both student ids share one comma-joined parameter, A before B; for example, ids 11 and
        // 42 give stuIds=11,42.
        parms.addQueryStringParameter("stuIds",mRootView.getStudentAId() + "," + mRootView.getStudentBId());
        parms.addQueryStringParameter("courseId",mRootView.getCourseId());
        return parms;
    }

}
