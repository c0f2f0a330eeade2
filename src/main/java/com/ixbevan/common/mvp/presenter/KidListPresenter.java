/*
 * Drives the kid list screen through three model calls that share one pattern: show a loading
 * state or progress dialog, send a request carrying the account id, then clear that state in the
 * callback before reporting to the view. readData fills the list, while delKid and setDefKid act
 * on a single KidListBean, build their parameters through childParams, and hand the same bean back
 * to the view on success.
 */
package com.ixbevan.common.mvp.presenter;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.me.contact.IKidListModel;
import com.ixbevan.common.mvp.model.bean.me.KidListBean;
import com.ixbevan.common.mvp.view.IKidListView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * The parent's children: list, unbind one, make one the default.
 */
public class KidListPresenter extends BaseNewPresenter<IKidListModel, IKidListView> {

    @Inject
    public KidListPresenter(IKidListModel model, IKidListView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * @param isRefresh pull-to-refresh keeps the list on screen instead of the loading state
     */
    public void readData(final boolean isRefresh) {
        // isRefresh is declared final so the anonymous callback below can read it; it decides both
        // whether the loading state is shown here and how a failure is reported later.
        if (!isRefresh) {
            mRootView.showLoading();
        }
        RequestParams params = new RequestParams(IKidListModel.list_children);
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        mModel.readKidList(params, new IModel.DataCallbackToUi<List<KidListBean>>() {
            @Override
            public void onSuccess(List<KidListBean> list) {
                // Called first on both the success and failure paths, so whatever it resets is
                // cleared for every outcome.
                mRootView.setRefreshing();
                // A list that JListKit.isEmpty reports as empty goes to the no-data state instead
                // of processListData, so the view is never asked to render an empty list.
                if (JListKit.isEmpty(list)) {
                    mRootView.showNoData("数据为空");
                } else {
                    mRootView.showLoadSuccess();
                    mRootView.processListData(list);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.setRefreshing();
                // On refresh the list already on screen stays and only a toast appears; on a first
                // load the whole screen switches to the failure state with the message.
                if (isRefresh) {
                    mRootView.showToast(msg);
                } else {
                    mRootView.showLoadFail(msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * bean is final so the callback can pass the same instance to delSuccess; the view gets back
     * the object it handed in and can find it in its own list by identity.
     */
    public void delKid(final KidListBean bean) {
        mRootView.showProgressDialog("正在删除...");
        mModel.delKid(childParams(IKidListModel.unbind_child, bean), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                mRootView.dismissProgressDialog();
                // A false result is reported through onSuccess, so it gets its own toast rather
                // than reaching onFail.
                if (ok) {
                    mRootView.delSuccess(bean);
                } else {
                    mRootView.showToast("删除失败");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * Same flow as delKid, with its own endpoint, dialog text and success method, setSuccess.
     */
    public void setDefKid(final KidListBean bean) {
        mRootView.showProgressDialog("正在设置...");
        mModel.setDefKid(childParams(IKidListModel.set_default_child, bean), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                mRootView.dismissProgressDialog();
                if (ok) {
                    mRootView.setSuccess(bean);
                } else {
                    mRootView.showToast("设置失败");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * Shared by delKid and setDefKid, since both endpoints take the same two query parameters:
     * userId from the stored account and childId from the bean. The view must still be attached
     * for its context, and bean must be non-null because getId is called on it.
     */
    private RequestParams childParams(String url, KidListBean bean) {
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        params.addQueryStringParameter("childId", bean.getId());
        return params;
    }
}
