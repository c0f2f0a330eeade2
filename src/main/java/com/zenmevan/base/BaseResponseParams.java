/*
 * Exposes the common reply fields read-only; with private fields and no setters, only something
 * that writes fields directly can fill them.
 */
package com.zenmevan.base;

import com.zenmevan.model.BaseResult;

/**
 * 响应公共字段：success（"true"/"false"）、msg、total
 */
public class BaseResponseParams implements BaseResult {
    private String success;
    private String msg;
    private String total;

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal() {
        return total;
    }
}
