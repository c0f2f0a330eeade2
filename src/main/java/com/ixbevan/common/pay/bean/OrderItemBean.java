/*
 * Plain holder for one order line's goods code and display name, with plain getters and setters
 * and no checks of its own.
 */
package com.ixbevan.common.pay.bean;

import com.ixbevan.common.mvp.model.bean.BaseBean;

/**
 * A product to order, by its goods code.
 */
public class OrderItemBean extends BaseBean {
    private String code;
    private String name;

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
}
