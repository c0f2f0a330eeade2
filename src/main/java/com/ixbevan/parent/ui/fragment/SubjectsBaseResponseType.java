/*
 * A Gson TypeToken that captures BaseResponse<SubjectsResponse> as a full generic Type, so the
 * type arguments survive erasure; the stored fragment is not used here.
 */
package com.ixbevan.parent.ui.fragment;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.SubjectsResponse;
import com.google.gson.reflect.TypeToken;

/**
 * TypeToken for base response.
 */
class SubjectsBaseResponseType extends TypeToken<BaseResponse<SubjectsResponse>> {
    final SearchWorkFragment fragment;

    SubjectsBaseResponseType(SearchWorkFragment fragment) {
        this.fragment = fragment;
    }
}
