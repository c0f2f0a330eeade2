/*
 * Gson TypeToken capturing BaseResponse<ParentBaseEntity> so a reply can be parsed into that full
 * parameterized type at runtime.
 */
package com.ixbevan.parent.ui.fragment;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class MessageCountTypeToken extends TypeToken<BaseResponse<ParentBaseEntity>> {
    final MeFragment fragment;

    MessageCountTypeToken(MeFragment fragment) {
        this.fragment = fragment;
    }
}
