/*
 * Captures BaseResponse<ParentBaseEntity> as a Gson TypeToken for ForgetPasswordActivity's reset
 * reply, keeping the ParentBaseEntity type argument available at runtime despite erasure.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class ForgetPasswordResetTypeToken extends TypeToken<BaseResponse<ParentBaseEntity>> {
    final ForgetPasswordActivity activity;

    ForgetPasswordResetTypeToken(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
}
