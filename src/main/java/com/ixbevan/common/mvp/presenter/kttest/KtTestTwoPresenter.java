/*
 * Drives a paged list of test reports and the deletion of single reports. readData shows the
 * loading state and requests the first page. readDataByType with the refresh constant starts over,
 * and with the load-more constant it continues from the stored queryStartId cursor. Each response
 * updates the cursor, replaces or extends the view's list, and turns load-more on or off by page
 * size. delReportItem is separate from paging: it sends one report id for deletion and, on
 * success, tells the view which bean to drop.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IKtTestTwoModel;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportListBean;
import com.ixbevan.common.mvp.model.bean.kttest.ktReportListDataBean;
import com.ixbevan.common.mvp.view.kttest.IKtTestTwoView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.utils.RoleUtils;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/***********************************************
 * ****KT测试报告列表
 ***********************************************/
public class KtTestTwoPresenter extends BaseNewPresenter<IKtTestTwoModel, IKtTestTwoView> {
    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    /**
     * Paging cursor, taken from each successful response and sent back only on load-more.
     */
    private String queryStartId = "";//分页查询参数

    private List<SubjectListBean> subList;//科目列表
    @Inject
    public KtTestTwoPresenter(IKtTestTwoModel mModel, IKtTestTwoView mRootView) {
        super(mModel, mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    public void readDataByType(final int type) {
        // No progress dialog is opened for list reads, so the callbacks only reset the refresh
        // indicator and the load-more flag.
        mModel.readReportListData(getListParms(type), new IModel.DataCallbackToUi<ktReportListDataBean>() {
            @Override
            public void onSuccess(ktReportListDataBean objects) {
                processData(type,objects);
            }

            @Override
            public void onFail(int loadCode, String tipMsg) {
                mRootView.setRefreshing();
                mRootView.setRecyclerViewLoadmore(false);
                // Only the initial read shows the failure view. Refresh and load-more failures
                // leave the existing rows and show a toast.
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(tipMsg);
                } else {
                    mRootView.showToast(tipMsg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private void processData(int type, ktReportListDataBean objects) {
        // The cursor is stored before anything else, so even an empty page moves it to the value
        // the server returned.
        queryStartId = objects.getQueryStartId();
        mRootView.setRefreshing();
        // Initial and refresh pages replace the list, while load-more pages append to it.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            mRootView.clearRecyclerView();
        }
        if (!JListKit.isEmpty(objects.getRows())) {
            mRootView.showLoadSuccess();
            mRootView.processListData(objects.getRows());
            // A page of fewer than 10 rows ends paging. For example, 10 rows keep load-more on and
            // 9 turn it off.
            if (objects.getRows().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                mRootView.setRecyclerViewLoadmore(true);
            }
        } else {
            mRootView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("数据为空");
            }
        }
    }

    /*****************************读取所有测试列表**********************************/
    private RequestParams getListParms(int type) {
        RequestParams params = new RequestParams(mModel.getEvaluationReportList);
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        // category carries the role type as text, for example category=2, alongside the account's
        // user id.
        params.addQueryStringParameter("category", RoleUtils.getRoleType()+"");
        // The cursor is added only for load-more, so the initial and refresh requests fetch from
        // the start.
        if (type != POST_TYPE_READTASKLIST_REFRESH && type != POST_TYPE_READTASKLIST) {
            params.addQueryStringParameter("queryStartId", queryStartId);
        }

        return params;
    }


    /*****************************查询记录删除**********************************/
    public void delReportItem(final KtReportListBean bean) {
        mRootView.showProgressDialog("正在删除...");
        mModel.delReportItem(getdelParms(bean), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
                mRootView.dismissProgressDialog();
                // The view gets back the same bean that was passed in, so it can remove that exact
                // item without reloading the list.
                mRootView.delSuccess(bean);
            }

            @Override
            public void onFail(int loadCode, String tipMsg) {
                // On failure the item stays in place and only the server's message is shown.
                mRootView.dismissProgressDialog();
                mRootView.showToast(tipMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private RequestParams getdelParms(KtReportListBean bean) {
        RequestParams params = new RequestParams(mModel.deleteEvaluationById);
        // The report id is sent under the parameter name ceId.
        params.addQueryStringParameter("ceId", bean.getReportId());
        return params;
    }

}
