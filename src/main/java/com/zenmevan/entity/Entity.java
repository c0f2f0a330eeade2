package com.zenmevan.entity;

/**
 * 实体标记接口
 */
public interface Entity extends BaseEntity {
}
