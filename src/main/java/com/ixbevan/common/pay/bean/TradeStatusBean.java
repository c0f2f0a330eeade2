/*
 * Carries one integer trade status; an instance whose status was never set reads 0, the int
 * default.
 */
package com.ixbevan.common.pay.bean;

import com.ixbevan.common.mvp.model.bean.BaseBean;

/**
 * status: a CustomTradeStatus code.
 */
public class TradeStatusBean extends BaseBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
