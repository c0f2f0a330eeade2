/*
 * Contract for two requests. One reads a product by goods code and returns a ProductInfoBean. The
 * other creates an order and returns a String. Both hand their result back through
 * DataCallbackToUi, and get_by_code ends in a slash so the code can follow it directly.
 */
package com.ixbevan.common.mvp.model.api.volunteer;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.pay.bean.ProductInfoBean;

import org.xutils.http.RequestParams;

public interface IPayModel extends IModel {
    /** GET, the goods code appended: ProductInfoBean */
    String get_by_code = ApiConstants.SXT_HDKT + "api/goods/get_by_code/";
    /** POST JSON SxTradeInfoBean: the order number */
    String create_order = ApiConstants.SXT_HDKT + "api/order/create_order";

    void readProductInfo(RequestParams params, DataCallbackToUi<ProductInfoBean> callbackToUi);

    void createOrder(RequestParams params, DataCallbackToUi<String> callbackToUi);
}
