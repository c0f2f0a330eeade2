/*
 * Holds the goods code, user id and price of a trade, all as unchecked strings behind plain
 * getters and setters.
 */
package com.ixbevan.common.pay.bean;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class SxTradeInfoBean extends BaseBean {
    private String goodsCode;
    private String userId;
    /**
     * Kept as text, so the value passes along exactly as received, with no rounding or parsing.
     */
    private String price;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
