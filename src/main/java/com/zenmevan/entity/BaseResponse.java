/*
 * The type parameter fixes the payload type of attributes, for example an IResponse subtype.
 * Status, error code and total stay strings, so callers must compare or parse them as text.
 */
package com.zenmevan.entity;

/**
 * 服务器响应：success（"true"/"false"）、msg、errorCode、total、attributes
 */
public class BaseResponse<T> {
    private String success;
    private String msg;
    private String errorCode;
    private String total;
    private T attributes;

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getTotal() {
        return total;
    }

    public T getAttributes() {
        return attributes;
    }
}
