/*
 * Exposes an isCjfx flag and receives a trade's existence flag, order number and int status.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseLoadDataView;

public interface IPayResultView extends BaseLoadDataView {

    boolean isCjfx();
    void processTradeStatus(boolean has, String orderNum, int status);

}
