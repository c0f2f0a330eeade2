/*
 * Drives a paged list of a student's tests, filtered by subject. On the first readData call, the
 * subject list for the account's class is fetched and handed to the view. Only after that is the
 * first page requested; later calls go straight to the page request. Pages are chained through
 * queryStartId: each response stores the cursor the server returns, and load-more requests send it
 * back. Initial and refresh requests omit the cursor and clear the list. The POST_TYPE constants
 * pick the mode and also decide whether a failure shows the full failure view or a toast.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.DataProvider;
import com.ixbevan.common.mvp.model.api.kttest.IKtTestOneModel;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtTestStuInfoBean;
import com.ixbevan.common.mvp.view.kttest.IKtTestOneView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.utils.RoleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/***********************************************
 * ****KT测试获取答题列表
 ***********************************************/

public class KtTestOnePresenter extends BaseNewPresenter<IKtTestOneModel, IKtTestOneView> {
    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    /**
     * Cursor for the next page. Every successful response overwrites it, and it stays empty until
     * the first response arrives.
     */
    private String queryStartId = "";//分页查询参数
    /**
     * Cached subjects. readData fetches subjects first whenever this is null or empty.
     */
    private List<SubjectListBean> subList;//科目列表
    @Inject
    public KtTestOnePresenter(IKtTestOneModel mModel, IKtTestOneView mRootView) {
        super(mModel, mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {
        mRootView.showLoading();
        if(JListKit.isEmpty(subList)){
            readSubjectList();
        }else{
            readDataByType(POST_TYPE_READTASKLIST);
        }
    }

    /**********************校试题数据科目列表**********************/
    private void readSubjectList() {
        mModel.readSubjectListData(getSubjectParms(), new IModel.DataCallbackToUi<List<SubjectListBean>>() {
            @Override
            public void onSuccess(List<SubjectListBean> objects) {
                processSubjectListData(objects);
            }

            @Override
            public void onFail(int loadCode, String tipMsg) {
                // A failed subject fetch still goes ahead. The cached subList, which may still be
                // null here, is passed through DataProvider, and the first test page is requested
                // anyway.
                processSubjectListData(subList);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private RequestParams getSubjectParms() {
        // Role type 1 uses the account's own class id; every other role uses the parent class id.
        // The id is appended as a path segment after find_by_class_id and a slash.
        return new RequestParams(mModel.find_by_class_id + "/" + (RoleUtils.getRoleType() == 1 ?
                AccountInfoUtil.getClassId(mRootView.getContext()) : AccountInfoUtil.getParentClassId(mRootView.getContext())));
    }

    private void processSubjectListData(List<SubjectListBean> objects) {
        // The view's subject list and the name list are both built from what DataProvider returns,
        // so strList entry i names subList entry i.
        subList = DataProvider.getSubjectList(objects);
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < subList.size(); i++) {
            SubjectListBean bean = subList.get(i);
            strList.add(bean.getSubjectName());
        }
        mRootView.processSubjectList(subList, strList);
        // The first test page is requested only after processSubjectList, so the request reads
        // getSubjectId after the view has received the subjects.
        readDataByType(POST_TYPE_READTASKLIST);

    }

    /**
     * Reloads from the first page behind a progress dialog instead of the loading view.
     * processData, or the failure callback, dismisses that dialog.
     */
    public void readDataBySubject() {
        mRootView.showProgressDialog("正在读取数据...");
        readDataByType(POST_TYPE_READTASKLIST);
    }


    public void readDataByType(final int type) {
        RequestParams params = getActivityAllListParms(type);
        // A null params means the kid lookup failed and the view has already been reset, so no
        // request is sent.
        if (params == null) {
            return;
        }
        mModel.readTestListData(params, new IModel.DataCallbackToUi<KtTestStuInfoBean>() {
            @Override
            public void onSuccess(KtTestStuInfoBean objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int loadCode, String tipMsg) {
                // Every failure closes the dialog, stops the refresh indicator and turns off
                // load-more. Paging then stays stopped until the next read.
                mRootView.dismissProgressDialog();
                mRootView.setRefreshing();
                mRootView.setRecyclerViewLoadmore(false);
                // Only the initial read replaces the screen with the failure view. Refresh and
                // load-more failures keep the current rows and show a toast.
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

    private void processData(int type, KtTestStuInfoBean objects) {
        mRootView.dismissProgressDialog();
        mRootView.setRefreshing();
        // The success callback must deliver a non-null bean, because its cursor is read before any
        // other check.
        queryStartId = objects.getQueryStartId();
        // Initial and refresh results replace the list, while load-more results are appended to
        // it.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            mRootView.clearRecyclerView();
        }
        if (!JListKit.isEmpty(objects.getRows())) {
            mRootView.showLoadSuccess();
            mRootView.processData(objects.getRows());
            // Fewer than 10 rows is taken as the last page. For example, 7 rows disable load-more,
            // while exactly 10 leave it on, and the next load-more may then come back empty.
            if (objects.getRows().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                mRootView.setRecyclerViewLoadmore(true);
            }
        } else {
            mRootView.setRecyclerViewLoadmore(false);
            // An empty load-more page just stops paging. Only an empty first or refreshed page
            // shows the no-data view.
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("数据为空");
            }
        }
    }

    /*****************************读取所有测试列表**********************************/
    private RequestParams getActivityAllListParms(int type) {
        RequestParams params = new RequestParams(mModel.getEvaluationListByStudent);
        if (RoleUtils.getRoleType() == RoleUtils.ROLE_PARENT) {
            try {
                // Role type 3 uses the default kid's user id. If any part of that lookup throws,
                // no request is sent; paging stops and the first read shows the failure view.
                params.addQueryStringParameter("userId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
            } catch (Exception e) {
                mRootView.dismissProgressDialog();
                mRootView.setRefreshing();
                mRootView.setRecyclerViewLoadmore(false);
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail("账号信息获取失败");
                }
                return null;
            }
        } else {
            params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        }
        params.addQueryStringParameter("courseId", mRootView.getSubjectId());
        // queryStartId is sent only for load-more, so initial and refresh requests start from the
        // beginning of the list.
        if (type != POST_TYPE_READTASKLIST_REFRESH && type != POST_TYPE_READTASKLIST) {
            params.addQueryStringParameter("queryStartId", queryStartId);
        }

        return params;
    }

}
