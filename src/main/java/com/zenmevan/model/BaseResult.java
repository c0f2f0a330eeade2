/*
 * Common status contract; BaseResponseParams implements it with string values.
 */
package com.zenmevan.model;

/**
 * 响应结果：success、msg
 */
public interface BaseResult {
    String getSuccess();

    String getMsg();
}
