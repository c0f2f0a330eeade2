package com.ixbevan.parent.entity;

import com.zenmevan.entity.Entity;
import com.zenmevan.response.BaseResponse;

/**
 * 请求返回实体基类
 */
public class ParentBaseEntity extends BaseResponse implements Entity {

}
