/*
 * Contract for a view that receives ProductInfoBean details and the order number passed to
 * createOrderSuccess.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.pay.bean.ProductInfoBean;

public interface IPayView extends BaseLoadDataView {

    void processProductInfo(ProductInfoBean productInfo);
    void createOrderSuccess(String orderNum);
}
