/*
 * Loads a paged class ranking list for a report and drives the view's list states. readData starts
 * the first load, and readDataByType also serves pull-down refresh and load-more: it builds the
 * query in getListParms and hands the reply to processData. The only shared state is queryStartId.
 * It is taken from each non-null reply and sent as a cursor only on load-more, so load-more
 * depends on an earlier reply having set it. The endpoint and ids depend on the account role.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IClassRankModel;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankInfoDataBean;
import com.ixbevan.common.mvp.view.kttest.IClassRankView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.utils.RoleUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassRankListPresenter extends BaseNewPresenter<IClassRankModel, IClassRankView> {

    /**
     * Paging cursor from the last non-null reply; it starts empty and is sent only with load-more
     * requests.
     */
    private String queryStartId = "";

    /**
     * 首次加载
     */
    public static final int POST_TYPE_READTASKLIST = 2;
    /**
     * 上拉刷新
     */
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    /**
     * 下拉刷新
     */
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    @Inject
    public ClassRankListPresenter(IClassRankModel model, IClassRankView rootView) {
        super(model, rootView);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }


    /**
     * Shows the loading state before the first-load request, so the later success, no-data or
     * failure state replaces it.
     */
    public void readData() {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    public void readDataByType(int type) {

        RequestParams parms = getListParms(type);
        // A null result means an account lookup failed and getListParms has already updated the
        // view.
        if (parms == null) {
            return;
        }

        mModel.readTestListData(parms, new IModel.DataCallbackToUi<ClassRankInfoDataBean>() {

            @Override
            public void onSuccess(ClassRankInfoDataBean objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int code, String message) {

                // Any failure turns load-more off. Only the first load switches to the failure
                // screen, so a failed refresh or load-more keeps the rows already shown.
                mRootView.setRecyclerViewLoadmore(false);
                if(type == POST_TYPE_READTASKLIST) {

                    mRootView.showLoadFail(message);
                }
            }

            public void onRefreshTokenSuccess(){
            }
        });
    }


    /**
     * The refresh indicator stops and the cursor and header data update before the list is cleared
     * for a first load or refresh; the new rows are appended after that. A page of 10 or more rows
     * keeps load-more on, while fewer, such as 7, marks the last page. An empty or null reply
     * turns load-more off and shows no-data only on a first load or refresh, so an empty load-more
     * leaves the list as it is.
     */
    private void processData(int type, ClassRankInfoDataBean objects) {

        mRootView.setRefreshing();

        if(objects != null) {
            // Taken even when the rows are empty, so the next load-more starts from the cursor the
            // server returned last.
            queryStartId = objects.getQueryStartId();
            mRootView.processInfoData(objects);
        }

        if(type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {

            mRootView.clearRecyclerView();
        }


        if (objects != null && ! JListKit.isEmpty(objects.getRows())) {

            mRootView.showLoadSuccess();

            mRootView.processClassRankListData(objects.getRows());
            if (objects.getRows().size() < 10) {


                mRootView.setRecyclerViewLoadmore(false);

            }else{


                mRootView.setRecyclerViewLoadmore(true);
            }
        }else{

            mRootView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {

                mRootView.showNoData("数据为空");

            }

        }
    }


    /**
     * One role branch queries by class report id alone. The other sends user and class ids chosen
     * by role, plus the report and course ids. The cursor is added for every type except first
     * load and refresh.
     */
    private RequestParams getListParms(int type) {

        RequestParams parms;

        // Role type 2 queries by class report id and needs no class lookup.
        if(RoleUtils.getRoleType() == 2) {

            parms = new RequestParams(IClassRankModel.getStudentRank);
            parms.addQueryStringParameter("userId",AccountInfoUtil.getAccountId(mRootView.getContext()));
            parms.addQueryStringParameter("classReportId",mRootView.getKtReportInfoBean().getClassReportId());
        }else{

            parms = new RequestParams(IClassRankModel.getStudentRankByClassCourse);
            // If an account lookup throws, no request is sent; paging stops and the first load
            // shows the failure screen.
            try {
                if (RoleUtils.getRoleType() == RoleUtils.ROLE_PARENT) {

                    // For the parent role, the user and class ids are those of the default child,
                    // not of the signed-in account.
                    parms.addQueryStringParameter("userId",AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
                    parms.addQueryStringParameter("classId",AccountInfoUtil.getParentClassId(mRootView.getContext()));
                } else {

                    parms.addQueryStringParameter("userId",AccountInfoUtil.getAccountId(mRootView.getContext()));
                    parms.addQueryStringParameter("classId",AccountInfoUtil.getClassId(mRootView.getContext()));
                }
            } catch (Exception e) {

                mRootView.setRecyclerViewLoadmore(false);
                if(type == POST_TYPE_READTASKLIST) {

                    mRootView.showLoadFail("账号信息获取失败");
                }
                return null;
            }
            // The report id is turned into text by concatenating it with an empty string.
            parms.addQueryStringParameter("reportId",""+mRootView.getKtReportInfoBean().getReportId());
            parms.addQueryStringParameter("courseId",mRootView.getKtReportInfoBean().getCourseId());
        }

        if(type != POST_TYPE_READTASKLIST_REFRESH && type != POST_TYPE_READTASKLIST) {

            parms.addQueryStringParameter("queryStartId",queryStartId);
        }

        return parms;
    }

}
