/*
 * Loads a paged list of test previews through a JSON request body and drives the view's list
 * states. readData starts the first load, and readDataByType also serves pull-down refresh and
 * load-more. The body is built in getActivityAllListParms from the role, the account ids and the
 * pageNum counter. processData resets pageNum to 1 on a first load or refresh and advances it only
 * after a full page, so each load-more asks for the page that follows the last full one.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.alibaba.fastjson.JSONObject;
import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.model.api.kttest.IClassTestPreviewModel;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.superstudent.XbTestInfoDataBean;
import com.ixbevan.common.mvp.view.kttest.IClassTestPreviewView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.IHttpUtils;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.utils.RoleUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClassTestPreviewPresenter extends BaseNewPresenter<IClassTestPreviewModel, IClassTestPreviewView> {

    /**
     * Next page to request on load-more; reset to 1 on first load and refresh and incremented
     * after each full page.
     */
    private int pageNum = 1;

    /**
     * 首次加载
     */
    public static final int POST_TYPE_READTASKLIST = 2 ;
    /**
     * 上拉刷新
     */
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3 ;
    /**
     * 下拉刷新
     */
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4 ;

    @Inject
    public ClassTestPreviewPresenter(IClassTestPreviewModel model, IClassTestPreviewView rootView) {
        super(model, rootView);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }


    /**
     * Shows the loading state before the first-load request, so a later success, no-data or
     * failure state replaces it.
     */
    public void readData() {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    public void readDataByType(final int type) {
        mModel.readTestListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<XbTestInfoDataBean>() {
            @Override
            public void onSuccess(XbTestInfoDataBean objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int code, String msg) {
                // Any failure stops the refresh indicator and turns load-more off. Only the first
                // load gets the failure screen; refresh and load-more get a toast and keep their
                // rows.
                mRootView.setRefreshing();
                mRootView.setRecyclerViewLoadmore(false);
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(msg);
                } else {
                    mRootView.showToast(msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }


    /**
     * Page trace: a refresh sends page 1. A reply of 10 rows resets pageNum to 1 and then raises
     * it to 2, so the next load-more sends 2. If that reply has 4 rows, pageNum stays at 2 and
     * load-more is switched off.
     */
    private void processData(int type, XbTestInfoDataBean objects) {

        mRootView.setRefreshing();


        if(type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {

            pageNum = 1;
            mRootView.clearRecyclerView();
        }


        // An empty list ends paging. First load and refresh then show no-data, while load-more
        // keeps the existing rows.
        if (! JListKit.isEmpty(objects.getDataList())) {

            mRootView.showLoadSuccess();
            mRootView.processPreviewListData(objects.getDataList());

            // 10 matches the pageSize sent in the request, so fewer rows mean this was the last
            // page.
            if (objects.getDataList().size() < 10) {


                mRootView.setRecyclerViewLoadmore(false);

            }else{

                pageNum++;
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
     * If any account lookup throws, the ids after it are left out and the request is still built
     * with the fields put before the failure.
     */
    private RequestParams getActivityAllListParms(int type) {

        JSONObject json = new JSONObject();

        json.put("appType",RoleUtils.getRoleType());
        json.put("moduleId",8);
        try {
            json.put("areaId",AccountInfoUtil.getSchoolId(mRootView.getContext()));
            // Role type 1 uses the signed-in account's own user id and class; any other role uses
            // the default child's id and the parent class id.
            if (RoleUtils.getRoleType() == 1) {

                json.put("studentId", AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getId());
                json.put("classId", AccountInfoUtil.getClassId(mRootView.getContext()));
            }else{

                json.put("studentId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
                json.put("classId", AccountInfoUtil.getParentClassId(mRootView.getContext()));
            }
        }catch (Exception e){

        }
        // Refresh always asks for page 1, because pageNum is reset only when the reply arrives.
        if(type == POST_TYPE_READTASKLIST_REFRESH){

            json.put("pageNumber",1);
        }else {
            json.put("pageNumber", pageNum);
        }
        json.put("pageSize",10);

        // The body is serialized to a JSON string and combined with the list endpoint by
        // IHttpUtils.
        return new IHttpUtils().getParams(IClassTestPreviewModel.list_xbs_exam, json.toJSONString());
    }
}
