package com.zenmevan.response;

/**
 * 请求返回实体的基类（无公共字段）
 */
public class BaseResponse {
}
