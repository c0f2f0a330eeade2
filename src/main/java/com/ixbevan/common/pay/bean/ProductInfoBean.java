/*
 * Mutable holder for a product's code, name and price, all kept as strings with no parsing or
 * validation.
 */
package com.ixbevan.common.pay.bean;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class ProductInfoBean extends BaseBean {
    private String code;
    private String name;
    /**
     * The price is text, so callers that calculate with it must parse it themselves.
     */
    private String price;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
