/*
 * Loads one participant's report detail for the view. readData shows the loading state and sends a
 * request built from three values: the report the view holds, the account id and the role type.
 * The model's callback either shows the failure text or hands the bean to processData. processData
 * then selects the empty state or the success state. No state is carried between reads.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IKtReportInfoModel;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoDataBean;
import com.ixbevan.common.mvp.view.kttest.IKtReportInfoView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.RoleUtils;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/***********************************************
 * ****测评参与者报告
 ***********************************************/

public class KtReportInfoPresenter extends BaseNewPresenter<IKtReportInfoModel, IKtReportInfoView> {
    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    private int pageNum = 1;//分页查询参数
    private List<SubjectListBean> subList;//科目列表
    @Inject
    public KtReportInfoPresenter(IKtReportInfoModel mModel, IKtReportInfoView mRootView) {
        super(mModel, mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {
        mRootView.showLoading();
        mModel.readReportInfoData(getParms(), new IModel.DataCallbackToUi<KtReportInfoDataBean>() {
            @Override
            public void onSuccess(KtReportInfoDataBean objects) {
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

    private void processData(KtReportInfoDataBean objects) {
        // Only a null bean is treated as empty. Any non-null bean goes to processReportInfoData,
        // whatever its contents.
        if (objects == null) {
            mRootView.showNoData("数据为空");
        } else {
            mRootView.showLoadSuccess();
            mRootView.processReportInfoData(objects);
        }
    }

    private RequestParams getParms() {
        RequestParams params = new RequestParams(mModel.getReportDetailByStudent);
        // The view must already hold a non-null report bean when readData runs, because its report
        // id is read directly with no check.
        params.addQueryStringParameter("reportId", mRootView.getKtReportListBean().getReportId());
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        // The role type is sent as its decimal string under category, so role 2 becomes
        // category=2.
        params.addQueryStringParameter("category", ""+RoleUtils.getRoleType());
        return params;
    }

}
