/*
 * Checks the outcome of a payment and tells the view whether it succeeded. readTradeInfo queries
 * the model at an order-check address ending in one of two fixed goods codes, chosen by the view's
 * isCjfx flag. processTradeData maps the returned numeric status to a message, a success flag and
 * an event flag, then passes them to processTradeStatus.
 */
package com.ixbevan.common.mvp.presenter.volunteer;

import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.volunteer.IPayResultModel;
import com.ixbevan.common.mvp.view.volunteer.IPayResultView;
import com.ixbevan.common.pay.bean.TradeStatusBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayResultPresenter extends BaseNewPresenter<IPayResultModel, IPayResultView> {
    @Inject
    public PayResultPresenter(IPayResultModel model, IPayResultView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readTradeInfo() {
        mRootView.showLoading();

        mModel.readTradeInfo(
                new RequestParams(mModel.check_order_by_goods_code + ""+(mRootView.isCjfx()?"2018061101":"2018032214")),
                new IModel.DataCallbackToUi<TradeStatusBean>() {
                    @Override
                    public void onSuccess(TradeStatusBean objects) {
                        processTradeData(objects);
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

    private void processTradeData(TradeStatusBean statusBean) {
        // A null status is shown as a load failure ("data load failed"), and processTradeStatus is
        // not called.
        if (statusBean == null) {
            mRootView.showLoadFail("数据加载失败");
        } else {
            // The defaults match the failure branch, so a status outside 0 to 9 is reported as
            // "payment failed" with success false and event flag 0.
            String tips = "支付失败";
            boolean success = false;
            int mEventFlag = 0;
            // Status 2 to 6 gives "payment succeeded", true and 1. Statuses 0, 1, 7 and 8 give
            // failure with 0, and 9 gives "payment abnormal", false and -1. For example, status 4
            // reaches processTradeStatus(true, "支付成功", 1).
            switch (statusBean.getStatus()) {
                case 0:
                case 1:
                case 7:
                case 8:
                    tips = "支付失败";
                    success = false;
                    mEventFlag = 0;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    tips = "支付成功";
                    success = true;
                    mEventFlag = 1;
                    break;
                case 9:
                    tips = "支付异常";
                    success = false;
                    mEventFlag = -1;
                    break;
            }

            mRootView.showLoadSuccess();
            mRootView.processTradeStatus(success, tips, mEventFlag);
        }
    }
}
