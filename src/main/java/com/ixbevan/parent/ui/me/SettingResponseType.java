/*
 * A Gson TypeToken subclass that keeps the generic type BaseResponse<ParentBaseEntity> for parsing
 * SettingActivity's server replies.
 */
package com.ixbevan.parent.ui.me;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class SettingResponseType extends TypeToken<BaseResponse<ParentBaseEntity>> {
    final SettingActivity activity;

    SettingResponseType(SettingActivity activity) {
        super();
        this.activity = activity;
    }
}
