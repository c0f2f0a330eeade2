/*
 * Gson TypeToken capturing BaseResponse<BannerResponse>, the parameterized shape a banner reply is
 * parsed into.
 */
package com.ixbevan.parent.ui.fragment;

import com.zenmevan.entity.BannerResponse;
import com.zenmevan.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;

class BannerTypeToken extends TypeToken<BaseResponse<BannerResponse>> {
    final HomeFragment fragment;

    BannerTypeToken(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
