/*
 * Response type with no fields of its own; it only inherits BaseResponseParams and is marked as
 * IResponse.
 */
package com.ixbevan.parent.entity;

import com.zenmevan.base.BaseResponseParams;
import com.zenmevan.entity.IResponse;

public class Empty extends BaseResponseParams implements IResponse {

}
