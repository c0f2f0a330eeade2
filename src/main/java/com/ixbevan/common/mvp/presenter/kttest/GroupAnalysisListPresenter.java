/*
 * Loads the paged group ranking for a class report and shows it in a recycler view. readData shows
 * the loading state and makes the first request. Refresh and load-more go through readDataByType
 * with one of the POST_TYPE constants. Each response stores its queryStartId, and the next
 * load-more request sends it as its cursor, so a load-more only continues correctly after a
 * successful read. Role type 2 uses a teacher endpoint; every other role uses a student endpoint
 * with different parameters.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IGroupAnalysisModel;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisInfoDataBean;
import com.ixbevan.common.mvp.view.kttest.IGroupAnalysisView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.utils.RoleUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class GroupAnalysisListPresenter extends BaseNewPresenter<IGroupAnalysisModel, IGroupAnalysisView> {

    @Inject
    public GroupAnalysisListPresenter(IGroupAnalysisModel model, IGroupAnalysisView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Paging cursor taken from the last response. It starts empty and is sent only with load-more
     * requests.
     */
    private String queryStartId = "";

    /**
     * 读数据
     */
    public void readData() {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    /**
     * 读取分组排名列表
     */
    public void readDataByType(final int type) {
        mModel.readTestListData(getListParms(type), new IModel.DataCallbackToUi<GroupAnalysisInfoDataBean>() {
            @Override
            public void onSuccess(GroupAnalysisInfoDataBean objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int errCode, String errString) {
                // Any failure turns load-more off. Only the first read shows a failure state, so
                // after a failed refresh or load-more the current list stays on screen.
                mRootView.setRecyclerViewLoadmore(false);
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(errString);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    private void processData(int type, GroupAnalysisInfoDataBean objects) {
        queryStartId = objects.getQueryStartId();
        mRootView.setRefreshing();

        // The first read and a refresh replace the list; load-more appends to it.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            mRootView.clearRecyclerView();
        }

        if (JListKit.isEmpty(objects.getRows())) {
            mRootView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                // The empty message is shown only when the list was just cleared. An empty
                // load-more page simply stops paging.
                mRootView.showNoData("该班级暂未分组");
            }
        } else {
            mRootView.showLoadSuccess();
            mRootView.processClassRankListData(objects.getRows());
            // A page of fewer than 10 rows is taken as the last one. Example: 10 rows keep
            // load-more on, 7 rows turn it off.
            if (objects.getRows().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                mRootView.setRecyclerViewLoadmore(true);
            }
        }
    }

    /**
     * 分组排名请求参数，角色类型 2 按教师查询
     */
    private RequestParams getListParms(int type) {
        RequestParams params;
        // Role type 2 queries by classReportId. Other roles send reportId, courseId, and their
        // role number as category.
        if (RoleUtils.getRoleType() == 2) {
            params = new RequestParams(mModel.getGroupRankByTeacher);
            params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
            params.addQueryStringParameter("classReportId",mRootView.getKtReportInfoBean().getClassReportId());
        } else {
            params = new RequestParams(mModel.getGroupRankByStudent);
            params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
            params.addQueryStringParameter("reportId", mRootView.getKtReportInfoBean().getReportId() + "");
            params.addQueryStringParameter("courseId", mRootView.getKtReportInfoBean().getCourseId());
            params.addQueryStringParameter("category", RoleUtils.getRoleType() + "");
        }

        // Every type other than the first read and refresh sends the cursor, including LOADMORE.
        if (type != POST_TYPE_READTASKLIST_REFRESH && type != POST_TYPE_READTASKLIST) {
            params.addQueryStringParameter("queryStartId", queryStartId);
        }
        return params;
    }

    public static final int POST_TYPE_READTASKLIST = 2;            // 正常读数据
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;    // 加载更多数据
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;     // 重新读取数据
}
