/*
 * Loads the paged member ranking of one group inside a class report and shows it in a recycler
 * view. readData makes the first request. Refresh and load-more calls pass a POST_TYPE constant to
 * readDataByType. The queryStartId from each response is kept and sent as the cursor on the next
 * load-more. The report and group ids come from the view's bean.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IGroupMemberRankModel;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisInfoDataBean;
import com.ixbevan.common.mvp.view.kttest.IGroupMemberRankView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class GroupMemberRankPresenter extends BaseNewPresenter<IGroupMemberRankModel, IGroupMemberRankView> {

    @Inject
    public GroupMemberRankPresenter(IGroupMemberRankModel model, IGroupMemberRankView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Cursor from the previous page. It starts empty and is sent only with load-more requests.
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
     * 读取小组成员排名列表
     */
    public void readDataByType(final int type) {
        mModel.readTestListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<GroupAnalysisInfoDataBean>() {
            @Override
            public void onSuccess(GroupAnalysisInfoDataBean objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int errCode, String errString) {
                // A failure always stops load-more. Only the first read switches to the failure
                // screen.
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

        // The first read and a refresh clear old rows first; load-more keeps them and appends.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            mRootView.clearRecyclerView();
        }

        if (JListKit.isEmpty(objects.getRows())) {
            mRootView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                // This message is shown only when the list was just cleared. An empty load-more
                // page leaves existing rows as they are.
                mRootView.showNoData("该小组还没有成员");
            }
        } else {
            mRootView.showLoadSuccess();
            mRootView.processClassRankListData(objects.getRows());
            // Fewer than 10 rows means no further page. Example: 9 rows disable load-more, 10 rows
            // keep it enabled.
            if (objects.getRows().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                mRootView.setRecyclerViewLoadmore(true);
            }
        }
    }

    /**
     * 小组成员排名请求参数
     */
    private RequestParams getActivityAllListParms(int type) {
        RequestParams params = new RequestParams(mModel.getGroupMemberRank);
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        // The bean's report id is sent under the name classReportId.
        params.addQueryStringParameter("classReportId", mRootView.getBean().getReportId());
        params.addQueryStringParameter("groupId", mRootView.getBean().getGroupId());

        // The cursor is added for every type except the first read and refresh.
        if (type != POST_TYPE_READTASKLIST_REFRESH && type != POST_TYPE_READTASKLIST) {
            params.addQueryStringParameter("queryStartId", queryStartId);
        }
        return params;
    }

    public static final int POST_TYPE_READTASKLIST = 2;            // 正常读数据
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;    // 加载更多数据
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;     // 重新读取数据
}
