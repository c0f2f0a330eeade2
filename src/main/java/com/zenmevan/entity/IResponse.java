package com.zenmevan.entity;

/**
 * 响应数据（BaseResponse 的 attributes）标记接口
 */
public interface IResponse extends BaseEntity {
}
