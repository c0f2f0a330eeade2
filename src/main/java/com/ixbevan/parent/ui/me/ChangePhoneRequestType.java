/*
 * Subclassing TypeToken lets Gson read BaseResponse<ParentBaseEntity> at runtime despite erasure,
 * and getType() passes it to ChangePhoneActivity's handlers.
 */
package com.ixbevan.parent.ui.me;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class ChangePhoneRequestType extends TypeToken<BaseResponse<ParentBaseEntity>> {

    final ChangePhoneActivity activity;

    ChangePhoneRequestType(ChangePhoneActivity activity) {
        super();
        this.activity = activity;
    }
}
