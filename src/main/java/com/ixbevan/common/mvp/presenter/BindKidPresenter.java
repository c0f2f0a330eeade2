/*
 * Sends one bind request and routes its outcome to the view. bindKid builds query parameters from
 * the stored account id and the entered roll and name, shows a progress dialog, and hands the
 * request to the model; onSuccess and onFail each close the dialog before showing a result or an
 * error toast.
 */
package com.ixbevan.common.mvp.presenter;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixbevan.common.mvp.view.IBindKidView;
import com.ixbevan.common.utils.AccountInfoUtil;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * Binds a child to the signed-in parent by the child's student number and name.
 */
public class BindKidPresenter extends BaseNewPresenter<IBindKidModel, IBindKidView> {

    @Inject
    public BindKidPresenter(IBindKidModel model, IBindKidView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void bindKid(String studentRoll, String studentName) {
        RequestParams params = new RequestParams(IBindKidModel.bind_child);
        // The account id is read from the view's context at call time, so the view must still be
        // attached when bindKid runs.
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        params.addQueryStringParameter("studentRoll", studentRoll);
        params.addQueryStringParameter("studentName", studentName);
        // Shown before the request so it is already visible if the reply comes back quickly; both
        // onSuccess and onFail dismiss it.
        mRootView.showProgressDialog("正在关联...");
        mModel.bindKid(params, new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                mRootView.dismissProgressDialog();
                // A false result arrives through onSuccess, not onFail, so it needs its own toast
                // here.
                if (ok) {
                    mRootView.bindSuccess();
                } else {
                    mRootView.showToast("关联失败");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                // Shows the model's message as it is; the code argument is not used.
                mRootView.showToast(msg);
            }

            // Left empty, so nothing here runs again after a token refresh.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
