/*
 * Gson TypeToken capturing BaseResponse<NewPublishResponse>, the reply type whose assignments and
 * exams HomePublishCallback reads.
 */
package com.ixbevan.parent.ui.fragment;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.NewPublishResponse;
import com.google.gson.reflect.TypeToken;

class HomePublishTypeToken extends TypeToken<BaseResponse<NewPublishResponse>> {
    final HomeFragment fragment;

    HomePublishTypeToken(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
