/*
 * Captures BaseResponse<ParentBaseEntity> in a Gson TypeToken subclass for ForgetPasswordActivity,
 * so the reply is parsed with its generic argument preserved rather than erased.
 */
package com.ixbevan.parent.ui.login;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class ForgetPasswordPasswordTypeToken extends TypeToken<BaseResponse<ParentBaseEntity>> {
    final ForgetPasswordActivity activity;

    ForgetPasswordPasswordTypeToken(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
}
