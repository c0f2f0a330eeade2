/*
 * Captures BaseResponse<ParentBaseEntity> as a runtime Type through Gson's TypeToken, which is the
 * Type that ChangePasswordActivity's reply handlers take in their constructors.
 */
package com.ixbevan.parent.ui.me;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class ChangePasswordStatusType extends TypeToken<BaseResponse<ParentBaseEntity>>
{

    final ChangePasswordActivity activity;

    ChangePasswordStatusType(ChangePasswordActivity activity)
    {
        super();
        this.activity = activity;
    }
}
