/*
 * Loads comparison data for a class report and passes it to the view. readData sets the loading
 * state and sends the report id and report type taken from the view, together with the account id.
 * processData shows the data only when the reply has rows and otherwise shows a no-data state; a
 * failed request shows the failure screen with its message.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IClassTestCompareModel;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankZoushiBean;
import com.ixbevan.common.mvp.view.kttest.IClassTestCompareView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassTestComparePresenter extends BaseNewPresenter<IClassTestCompareModel, IClassTestCompareView> {

    @Inject
    public ClassTestComparePresenter(IClassTestCompareModel model, IClassTestCompareView rootView) {
        super(model, rootView);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }


    /**
     * Each call issues a new request using the report bean the view holds at that moment.
     */
    public void readData() {
        mRootView.showLoading();

        mModel.readSubjectListData(getParms(), new IModel.DataCallbackToUi<ClassRankZoushiBean>() {

            @Override
            public void onSuccess(ClassRankZoushiBean objects) {
                processData( objects);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.showLoadFail(message);
            }

            // Empty, so a token refresh triggers no reload here.
            public void onRefreshTokenSuccess(){
            }
        });
    }


    /**
     * A null reply and an empty row list lead to the same no-data state. showLoadSuccess comes
     * before rendering, so the content state is set first.
     */
    private void processData( ClassRankZoushiBean objects) {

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

        RequestParams parms = new RequestParams(IClassTestCompareModel.getCompareClassReport);

        // Report id and report type are turned into text by concatenating them with an empty
        // string; for example, a report id of 120 is sent as "120".
        parms.addQueryStringParameter("reportId",""+mRootView.getTeacherLookReportDataBean().getReportId());
        parms.addQueryStringParameter("userId",AccountInfoUtil.getAccountId(mRootView.getContext()));
        parms.addQueryStringParameter("reportType",""+mRootView.getTeacherLookReportDataBean().getReportType());

        return parms;
    }

}
