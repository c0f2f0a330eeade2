/*
 * Loads a teacher's paged report for one report id and passes it to the view. readData shows a
 * loader and starts the first page. readDataByType asks the model using parameters from
 * getListParms, and processData routes the result to the view. The field queryStartId is shared
 * state: each non-null response overwrites it, and only load-more requests send it back, so later
 * pages continue from the previous response. Initial and refresh loads clear the list and show
 * empty states, while load-more requests only append rows and switch further paging on or off.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.ITeacherLookKtReportModel;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherLookReportDataBean;
import com.ixbevan.common.mvp.view.kttest.ITeacherLookKtReportView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class TeacherLookKtReportPresenter extends BaseNewPresenter<ITeacherLookKtReportModel, ITeacherLookKtReportView> {

    /**
     * Paging cursor taken from the latest non-null response. It starts empty, so a load-more sent
     * before any successful load carries an empty value.
     */
    private String queryStartId="";

    @Inject
    public TeacherLookKtReportPresenter(ITeacherLookKtReportModel model, ITeacherLookKtReportView rootView) {
        super(model, rootView);

    }

    /**
     * Request kinds passed to readDataByType: 2 and 4 start a fresh list, and 3 continues from
     * queryStartId.
     */
    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    /**
     * type decides both the query parameters and how the callback treats the result. A failure
     * always turns load-more off, but only the initial load (type 2) shows the failure screen, so
     * a failed refresh or load-more keeps the current list on screen.
     */
    public void readDataByType(final int type) {
        mModel.readTestListData(getListParms(type), new IModel.DataCallbackToUi<TeacherLookReportDataBean>() {
            @Override
            public void onSuccess(TeacherLookReportDataBean objects) {
                processData(type,objects);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.setRecyclerViewLoadmore(false);
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private void processData(int type,TeacherLookReportDataBean objects) {
        // Runs first on every success, so the refresh indicator is reset even when the response is
        // empty.
        mRootView.setRefreshing();
        if (objects == null) {
            mRootView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("数据为空");
            }
        } else {

            // Stored before the rows are shown, so the next load-more request uses the cursor from
            // this page.
            queryStartId = objects.getQueryStartId();

            mRootView.processCeNumberData(objects);

            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                // Only fresh loads clear the list, and load-more responses are appended to the
                // rows already shown.
                mRootView.clearRecyclerView();
            }
            if (!JListKit.isEmpty(objects.getRows())) {
                mRootView.showLoadSuccess();
                mRootView.processClassRankListData(objects.getRows());

                // fewer than 10 rows means there is nothing more to load
                if(objects.getRows().size()<10){
                    mRootView.setRecyclerViewLoadmore(false);
                }else{
                    mRootView.setRecyclerViewLoadmore(true);
                }
            } else {
                // An empty page during load-more only stops paging, with no empty-state screen, so
                // earlier rows stay visible.
                mRootView.setRecyclerViewLoadmore(false);
                if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                    mRootView.showNoData("数据为空");
                }
            }
        }
    }


    private RequestParams getListParms(int type) {
        RequestParams params = new RequestParams(mModel.getReportDetailByClass);
        params.addQueryStringParameter("reportId", mRootView.getReportId());
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));

        // Only load-more (type 3) adds the cursor. For type 2 or 4 the request carries just
        // reportId and userId, so the server returns the first page.
        if (type != POST_TYPE_READTASKLIST_REFRESH && type != POST_TYPE_READTASKLIST) {
            params.addQueryStringParameter("queryStartId", queryStartId);
        }
        return params;
    }

}
