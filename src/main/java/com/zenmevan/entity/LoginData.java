package com.zenmevan.entity;

/**
 * 重新登录的响应数据
 */
public class LoginData implements IResponse {
}
