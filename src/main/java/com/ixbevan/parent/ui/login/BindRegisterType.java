/*
 * Subclasses Gson's TypeToken so the full generic type BaseResponse<ParentBaseEntity> survives
 * erasure for deserialization, and keeps the creating activity.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class BindRegisterType extends TypeToken<BaseResponse<ParentBaseEntity>> {
  final BindRegisterActivity activity;

  BindRegisterType(BindRegisterActivity activity) {
    this.activity = activity;
  }
}
