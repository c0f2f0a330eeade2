/*
 * Contract for checking an order's trade status by goods code, with a TradeStatusBean handed back
 * through DataCallbackToUi. The URL ends in a slash so the code can be appended.
 */
package com.ixbevan.common.mvp.model.api.volunteer;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.pay.bean.TradeStatusBean;

import org.xutils.http.RequestParams;

public interface IPayResultModel extends IModel {
    /** GET, the goods code appended: TradeStatusBean of the account's order */
    String check_order_by_goods_code = ApiConstants.SXT_HDKT + "api/order/check_order_by_goods_code/";

    void readTradeInfo(RequestParams params, DataCallbackToUi<TradeStatusBean> callbackToUi);
}
