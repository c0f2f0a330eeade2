/*
 * Captures BaseResponse<ParentBaseEntity> as a Gson TypeToken for BindRegisterActivity, keeping
 * the ParentBaseEntity type argument that a plain class literal would lose to erasure.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class BindRegisterRegisterTypeToken extends TypeToken<BaseResponse<ParentBaseEntity>> {
    final BindRegisterActivity activity;

    BindRegisterRegisterTypeToken(BindRegisterActivity activity) {
        this.activity = activity;
    }
}
