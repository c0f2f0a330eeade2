/*
 * Fetches a comparison of two groups' rankings and moves the view into one of its loading states.
 * readData first shows the loading state. It then builds the query from the view's selections and
 * the account, and hands it to the model. The callback either shows the failure text or passes the
 * bean to processData, which picks between the empty state and the success state. Nothing is kept
 * between calls, so each readData call rebuilds its parameters from the view's current values.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IGroupRankCompareModel;
import com.ixbevan.common.mvp.model.bean.kttest.GroupCompareInfoBean;
import com.ixbevan.common.mvp.view.kttest.IGroupRankCompareView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.utils.RoleUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/***********************************************
 * 小组排名对比
 ***********************************************/

public class GroupRankComparePresenter extends BaseNewPresenter<IGroupRankCompareModel, IGroupRankCompareView> {
    @Inject
    public GroupRankComparePresenter(IGroupRankCompareModel mModel, IGroupRankCompareView mRootView) {
        super(mModel, mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {
        mRootView.showLoading();
        mModel.readSubjectListData(getParms(), new IModel.DataCallbackToUi<GroupCompareInfoBean>() {
            @Override
            public void onSuccess(GroupCompareInfoBean objects) {
                processData(objects);
            }

            @Override
            public void onFail(int loadCode, String tipMsg) {
                mRootView.showLoadFail(tipMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private void processData(GroupCompareInfoBean objects) {
        // A null bean and a bean with an empty rows list both count as no data. processCompareData
        // is therefore only reached with at least one row.
        if (objects == null || JListKit.isEmpty(objects.getRows())) {
            mRootView.showNoData("数据为空");
        } else {
            mRootView.showLoadSuccess();
            mRootView.processCompareData(objects);
        }
    }

    private RequestParams getParms() {
        RequestParams params = new RequestParams( mModel.getGroupContrast);
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        params.addQueryStringParameter("classId", mRootView.getClassId());
        // Both group ids travel in one parameter, joined by a comma with group A first. For
        // example, groups 12 and 15 give groupId=12,15.
        params.addQueryStringParameter("groupId", mRootView.getGroupAId()+","+mRootView.getGroupBId());
        // For role type 2 the course comes from the account's teacher subject, and the view's
        // course selection is ignored. Every other role sends the view's course id.
        if (RoleUtils.getRoleType() == 2) {
            params.addQueryStringParameter("courseId", AccountInfoUtil.getTeacherSubjectId(mRootView.getContext()));
        } else {
            params.addQueryStringParameter("courseId", mRootView.getCourseId());
        }
        return params;
    }

}
