/*
 * Drives a payment screen in two independent steps. readProductInfo loads the product for an order
 * item and shows it. createOrder sends the trade details to the server and hands the returned
 * order string to the view. Product loading uses the full-screen loading state, while order
 * creation uses a progress dialog that both the success and failure callbacks dismiss.
 */
package com.ixbevan.common.mvp.presenter.volunteer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.volunteer.IPayModel;
import com.ixbevan.common.mvp.view.volunteer.IPayView;
import com.ixbevan.common.pay.bean.OrderItemBean;
import com.ixbevan.common.pay.bean.ProductInfoBean;
import com.ixbevan.common.pay.bean.SxTradeInfoBean;
import com.ixbevan.common.utils.IHttpUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayPresenter extends BaseNewPresenter<IPayModel, IPayView> {

    @Inject
    public PayPresenter(IPayModel model, IPayView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readProductInfo(OrderItemBean orderItemBean) {
        mRootView.showLoading();

        mModel.readProductInfo(
                new RequestParams(mModel.get_by_code+""+orderItemBean.getCode()),
                new IModel.DataCallbackToUi<ProductInfoBean>() {
                    @Override
                    public void onSuccess(ProductInfoBean objects) {
                        // A null body counts as a failure ("failed to read product info") rather
                        // than an empty success.
                        if (objects == null) {
                            mRootView.showLoadFail("读取商品信息失败");
                        } else {
                            mRootView.showLoadSuccess();
                            mRootView.processProductInfo(objects);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        mRootView.showLoadFail(message);
                    }

                    @Override
                    public void onRefreshTokenSuccess() {

                    }
                });
    }

    public void createOrder(SxTradeInfoBean sxTradeInfoBean) {
        // The progress text reads "generating order...".
        mRootView.showProgressDialog("订单生成中...");
        IHttpUtils httpUtils = new IHttpUtils();
        // The whole trade bean is serialized to JSON with fastjson and sent as the body with the
        // create_order address.
        RequestParams params = httpUtils.getParams(mModel.create_order, JSON.toJSONString(sxTradeInfoBean));
        mModel.createOrder(params, new IModel.DataCallbackToUi<String>() {
            @Override
            public void onSuccess(String objects) {
                // A null or empty string is treated as a failed order and shown as a toast. Any
                // other string is passed to the view as the created order.
                if (TextUtils.isEmpty(objects)) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast("订单生成失败");
                } else {
                    mRootView.dismissProgressDialog();
                    mRootView.createOrderSuccess(objects);
                }
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
